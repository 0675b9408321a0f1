/*
 * Returns the largest second value among the pairs by folding from 0 with MaxSecondReducer. A null
 * list, an empty list or a list of only negative values therefore gives 0.
 */
package com.evlavio.clean.lib.utils;

import android.util.Pair;

import java.util.List;

class MaxListFunction implements Converter<List<Pair<String, Integer>>, Integer> {

  @Override
  public Integer apply(List<Pair<String, Integer>> pairs) {
    return pairs != null ? (Integer) ListUtils.reduce(pairs, 0, new MaxSecondReducer()) : 0;
  }
}
