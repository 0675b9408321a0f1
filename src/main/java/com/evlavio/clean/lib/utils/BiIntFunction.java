/*
 * Function type that turns a T and a U into a result of type R.
 */
package com.evlavio.clean.lib.utils;

public interface BiIntFunction<T, U, R> {
   R apply(T str, U str2);
}
