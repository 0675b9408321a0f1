package androidx.media3.common;

import com.evlavio.clean.app.StringDecoder;

import statistics.StatsTracker;
import logging.LogManager;
import timber.log.Timber;

/** The app's outlined helpers (compiler output placed in this package). */
public final class v0_2 {
    /** Sends one statistics event. */
    public static void B(String s, String encryptedInput, StatsTracker tracker, String action) {
        tracker.logSimpleEvent(StringDecoder.decode(s, encryptedInput), action);
    }

    /** Sets the log tag and starts a log line. */
    public static StringBuilder q(String s, String encryptedInput, Timber.Forest logger) {
        logger.tag(StringDecoder.decode(s, encryptedInput));
        return new StringBuilder();
    }

    public static StringBuilder q(String s, String encryptedInput, LogManager.Companion logger) {
        logger.tag(StringDecoder.decode(s, encryptedInput));
        return new StringBuilder();
    }
}
