package android.support.v4.media;

import logging.LogManager;
import timber.log.Timber;

/** The app's outlined log-line helpers (compiler output placed in this package). */
public final class LogLines {
    /** Sets the log tag and starts a log line. */
    public static StringBuilder start(Timber.Forest logger, String tag) {
        logger.tag(tag);
        return new StringBuilder();
    }

    public static StringBuilder start(LogManager.Companion logger, String tag) {
        logger.tag(tag);
        return new StringBuilder();
    }
}
