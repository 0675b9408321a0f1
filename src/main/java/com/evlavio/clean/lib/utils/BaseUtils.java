/*
 * Base class whose constructor always throws, so neither it nor any subclass that calls it can be
 * instantiated.
 */
package com.evlavio.clean.lib.utils;

/**
 * 工具类的基类
 */
public class BaseUtils {
  public BaseUtils() {
    throw new UnsupportedOperationException("u can't instantiate me...");
  }
}
