package com.applovin.mediation.adapters;

import com.evlavio.clean.app.StringDecoder;

import statistics.StatsTracker;

/** The app's outlined helpers (compiler output placed in this package). */
public final class a_2 {
    /** The Message.what of the exit message. */
    public static int d(int what) {
        return what;
    }

    /** Sends one statistics event with a parameter. */
    public static void logStatEvent(String s, String encryptedInput, StatsTracker tracker, String action, String param) {
        tracker.logEventWithParam(StringDecoder.decode(s, encryptedInput), action, param);
    }
}
