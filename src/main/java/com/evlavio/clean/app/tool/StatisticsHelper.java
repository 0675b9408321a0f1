/*
 * Static helpers that turn UI actions into StatsTracker events. Most calls pass an event name, an
 * action and up to two extra values; the page-scoped reports take the name from the activity's
 * page type and the values from its extraValue and extraValue2 fields. A whitelist built once at
 * class load gates sendIfAllowed, while sendEventUnchecked sends the same event shape with no
 * check. normalizeValue maps two specific inputs onto one output and passes everything else
 * through.
 */
package com.evlavio.clean.app.tool;

import android.text.TextUtils;

import com.evlavio.clean.app.StringDecoder;
import com.evlavio.clean.app.scan.ui.BaseFunctionActivity;

import statistics.StatsTracker;

import java.util.ArrayList;

public class StatisticsHelper {

    // 定义白名单
    public static final ArrayList<String> ALLOWED_ACTIONS = new ArrayList<>(6);

    static {
        // 定义允许的 action 白名单
        ALLOWED_ACTIONS.add(StringDecoder.decode("", ""));
        // The list grows past its initial capacity of six; nine decoded actions are added in
        // total.
        ALLOWED_ACTIONS.add(StringDecoder.decode("", ""));
        ALLOWED_ACTIONS.add(StringDecoder.decode("", ""));
        ALLOWED_ACTIONS.add(StringDecoder.decode("", ""));
        ALLOWED_ACTIONS.add(StringDecoder.decode("", ""));
        ALLOWED_ACTIONS.add(StringDecoder.decode("", ""));
        ALLOWED_ACTIONS.add(StringDecoder.decode("", ""));
        ALLOWED_ACTIONS.add(StringDecoder.decode("", ""));
        ALLOWED_ACTIONS.add(StringDecoder.decode("", ""));
    }

    /**
     * TextUtils.isEmpty treats null as empty, so a null or empty type sends the event with the
     * action alone.
     */
    public static void sendEvent(String action, String type) {
        if (TextUtils.isEmpty(type)) {
            StatsTracker.getInstance().logEventWithParams(StringDecoder.decode("", ""), StringDecoder.decode("", ""), action);
        } else {
            StatsTracker.getInstance().logEventWithParams(StringDecoder.decode("", ""), StringDecoder.decode("", ""), action, type);
        }
    }

