/*
 * Creates one instance when the class is initialized and then discards it.
 */
package com.evlavio.clean.lib;

import kotlin.Metadata;

@Metadata
public final class Bootstrap {
  static {
    new Bootstrap();
  }
}
