package prefs;

import android.content.Context;
import android.content.pm.PackageManager;

import com.evlavio.clean.lib.utils.ContextHolder;

/** Notification-cleaner settings kept in PreferenceFiles, and the install time new-user delays count from. */
public final class Cooldown {
    /** Packages the notification cleaner leaves alone, joined by '#'. */
    public static void setNotificationWhiteList(String packages) {
        PreferenceFiles.putString("key_user_notification_whit_list", packages, null);
    }

    /** Whether the notification cleaner is switched on. */
    public static boolean isSwitchOn() {
        return PreferenceFiles.getBoolean("key_user_notification_clean_switch", null, false);
    }

    public static void setSwitchOn(boolean on) {
        PreferenceFiles.putBoolean("key_user_notification_clean_switch", null, on);
    }

    /** When the job under this key last ran (0 if never). */
    public static long lastTime(String key) {
        return PreferenceFiles.getLong(key, null, 0L);
    }

    /** How long a finished clean counts as fresh. */
    public static long interval() {
        return 3 * 60 * 1000L;
    }

    public static long lastTime() {
        Context context = ContextHolder.appContext;
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
