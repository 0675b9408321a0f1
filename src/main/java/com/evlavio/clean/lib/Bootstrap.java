package com.evlavio.clean.lib;

import kotlin.l0_2;

@l0_2
public final class Bootstrap {
  static {
    // The new instance is never stored. Loading the class only runs the constructor.
    new Bootstrap();
  }
}
