package com.evlavio.clean.lib.utils;

public interface BiIntFunction<T, U, R> {
   Integer apply(Object str, Object str2);
}
