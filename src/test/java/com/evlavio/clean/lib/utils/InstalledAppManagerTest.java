/*
 * Covers two parts of InstalledAppManager: how sortApps orders AppLockInfo entries, and how the
 * cached app list takes in a package added while it is being iterated. The second test installs
 * apps on the emulated device, fills the cache with getApps, then delivers a package-added
 * broadcast to the manager's receiver from inside a loop over cachedApps.
 */
package com.evlavio.clean.lib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import com.evlavio.clean.app.TestDevice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app list puts apps off the notification whitelist first, each group by initial. */
@RunWith(RobolectricTestRunner.class)
public class InstalledAppManagerTest {
    /**
     * Sets only the name and the whitelist flag, the two fields the ordering reads.
     */
    private static AppLockInfo app(String name, boolean white) {
        AppLockInfo info = new AppLockInfo();
        info.appName = name;
        info.isWhite = white;
        return info;
    }

    @Test
    public void whitelistedAppsGoLastAndEachGroupSortsByInitial() {
        List<AppLockInfo> apps = Arrays.asList(
                app("Beta", true), app("charlie", false), app("3D Maps", false), app("Alpha", true), app("abc", false));
        List<String> names = new ArrayList<>();
        for (Object info : InstalledAppManager.sortApps(apps)) {
            names.add(((AppLockInfo) info).appName);
        }
        // Expected: non-whitelisted 3D Maps, abc, charlie first, then whitelisted Alpha and Beta.
        assertEquals(Arrays.asList("3D Maps", "abc", "charlie", "Alpha", "Beta"), names);
    }

    @Test
    public void anAppInstalledWhileTheListIsReadJoinsIt() {
        Application app = TestDevice.start();
        TestDevice.install(app, "com.example.maps", "Maps");
        TestDevice.install(app, "com.example.notes", "Notes");
        InstalledAppManager manager = InstalledAppManager.getInstance();
        manager.getApps();
        List<String> seen = new ArrayList<>();
        for (AppLockInfo info : manager.cachedApps) {
            // On the first element only, a third app is installed and the add broadcast delivered,
            // so the cache changes while the for-each loop is still running.
            if (seen.isEmpty()) {
                TestDevice.install(app, "com.example.radio", "Radio");
                // Puts this manager in the static instance field before the broadcast, so a lookup
                // through the singleton finds the manager being iterated.
                InstalledAppManager.instance = manager;
                manager.new PackageChangeReceiver().onReceive(app,
                        new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.fromParts("package", "com.example.radio", null)));
            }
            seen.add(info.packageName);
        }
        // The loop must reach its end and still visit an app installed before, and the added app
        // must be found afterwards.
        assertTrue(seen.contains("com.example.notes"));
        assertTrue(manager.findByPackage("com.example.radio") != null);
    }
}
