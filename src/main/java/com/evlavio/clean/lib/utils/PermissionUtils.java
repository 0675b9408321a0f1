/*
 * Reports whether this app has notification access, notification-listener access and storage
 * access. Every check reads state through ContextHolder, so its context must be set first.
 */
package com.evlavio.clean.lib.utils;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import java.util.ArrayList;

public class PermissionUtils {
    public static final String[] storagePermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    public static boolean areNotificationsEnabled() {
        return androidx.core.app.NotificationManagerCompat.from(ContextHolder.getAppContext()).areNotificationsEnabled();
    }

    public static boolean isNotificationListenerEnabled() {
        try {
            // The listener counts as enabled only when this package appears among the listener
            // packages the system reports. Any exception is read as disabled.
            if (androidx.core.app.NotificationManagerCompat.getEnabledListenerPackages(ContextHolder.appContext).contains(ContextHolder.appContext.getPackageName())) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean hasStoragePermissions() {
        // From Android 11 (R) onward, storage access means the all-files-access grant, so the read
        // and write permission checks below are skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        }
        // Collect the storage permissions that are not granted yet
        ArrayList<String> deniedPermissions = new ArrayList<>();
        for (String permission : storagePermissions) {
            String packageName = ContextHolder.appContext.getPackageName();
            if (ContextHolder.appContext.getPackageManager().checkPermission(permission, packageName)
                    != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }
        // True only when both storage permissions are granted.
        return deniedPermissions.size() == 0;
    }
}
