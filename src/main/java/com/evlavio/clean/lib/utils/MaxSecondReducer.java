/*
 * One reducer step: keeps whichever is larger, the pair's second value or the running maximum.
 */
package com.evlavio.clean.lib.utils;

import android.util.Pair;

class MaxSecondReducer implements BiIntFunction<Pair<String, Integer>, Integer, Integer> {
  @Override
  public Integer apply(Pair<String, Integer> pair, Integer integer) {
    return Math.max(pair.second, integer);
  }
}
