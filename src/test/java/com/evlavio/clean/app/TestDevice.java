package com.evlavio.clean.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavio.clean.app.fc.permission.manager.mvi.model.AppPermissionCache;
import com.evlavio.clean.app.fc.permission.manager.mvi.model.PermissionState;
import com.evlavio.clean.lib.utils.ActivityMonitor;
import com.evlavio.clean.lib.utils.ActivityState;
import com.evlavio.clean.lib.utils.DoubleClickGuard;
import com.evlavio.clean.lib.utils.InstalledAppManager;
import com.evlavio.clean.lib.utils.ProcessUtils;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import app.notification.NotificationCache;

/**
 * The device the screen tests run on: the app's process started afresh, apps a user has installed (each with a
 * launcher activity), the main looper run while the app works, and lists laid out on a phone-sized screen.
 */
public final class TestDevice {
    private TestDevice() {
    }

    /**
     * A fresh start of the app's process: what CleanerApplication does in its main process, which the test JVM is not,
     * and the process-wide state (app list, app permissions, cancelled notifications, last tap) empty.
     */
    public static Application start() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityState.activityRefs.clear();
        if (!ProcessUtils.processNameLoaded) ActivityMonitor.register(app);
        InstalledAppManager.instance = null;
        AppPermissionCache.INSTANCE.getState().setValue(new PermissionState.Empty());
        NotificationCache.getInstance().getSortedEntries().clear();
        DoubleClickGuard.getInstance().lastClickTime = 0;
        return app;
    }

    /** Runs the main looper, letting the app's background threads work, until the condition holds or 15 s pass. */
    public static void runUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    public static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
    }

    public static void install(Application app, String packageName, String label, String... permissions) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.requestedPermissions = permissions;
        info.requestedPermissionsFlags = new int[permissions.length];
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.enabled = true;
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        try {
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        InstalledAppManager.instance = null;
    }
}
