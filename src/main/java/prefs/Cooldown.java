package prefs;

/** Notification-cleaner settings kept in PreferenceStore2. */
public final class Cooldown {
    /** Packages the notification cleaner leaves alone, joined by '#'. */
    public static void setNotificationWhiteList(String packages) {
        PreferenceStore2.putString("key_user_notification_whit_list", packages, null);
    }
}
