package com.evlavio.clean.lib.utils;

import java.util.Calendar;

/** Calendar helpers. */
public final class TimeUtils {
    private TimeUtils() {
    }

    /** Midnight (local time) of the day holding {@code millis}. */
    public static long startOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
