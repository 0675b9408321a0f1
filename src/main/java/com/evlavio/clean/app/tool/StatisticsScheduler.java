/*
 * Starts a new Timer on each call that runs DailyStatisticsTask after five seconds, then every
 * five minutes.
 */
package com.evlavio.clean.app.tool;

import java.util.Timer;

public class StatisticsScheduler {
    public static void startDailyStatistics() {
        Timer timer = new Timer();
        timer.schedule(new DailyStatisticsTask(), 5000, 300000);
    }
}