    /**
     * A false status sends the event without the action; only a true status includes it.
     */
    public static void sendEventWithFlag(String action, boolean status) {
        if (!status) {
            StatsTracker.getInstance().logEventWithParams(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        } else {
            StatsTracker.getInstance().logEventWithParams(StringDecoder.decode("", ""), StringDecoder.decode("", ""), action);
        }
    }

    /**
     * Either of the two decoded values becomes the third; any other string is returned unchanged.
     */
    public static String normalizeValue(String str) {
        if (TextUtils.equals(str, StringDecoder.decode("", "")) || TextUtils.equals(str, StringDecoder.decode("", ""))) {
            return StringDecoder.decode("", "");
        }
        return str;
    }

    /**
     * The page type becomes the event name, followed by a decoded action and the activity's two
     * extra values, passed as they are even when null.
     */
    public static void reportFcEventOne(BaseFunctionActivity activity) {
        String param1 = activity.extraValue;
        String param2 = activity.extraValue2;
        String PageType = activity.getPageType();
        String action = StringDecoder.decode("", "");
        StatsTracker.getInstance().logEventWithParams(PageType, action, param1, param2);
    }

    /**
     * Same event shape as reportFcEventOne; only the decoded action differs, as in each numbered
     * variant below.
     */
    public static void reportFcEventTwo(BaseFunctionActivity activity) {
        String param1 = activity.extraValue;
        String param2 = activity.extraValue2;
        String PageType = activity.getPageType();
        String action = StringDecoder.decode("", "");
        StatsTracker.getInstance().logEventWithParams(PageType, action, param1, param2);

    }

    public static void reportFcEventThree(BaseFunctionActivity activity) {
        String param1 = activity.extraValue;
        String param2 = activity.extraValue2;
        String PageType = activity.getPageType();
        String action = StringDecoder.decode("", "");
        StatsTracker.getInstance().logEventWithParams(PageType, action, param1, param2);
    }

    public static void reportFcEventFour(BaseFunctionActivity activity) {
        String param1 = activity.extraValue;
        String param2 = activity.extraValue2;
        String PageType = activity.getPageType();
        String action = StringDecoder.decode("", "");
        StatsTracker.getInstance().logEventWithParams(PageType, action, param1, param2);
    }

    public static void reportFcEventFive(BaseFunctionActivity activity) {
        String param1 = activity.extraValue;
        String param2 = activity.extraValue2;
        String PageType = activity.getPageType();
        String action = StringDecoder.decode("", "");
        StatsTracker.getInstance().logEventWithParams(PageType, action, param1, param2);
    }

    public static void reportFcEventSix(BaseFunctionActivity activity) {
        String param1 = activity.extraValue;
        String param2 = activity.extraValue2;
        String PageType = activity.getPageType();
        String action = StringDecoder.decode("", "");
        StatsTracker.getInstance().logEventWithParams(PageType, action, param1, param2);
    }

    public static void reportFcEventSeven(BaseFunctionActivity activity) {
        String param1 = activity.extraValue;
        String param2 = activity.extraValue2;
        String PageType = activity.getPageType();
        String action = StringDecoder.decode("", "");
        StatsTracker.getInstance().logEventWithParams(PageType, action, param1, param2);
    }

    public static void reportFcEventEight(BaseFunctionActivity activity) {
        String param1 = activity.extraValue;
        String param2 = activity.extraValue2;
        String PageType = activity.getPageType();
        String action = StringDecoder.decode("", "");
        StatsTracker.getInstance().logEventWithParams(PageType, action, param1, param2);
    }

    /**
     * Last of the numbered variants; page type, extras and argument order match the others.
     */
    public static void reportFcEventNine(BaseFunctionActivity activity) {
        String param1 = activity.extraValue;
        String param2 = activity.extraValue2;
        String PageType = activity.getPageType();
        String action = StringDecoder.decode("", "");
        StatsTracker.getInstance().logEventWithParams(PageType, action, param1, param2);
    }

    /**
     * The action is the first argument here, unlike sendEvent, and appears between the two values
     * in the parameter list.
     */
    public static void sendIfAllowed(String paramA,String action,String paramB) {
        // Actions outside the whitelist are dropped silently, with no log or return value to
        // signal it.
        if (!ALLOWED_ACTIONS.contains(action)) {
            return;
        }
        StatsTracker.getInstance().logEventWithParams(
                action,
                StringDecoder.decode("", ""),
                paramA,
                paramB
        );
    }

    /**
     * Same call as sendIfAllowed without the whitelist check, so any action is sent.
     */
    public static void sendEventUnchecked(String paramA,String action,String paramB) {
        StatsTracker.getInstance().logEventWithParams(
                action,
                StringDecoder.decode("", ""),
                paramA,
                paramB
        );
    }

    // The similar-photo exit dialog: the user stays, leaves, or closes it.
    public static void reportDialogStay(com.evlavio.clean.app.scan.ui.BaseFunctionActivity<?, ?> activity) {
        reportDialogEvent(activity, "dialog_stay");
    }

    public static void reportDialogExit(com.evlavio.clean.app.scan.ui.BaseFunctionActivity<?, ?> activity) {
        reportDialogEvent(activity, "dialog_exit");
    }

    public static void reportDialogClose(com.evlavio.clean.app.scan.ui.BaseFunctionActivity<?, ?> activity) {
        reportDialogEvent(activity, "dialog_close");
    }

    /**
     * These dialog actions are plain literals rather than decoded, but use the same page-type and
     * extras layout as the numbered reports.
     */
    private static void reportDialogEvent(com.evlavio.clean.app.scan.ui.BaseFunctionActivity<?, ?> activity, String action) {
        StatsTracker.getInstance().logEventWithParams(activity.getPageType(), action, activity.extraValue, activity.extraValue2);
    }
}
