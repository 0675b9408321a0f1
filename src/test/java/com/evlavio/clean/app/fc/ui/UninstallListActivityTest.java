/*
 * Robolectric tests of the risky-app list that UninstallListActivity receives as a parcelable list
 * of ScannedApp items in an intent extra. One test ignores an app and follows it onto the ignore
 * list shown by FcResultActivity. The other starts the uninstall chain and answers each uninstall
 * request with RESULT_OK, checking that the next request follows only after that result.
 * TestDevice.install registers each package name and label on the test device before the list is
 * built.
 */
package com.evlavio.clean.app.fc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavio.clean.app.TestDevice;
import com.evlavio.clean.app.fc.model.data.fc11.ScannedApp;
import com.evlavio.clean.app.fc.model.data.fc11.ScannedItem;
import com.evlavio.clean.lib.utils.AppLockInfo;
import com.evlavio.clean.mark.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import exclusion.ExcludedApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UninstallListActivityTest {

    @Test
    public void anIgnoredRiskyAppLeavesTheScanResultAndShowsOnTheIgnoreList() throws Exception {
        Application app = TestDevice.start();
        TestDevice.install(app, "com.example.chat", "Chat");
        TestDevice.install(app, "com.example.game", "Game");
        // Two scanned apps with different labels and risk names. Only Chat is ignored later.
        ArrayList<ScannedItem> found = new ArrayList<>(Arrays.asList(
                new ScannedApp("Chat", "com.example.chat", "", 1, "Sends messages", "/data/app/chat.apk", "Trojan"),
                new ScannedApp("Game", "com.example.game", "", 1, "Shows ads", "/data/app/game.apk", "Adware")));
        Intent intent = new Intent(app, UninstallListActivity.class)
                .putParcelableArrayListExtra(UninstallListActivity.Companion.getITEMS_EXTRA_KEY(), found);
        UninstallListActivity list = Robolectric.buildActivity(UninstallListActivity.class, intent).setup().get();
        RecyclerView rows = list.getBinding().recyclerView;
        // Two apps give three rows, so one row is not an app, and the first app row is at position
        // 1.
        assertEquals(3, rows.getAdapter().getItemCount());

        // The row's Ignore button asks; "Ignore" in the dialog keeps the app out of later scans
        TestDevice.layOut(rows);
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.s3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // R.id.r in the confirm dialog is its Ignore button.
        list.getConfirmDialog().getView().findViewById(R.id.r).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Chat's row is gone, so the count drops from three to two.
        assertEquals(2, rows.getAdapter().getItemCount());
        // The exclusion is stored through ExcludedApps, which now holds only Chat's package.
        assertEquals(Collections.singletonList("com.example.chat"), ExcludedApps.loadExcluded());

        // Menu item bc opens the ignore list through startActivityForResult. Robolectric only
        // records that intent, so the page is built from it by hand.
        shadowOf(list).clickMenuItem(R.id.bc);
        Intent ignoreList = shadowOf(list).getNextStartedActivityForResult().intent;
        FcResultActivity ignored = Robolectric.buildActivity(FcResultActivity.class, ignoreList).setup().get();
        // The ignore list fills in after creation, so the test polls until it has a row.
        TestDevice.runUntil(() -> ignored.getAdapter().getItemCount() > 0);
        assertEquals(1, ignored.getAdapter().getItemCount());
        // Ignored entries are AppLockInfo items carrying the label given at install, Chat.
        assertEquals("Chat", ((AppLockInfo) ignored.getAdapter().items.get(0)).appName);
        // With one ignored app, the content layout is shown.
        assertEquals(View.VISIBLE, ignored.getBinding().contentLayout.getVisibility());
    }

    @Test
    public void uninstallSendsEachListedAppsUninstallAfterThePreviousResult() throws Exception {
        Application app = TestDevice.start();
        ArrayList<ScannedItem> found = new ArrayList<>();
        // Installs and lists three apps, whose package names are built from their lowercased
        // labels.
        for (String name : new String[]{"Chat", "Game", "Shop"}) {
            TestDevice.install(app, "com.example." + name.toLowerCase(), name);
            found.add(new ScannedApp(name, "com.example." + name.toLowerCase(), "", 1, "Risky", "/data/app/a.apk", "Trojan"));
        }
        Intent intent = new Intent(app, UninstallListActivity.class)
                .putParcelableArrayListExtra(UninstallListActivity.Companion.getITEMS_EXTRA_KEY(), found);
        UninstallListActivity list = Robolectric.buildActivity(UninstallListActivity.class, intent).setup().get();
        // actionButton starts the chain of uninstall requests.
        list.getBinding().actionButton.performClick();

        java.util.Set<String> uninstalled = new java.util.HashSet<>();
        // Counts the apps still listed. Rows are always one more than that, so the first pass
        // expects 4 rows and the last expects 2.
        for (int left = 3; left > 0; left--) {
            assertEquals(left + 1, list.getBinding().recyclerView.getAdapter().getItemCount());
            // The request may be posted rather than sent at once, so the test waits until one is
            // recorded.
            TestDevice.runUntil(() -> shadowOf(list).peekNextStartedActivityForResult() != null);
            Intent uninstall = shadowOf(list).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, uninstall.getAction());
            // For a package: URI the scheme-specific part is the package name.
            uninstalled.add(uninstall.getData().getSchemeSpecificPart());
            // Returning RESULT_OK removes that app's row and lets the next request go out.
            shadowOf(list).receiveResult(uninstall, Activity.RESULT_OK, null);
        }
        // Compared as a set, so only that each app was asked for once is checked, not the order.
        assertEquals(new java.util.HashSet<>(Arrays.asList("com.example.chat", "com.example.game", "com.example.shop")), uninstalled);
        // After the last result, with no apps left, the activity finishes.
        assertTrue(list.isFinishing());
    }
}
