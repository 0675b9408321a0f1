/*
 * Reducer step that keeps the larger of a pair's integer value and the running maximum. The pair's
 * path string is ignored.
 */
package com.evlavio.clean.app.filecleaner.util;

import android.util.Pair;

import com.evlavio.clean.lib.utils.BiIntFunction;

class MaxPairReducer implements BiIntFunction<Pair<String, Integer>, Integer, Integer> {
    public MaxPairReducer() {
    }

    @Override
    public final Integer apply(Pair<String, Integer> pair, Integer num) {
        return Integer.valueOf(Math.max(pair.second.intValue(), num.intValue()));
    }
}
