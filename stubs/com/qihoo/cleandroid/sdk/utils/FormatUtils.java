// Stands in for the Qihoo clean SDK's FormatUtils (not served): byte sizes as text.
package com.qihoo.cleandroid.sdk.utils;

import java.util.Locale;

public final class FormatUtils {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    /** Number and unit apart, e.g. {"1.5", "MB"}. */
    public static String[] getFormatSizeSource(long bytes) {
        double value = Math.max(bytes, 0);
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        String number = unit == 0 ? String.valueOf((long) value) : String.format(Locale.US, "%.1f", value);
        return new String[]{number, UNITS[unit]};
    }

    public static String formatTrashSize(long bytes) {
        String[] parts = getFormatSizeSource(bytes);
        return parts[0] + parts[1];
    }
}
