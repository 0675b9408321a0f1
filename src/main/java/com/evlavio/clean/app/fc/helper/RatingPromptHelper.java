/*
 * Decides whether to show the rating prompt, using flags and counters kept in preference files.
 * Each call that passes the store, config and already-rated checks also advances or resets the
 * shown counter.
 */
package com.evlavio.clean.app.fc.helper;

import com.evlavio.clean.app.AdPlaceholderConfig;
import com.evlavio.clean.app.StringDecoder;
import com.evlavio.clean.lib.log.Logger;
import com.evlavio.clean.lib.utils.AppUtils;

import prefs.PreferenceFiles;

/**
 * 应用评分提示辅助类
 * <p>
 * 控制应用评分弹窗的显示时机。根据显示次数和服务器配置的间隔，
 * 决定是否应该提示用户给应用评分。
 * </p>
 */
public class RatingPromptHelper {

    /**
     * 日志标签
     */
    public static final String TAG = StringDecoder.decode("", "");

    /**
     * 判断是否应该提示评分
     * <p>
     * 需要同时满足以下条件才返回 true：
     * 1. 已安装 Google Play 商店
     * 2. AdPlaceholderConfig.enabled 为 true
     * 3. 用户未评分
     * 4. 显示次数达到服务器配置的间隔（默认 5）
     * </p>
     * <p>
     * 调用此方法后会自动增加显示计数，达到间隔时计数归零
     * </p>
     * 
     * @return true 如果应该显示评分弹窗
     */
    public static boolean shouldPromptRating() {
        boolean installed = AppUtils.isPackageInstalled("com.android.vending");
        String tag = RatingPromptHelper.TAG;
        if (!installed) {
            Logger.logDebug(tag, StringDecoder.decode("", ""));
            return false;
        }
        if (!AdPlaceholderConfig.enabled) {
            Logger.logDebug(tag, StringDecoder.decode("", ""));
            return false;
        }
        if (PreferenceFiles.getBoolean("user_already_scored", null, false)) {
            Logger.logDebug(tag, StringDecoder.decode("", ""));
            return false;
        }
        // Example with the default interval of 5: the first five calls see counts 0 to 4, store 1
        // to 5 and return false. The sixth call sees 5, resets the counter to 0 and returns true.
        int shownCount = PreferenceFiles.getInt(0, "five_star_show_count", null);
        // The interval is read on every call, so lowering it below the stored count makes the next
        // call prompt at once.
        if (shownCount < PreferenceFiles.getInt(5, "five_star_server_interval_count", null)) {
            int nextCount = shownCount + 1;
            Logger.logDebug(tag, StringDecoder.decode("", "") + nextCount);
            PreferenceFiles.putInt(nextCount, "five_star_show_count", null);
            return false;
        }
        Logger.logDebug(tag, StringDecoder.decode("", ""));
        PreferenceFiles.putInt(0, "five_star_show_count", null);
        return true;
    }
}
