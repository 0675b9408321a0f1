package com.evlavio.clean.app.fc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.time.Duration;

import com.evlavio.clean.app.InstalledApps;
import com.evlavio.clean.app.fc.ui.result.ResultActivity;
import com.evlavio.clean.lib.utils.ActivityMonitor;
import com.evlavio.clean.lib.utils.ActivityState;
import com.evlavio.clean.lib.utils.ProcessUtils;
import com.evlavio.clean.mark.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VirusScanActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ActivityState.activityRefs.clear();
        if (!ProcessUtils.processNameLoaded) ActivityMonitor.register(app);
    }

    @Test
    public void firstVisitAsksOnceThenTheScanRunsToItsEndAndOpensItsResult() throws Exception {
        InstalledApps.install(app, "com.example.chat", "Chat");
        VirusScanActivity activity = Robolectric.buildActivity(VirusScanActivity.class,
                VirusScanActivity.Launcher.createIntent(app, "", "")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(dialog instanceof DialogFragment);

        dialog.getView().findViewById(R.id.r).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());

        activity.getBinding().btnPrimary.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // The scan reports the installed apps from its own thread; none is risky, so it ends on the result page
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, next).setup().get();
        Intent result = null;
        for (int i = 0; i < 50 && result == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            result = shadowOf(scan).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(100, scan.getBinding().progressBar.getProgress());
        assertTrue(scan.isFinishing());
    }
}
