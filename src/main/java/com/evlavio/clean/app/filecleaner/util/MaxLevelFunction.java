/*
 * Reduces (path, value) pairs to their largest value by passing ListUtils.reduce an initial 0 and
 * a MaxPairReducer. A null list returns 0 without reducing.
 */
package com.evlavio.clean.app.filecleaner.util;

import android.util.Pair;

import com.evlavio.clean.lib.utils.Converter;
import com.evlavio.clean.lib.utils.ListUtils;

import java.util.List;

class MaxLevelFunction implements Converter<List<Pair<String, Integer>>, Integer> {
    public MaxLevelFunction() {
    }

    @Override
    public final Integer apply(List<Pair<String, Integer>> list) {
        Integer initial = 0;
        return list != null ? (Integer) ListUtils.reduce(list, initial, new MaxPairReducer()) : initial;
    }
}
