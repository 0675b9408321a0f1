// Stand-in for the 360 Clean SDK's com.qihoo.cleandroid.sdk.utils.SystemUtils (vendor SDK, not on a public registry).
package com.qihoo.cleandroid.sdk.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class SystemUtils {
    /** The installed app's label, or the package name when it is not installed. */
    public static String getAppName(String packageName, PackageManager pm) {
        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            return String.valueOf(pm.getApplicationLabel(info));
        } catch (Exception e) {
            return packageName;
        }
    }
}
