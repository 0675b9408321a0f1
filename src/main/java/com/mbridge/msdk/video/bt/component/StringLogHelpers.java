package com.mbridge.msdk.video.bt.component;

import android.content.Intent;
import android.util.Log;

import com.evlavio.clean.app.StringDecoder;

import java.util.HashMap;

import logging.LogManager;
import timber.log.Timber;

/** The app's outlined string and log helpers (compiler output placed in this package). */
public final class StringLogHelpers {
    /** Maps key to layoutId and hands back the next key. */
    public static String putLayoutId(int layoutId, HashMap<String, Integer> map, String key, String s, String encryptedInput) {
        map.put(key, layoutId);
        return StringDecoder.decode(s, encryptedInput);
    }

    /** The "tag is invalid. Received: tag" message. */
    public static String invalidTagMessage(String s, String encryptedInput, StringBuilder sb, Object tag) {
        return sb.append(StringDecoder.decode(s, encryptedInput)).append(tag).toString();
    }

    /** Sets the log tag and hands back the message. */
    public static String tagAndMessage(String s, String encryptedInput, Timber.Forest logger, String s2, String encryptedInput2) {
        logger.tag(StringDecoder.decode(s, encryptedInput));
        return StringDecoder.decode(s2, encryptedInput2);
    }

    public static String tagAndMessage(String s, String encryptedInput, LogManager.Companion logger, String s2, String encryptedInput2) {
        logger.tag(StringDecoder.decode(s, encryptedInput));
        return StringDecoder.decode(s2, encryptedInput2);
    }

    /** Builds the exit broadcast intent and drops it. */
    public static void buildExitIntent(String action, String key1, String value1, String key2, int value2) {
        new Intent(action).putExtra(key1, value1).putExtra(key2, value2);
    }

    /** Starts the start-up timing line with its two clock readings. */
    public static StringBuilder startTimingLine(long a, char c, long b) {
        return new StringBuilder().append(a).append(c).append(b);
    }

    /** Start-up timing line. */
    public static void logTiming(StringBuilder sb, char c, long d, String tag) {
        Log.d(tag, sb.append(c).append(d).toString());
    }
}
