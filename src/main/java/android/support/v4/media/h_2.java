package android.support.v4.media;

import logging.LogManager;
import timber.log.Timber;

/** The app's outlined string helpers (compiler output placed in this package). */
public final class h_2 {
    public static String d(int n, String s) {
        return n + s;
    }

    public static String j(String a, String b) {
        return a + b;
    }

    public static String r(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    public static StringBuilder t(String s) {
        return new StringBuilder().append(s);
    }

    public static StringBuilder w(String a, String b) {
        return new StringBuilder(a).append(b);
    }

    /** Sets the log tag and starts a log line. */
    public static StringBuilder y(Timber.Forest logger, String tag) {
        logger.tag(tag);
        return new StringBuilder();
    }

    public static StringBuilder y(LogManager.Companion logger, String tag) {
        logger.tag(tag);
        return new StringBuilder();
    }
}
