/*
 * Timer task that sends daily statistics when the current day of year differs from that of a
 * stored open timestamp. In that case it builds a day key, queues a daily-active NormalReportTask
 * on the shared ReportQueue unless an identical task is already queued, and starts the queue
 * worker. It then sends three StatsTracker events, for notification-listener access, notification
 * permission and storage permission, each tagged with the same day key.
 */
package com.evlavio.clean.app.tool;

import android.text.TextUtils;

import com.evlavio.clean.app.StringDecoder;
import com.evlavio.clean.lib.log.Logger;
import com.evlavio.clean.lib.utils.PermissionUtils;

import app.notification.NotificationPermissionHelper;

import statistics.NormalReportTask;
import statistics.ReportQueue;
import statistics.ReportTask;
import statistics.StatsTracker;

import prefs.PreferenceFiles;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 每日设备打开量数据上报任务
 */
class DailyStatisticsTask extends TimerTask {

    @Override
    public final void run() {
        // A missing stored value reads as 0, the epoch.
        long openTime = PreferenceFiles.getLong(StringDecoder.decode("", ""), null, 0L);
        Calendar lastOpenTime = Calendar.getInstance();
        Calendar nowTime = Calendar.getInstance();
        lastOpenTime.setTimeInMillis(openTime);
        // Only the day-of-year field is compared, so the year plays no part; nothing in this
        // method writes the stored time back.
        if (nowTime.get(Calendar.DAY_OF_YEAR) != lastOpenTime.get(Calendar.DAY_OF_YEAR)) {
            Date date = new Date();
            Calendar timeCalendar = Calendar.getInstance();
            timeCalendar.setTime(date);
            // Only the date part reaches dateString, so these fields do not change the day key.
            timeCalendar.set(Calendar.HOUR, 0);
            timeCalendar.set(Calendar.MINUTE, 0);
            timeCalendar.set(Calendar.SECOND, 0);
            //每日变化数据按0点计算
            Date dateTime = timeCalendar.getTime();
            // The day key is year, month and day joined by hyphens in the default locale; it
            // identifies one day's report.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String dateString = simpleDateFormat.format(dateTime);
            //常规功能-日活上报
            ReportQueue reportQueue = ReportQueue.getInstance();
            String type = StringDecoder.decode("", "");
            String action = StringDecoder.decode("", "");
            boolean reported = false;
            // Both decoded names and the day key must be non-empty; otherwise nothing is queued
            // and the error branch below runs.
            if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(action) && !TextUtils.isEmpty(dateString)) {
                CopyOnWriteArrayList<ReportTask> tasks = reportQueue.tasks;
                // 已存在相同的上报记录时不再添加
                boolean exists = false;
                for (int i = 0; i < tasks.size(); i++) {
                    // Each queued task is cast to NormalReportTask, so any other ReportTask
                    // subtype in the queue throws ClassCastException here.
                    NormalReportTask task = (NormalReportTask) tasks.get(i);
                    // A duplicate means the same action, type and day key; dateString is the
                    // receiver, so a null task value simply fails the match.
                    if (task.action.equals(action) && task.type.equals(type) && dateString.equals(task.value)) {
                        exists = true;
                        break;
                    }
                }
                if (!exists) {
                    Logger.logDebug("Statistics", "send type", type + " action :" + action);
                    tasks.add(new NormalReportTask(action, type, dateString, true));
                    // startWorker follows the add, so the new task is already queued when the
                    // worker is asked to start.
                    reportQueue.startWorker();
                    reported = true;
                }
            }
            // Reached both when a field is empty and when an identical task is already queued; the
            // worker is started in either case.
            if (!reported) {
                Logger.logError("Statistics", "sendNormalStatistics error!!, type:" + type + " action:" + action);
                reportQueue.startWorker();
            }

            // Each of the three events sends one permission state, chosen between two decoded
            // values, with the same day key.
            String listenerState = PermissionUtils.isNotificationListenerEnabled() ? StringDecoder.decode("", "") : StringDecoder.decode("", "");
            StatsTracker.getInstance().logEventWithParams(StringDecoder.decode("", ""), StringDecoder.decode("", ""), listenerState, dateString);

            NotificationPermissionHelper.InstanceHolder.getInstance();
            String notificationState = NotificationPermissionHelper.areNotificationsEnabled() ? StringDecoder.decode("", "") : StringDecoder.decode("", "");
            StatsTracker.getInstance().logEventWithParams(StringDecoder.decode("", ""), StringDecoder.decode("", ""), notificationState, dateString);

            String storageState = PermissionUtils.hasStoragePermissions() ? StringDecoder.decode("", "") : StringDecoder.decode("", "");
            StatsTracker.getInstance().logEventWithParams(StringDecoder.decode("", ""), StringDecoder.decode("", ""), storageState, dateString);
        }

    }
}
