/*
 * Formats an epoch-millisecond timestamp with a decoded pattern under the China locale.
 */
package com.evlavio.clean.app.tool;

import com.evlavio.clean.app.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateFormatter {
    /**
     * 格式化日期
     */
    public static String formatDate(long date) {
        // A new formatter per call means no SimpleDateFormat instance is shared between threads.
        return new SimpleDateFormat(StringDecoder.decode("", ""), Locale.CHINA).format(date);
    }
}
