/*
 * Routes analytics events to two places: every valid event is queued in ReportQueue for the
 * encrypted server report, and events whose type is on a fixed allow list are also sent to the
 * FirebaseTracker with device and app details attached. The static baseUrl, appVersion and channel
 * are read by NormalReportTask when it builds each report, so they must be set before reports can
 * succeed. Whether a queued report caches its outcome depends on isAppEnvEvent.
 */
package statistics;

import app.analytics.FirebaseTracker;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.evlavio.clean.lib.log.Logger;
import com.evlavio.clean.lib.utils.ContextHolder;
import com.evlavio.clean.lib.utils.DeviceIdUtils;

import java.util.ArrayList;
import java.util.Locale;

public class StatsTracker {
    /**
     * Dereferenced without a null check whenever an allowed event is logged, so it must be
     * assigned first.
     */
    public static FirebaseTracker adTracker;
    /**
     * While empty, every queued report returns false and stays in the queue.
     */
    public static String baseUrl = "";
    public static int appVersion;
    public static String channel = "";

    public static volatile StatsTracker instance;

    /**
     * Double-checked locking; instance is volatile so other threads see a fully built object.
     */
    public static StatsTracker getInstance() {
        if (instance == null) {
            synchronized (StatsTracker.class) {
                if (instance == null) {
                    instance = new StatsTracker();
                }
            }
        }
        return instance;
    }

    public static StatsTracker current() {
        return getInstance();
    }

    /**
     * Region prefers the SIM's country code, falling back to the default locale's country when the
     * SIM reports none; both are upper-cased, and any exception leaves it empty.
     */
    public static void addCommonParams(Bundle bundle) {
        Context ctx = ContextHolder.appContext;
        String simCountry = "";
        try {
            TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                simCountry = tm.getSimCountryIso().toUpperCase();
                if (TextUtils.isEmpty(simCountry)) {
                    simCountry = Locale.getDefault().getCountry().toUpperCase();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        bundle.putString("region", simCountry);
        bundle.putString("android_version", Build.VERSION.RELEASE);
        bundle.putInt("app_version", appVersion);
        bundle.putString("mid", DeviceIdUtils.getUserId());
        bundle.putString("brand", Build.BRAND);
        bundle.putString("model", Build.MODEL);
    }

    /**
     * Exact, case-sensitive match against five event names; the list is rebuilt on every call.
     */
    public static Boolean isAllowedEvent(String type) {
        ArrayList<String> allowEvents = new ArrayList<String>();
        allowEvents.add("ad_impression");
        allowEvents.add("Ad_Impression_Revenue");
        allowEvents.add("Total_Ads_Revenue_001");
        allowEvents.add("first_open");
        allowEvents.add("session_start");
        return allowEvents.contains(type);
    }

    /**
     * Forwards only allow-listed types to the tracker; others are logged and skipped.
     */
    public void logEvent(String type, String action, String params) {
        if (!isAllowedEvent(type)) {
            Logger.logError("TAG-Statists", "type为 " + type + "");
            return;
        }
        Bundle bundle = new Bundle();
        addCommonParams(bundle);
        bundle.putString("action", action);
        bundle.putString("", params);
        adTracker.logEvent(bundle, type);
    }

    /**
     * True only for type app_env with action app_new_install, app_open or update; these are the
     * events whose report outcome is cached.
     */
    public static boolean isAppEnvEvent(String type, String action) {
        if ("app_env".equals(type)) {
            if ("app_new_install".equals(action)) {
                return true;
            }
        }
        if ("app_env".equals(type)) {
            if ("app_open".equals(action)) {
                return true;
            }
        }
        if ("app_env".equals(type)) {
            if ("update".equals(action)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Passing an empty param makes logEventWithParam choose the simple report without a value.
     */
    public void logSimpleEvent(String type, String action) {
        logEventWithParam(type, action, "");
    }

    public void logEventWithParam(String type, String action, String param) {
        boolean reportCache = isAppEnvEvent(type, action);
        Logger.logDebug("TAG-Statists", " type: " + type + " , action: " + action + (TextUtils.isEmpty(param) ? "" : "" + param));

        // The check comes after the debug log, so invalid calls are still logged before being
        // rejected.
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(action)) {
            Logger.logError("TAG-Statists", "type 或 action 为空，不进行打点");
            return;
        }
        if (!TextUtils.isEmpty(param)) {
            ReportQueue.getInstance().sendNormalStatistics(type, action, param, reportCache);
        } else {
            ReportQueue.getInstance().sendSimpleStatistics(type, action, reportCache);
        }
        // Runs after queuing, so the server report is queued even when the type is not
        // allow-listed.
        logEvent(type, action, param);
    }

    /**
     * Empty and null params are dropped first, and the count left picks the path, e.g. ("a", "",
     * "b") keeps two items and takes the numbered-items path.
     */
    public void logEventWithParams(String type, String action, String... params) {
        boolean reportCache = isAppEnvEvent(type, action);
        ArrayList<String> paramList = new ArrayList<String>();
        for (String str : params) {
            if (!TextUtils.isEmpty(str)) {
                paramList.add(str);
            }
        }

        Logger.logDebug("TAG-Statists", " type: " + type + " , action: " + action + "" + paramList);
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(action)) {
            Logger.logError("TAG-Statists", "type 或 action 为空，不进行打点");
            return;
        }

        // With no params left this behaves like logSimpleEvent but sends the bundle without a
        // param entry.
        if (paramList.isEmpty()) {
            ReportQueue.getInstance().sendSimpleStatistics(type, action, reportCache);

            if (!isAllowedEvent(type)) {
                Logger.logError("TAG-Statists", "type为 " + type + "");
                return;
            }
            Bundle bundle = new Bundle();
            addCommonParams(bundle);
            bundle.putString("action", action);
            adTracker.logEvent(bundle, type);
        } else if (paramList.size() == 1) {
            ReportQueue.getInstance().sendNormalStatistics(type, action, paramList.get(0), reportCache);
            logEvent(type, action, paramList.get(0));
        } else {
            // Builds the items task directly, since ReportQueue has no multi-item send method; the
            // joined form is used only for the log.
            String[] paramArray = paramList.toArray(new String[paramList.size()]);
            ReportQueue queue = ReportQueue.getInstance();
            if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(action) && paramArray != null && paramArray.length > 0) {
                StringBuilder builder = new StringBuilder();
                for (String item : paramArray) {
                    builder.append(item);
                    builder.append(";");
                }
                Logger.logDebug("Statistics", "send type",
                        type + " action :" + action + " expand:"
                        + (builder.length() > 0 ? builder.substring(0, builder.length() - 1) : ""));
                NormalReportTask task = new NormalReportTask(action, type, paramArray, reportCache);
                queue.tasks.add(task);
                queue.startWorker();
            } else {
                Logger.logError("Statistics", "sendNormalStatistics error!!, type:" + type + " action:" + action);
            }

            if (!isAllowedEvent(type)) {
                Logger.logError("TAG-Statists", "type为 " + type + "");
                return;
            }
            Bundle bundle = new Bundle();
            addCommonParams(bundle);
            bundle.putString("action", action);
            // Items use the same 1-based keys as the server report, e.g. ["a", "b"] puts "1"="a"
            // and "2"="b".
            for (int i = 0; i < paramArray.length; i++) {
                bundle.putString((i + 1) + "", paramArray[i]);
            }
            adTracker.logEvent(bundle, type);
        }
    }
}
