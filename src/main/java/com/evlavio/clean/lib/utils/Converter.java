/*
 * Single-method function type that turns a value of type F into a T.
 */
package com.evlavio.clean.lib.utils;

public interface Converter<F, T> {
   T apply(F f);
}
