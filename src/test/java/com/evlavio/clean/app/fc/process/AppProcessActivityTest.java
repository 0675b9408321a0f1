/*
 * Checks that the running-apps screen lists the two installed apps with its count text and
 * first-scan view, that tapping a row starts AppProcessStopAdActivity, and that the stop result
 * screen finishes when tapped.
 */
package com.evlavio.clean.app.fc.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavio.clean.app.TestDevice;
import com.evlavio.clean.app.fc.flavor.ActivityLauncher;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppProcessActivityTest {

    @Test
    public void listsTheRunningAppsAndATapLeadsToStoppingIt() throws Exception {
        Application app = TestDevice.start();
        TestDevice.install(app, "com.example.chat", "Chat");
        TestDevice.install(app, "com.example.game", "Game");

        // ActivityLauncher(2) supplies the intent; buildActivity still names AppProcessActivity
        // directly.
        Intent intent = new ActivityLauncher(2).invoke(app, "", "");
        AppProcessActivity activity = Robolectric.buildActivity(AppProcessActivity.class, intent).setup().get();
        RecyclerView rows = activity.getBinding().recyclerView;
        // Waits until the adapter is attached, since the rows are not ready right after setup.
        TestDevice.runUntil(() -> rows.getAdapter() != null);
        assertEquals(2, rows.getAdapter().getItemCount());
        // The count text follows the number of rows: 2 apps give "2 apps running".
        assertEquals("2 apps running", activity.getBinding().tv.getText().toString());
        assertTrue(activity.getBinding().firstScanView.isShown());

        // Rows must be laid out before findViewHolderForAdapterPosition can return the first one.
        TestDevice.layOut(rows);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Returns null if the tap started nothing, which would fail the next line with a
        // NullPointerException.
        Intent stop = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppProcessStopAdActivity.class.getName(), stop.getComponent().getClassName());

        // After the system's app page, the stop result shows; a tap on it goes back
        AppProcessStopResultActivity result = Robolectric.buildActivity(AppProcessStopResultActivity.class).setup().get();
        assertEquals("App stopped", result.getBinding().tvTitle.getText().toString());
        result.getBinding().getRoot().performClick();
        // isFinishing is true right after the click, so finish is called during the click itself,
        // with no looper run needed.
        assertTrue(result.isFinishing());
    }
}
