/*
 * Performs a left fold over a list: the reducer receives each element and the running value,
 * starting from u. A null or empty list returns u unchanged.
 */
package com.evlavio.clean.lib.utils;

import java.util.List;

public class ListUtils {
  public static <T> Object reduce(List<T> list, Integer u, BiIntFunction<T, Integer, Integer> reducer) {
    if (list == null || list.isEmpty()) {
      return u;
    }

    for (T t : list) {
      u = reducer.apply(t, u);
    }
    return u;
  }
}
