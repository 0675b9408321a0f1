package com.evlavio.clean.app.fc.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavio.clean.app.InstalledApps;
import com.evlavio.clean.app.fc.flavor.ActivityLauncher;
import com.evlavio.clean.lib.utils.ActivityMonitor;
import com.evlavio.clean.lib.utils.ActivityState;
import com.evlavio.clean.lib.utils.ProcessUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppProcessActivityTest {

    @Test
    public void listsTheRunningAppsAndATapLeadsToStoppingIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityState.activityRefs.clear();
        if (!ProcessUtils.processNameLoaded) ActivityMonitor.register(app);
        InstalledApps.install(app, "com.example.chat", "Chat");
        InstalledApps.install(app, "com.example.game", "Game");

        Intent intent = new ActivityLauncher(2).invoke(app, "", "");
        AppProcessActivity activity = Robolectric.buildActivity(AppProcessActivity.class, intent).setup().get();
        RecyclerView rows = activity.getBinding().recyclerView;
        for (int i = 0; i < 50 && rows.getAdapter() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("2 apps running", activity.getBinding().tv.getText().toString());
        assertTrue(activity.getBinding().firstScanView.isShown());

        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent stop = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppProcessStopAdActivity.class.getName(), stop.getComponent().getClassName());

        // After the system's app page, the stop result shows; a tap on it goes back
        AppProcessStopResultActivity result = Robolectric.buildActivity(AppProcessStopResultActivity.class).setup().get();
        assertEquals("App stopped", result.getBinding().tvTitle.getText().toString());
        result.getBinding().getRoot().performClick();
        assertTrue(result.isFinishing());
    }
}
