package com.evlavio.clean.app.fc.uninstallapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavio.clean.app.dialog.CommonDialog;
import com.evlavio.clean.app.fc.flavor.ActivityLauncher;
import com.evlavio.clean.app.feature.uninstallapp.AppItem;
import com.evlavio.clean.app.feature.uninstallapp.UninstallAppAdapter;
import com.evlavio.clean.lib.utils.ActivityMonitor;
import com.evlavio.clean.lib.utils.ContextHolder;
import com.evlavio.clean.lib.utils.ProcessUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class UnInstallAppActivityTest {

    private static void install(ShadowPackageManager pm, String pkg, String label) {
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
        PackageInfo info = pm.getInternalMutablePackageInfo(pkg);
        info.applicationInfo.nonLocalizedLabel = label;
    }

    @Test
    public void listsTheLaunchableAppsSortedByNameOnceUsageAccessIsDeclined() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (!ProcessUtils.processNameLoaded) {
            ContextHolder.appContext = app;
            ActivityMonitor.register(app);
        }
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        install(pm, "com.example.zebra", "Zebra");
        install(pm, "com.example.apple", "Apple");

        Intent intent = new ActivityLauncher(4).invoke(app, "", "");
        UnInstallAppActivity activity = Robolectric.buildActivity(UnInstallAppActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        CommonDialog dialog = (CommonDialog) activity.getSupportFragmentManager().getFragments().get(0);
        dialog.getBinding().q.performClick();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }

        RecyclerView list = activity.getBinding().list.recyclerView;
        UninstallAppAdapter adapter = (UninstallAppAdapter) list.getAdapter();
        assertEquals(2, adapter.getItemCount());
        AppItem first = adapter.items.get(0);
        assertEquals("com.example.zebra", first.getLabel());
        assertEquals("Apple", adapter.items.get(1).getPackageName());
    }
}
