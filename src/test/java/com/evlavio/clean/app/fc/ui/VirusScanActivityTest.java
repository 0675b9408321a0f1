/*
 * Robolectric test of the virus scan flow. A first visit shows a dialog, and once it is answered
 * no fragment remains. The primary button starts ScanActivity and finishes this screen. The scan
 * is built from that intent and runs over the one installed app on its own thread. Finding nothing
 * risky, it fills the progress bar to 100, starts ResultActivity and finishes.
 */
package com.evlavio.clean.app.fc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.evlavio.clean.app.TestDevice;
import com.evlavio.clean.app.fc.ui.result.ResultActivity;
import com.evlavio.clean.mark.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VirusScanActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = TestDevice.start();
    }

    @Test
    public void firstVisitAsksOnceThenTheScanRunsToItsEndAndOpensItsResult() throws Exception {
        TestDevice.install(app, "com.example.chat", "Chat");
        VirusScanActivity activity = Robolectric.buildActivity(VirusScanActivity.class,
                VirusScanActivity.Launcher.createIntent(app, "", "")).setup().get();
        // Idles so that the first-visit dialog fragment is attached before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(dialog instanceof DialogFragment);

        // R.id.r answers the dialog, and idling lets the fragment be removed.
        dialog.getView().findViewById(R.id.r).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());

        activity.getBinding().btnPrimary.performClick();
        // Robolectric only records this start, so the scan page is built from the intent below.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // The scan reports the installed apps from its own thread; none is risky, so it ends on the result page
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, next).setup().get();
        // A one-element array lets the lambda keep the intent it found, since a captured local
        // cannot be reassigned.
        Intent[] result = new Intent[1];
        TestDevice.runUntil(() -> (result[0] = shadowOf(scan).getNextStartedActivity()) != null);
        assertEquals(ResultActivity.class.getName(), result[0].getComponent().getClassName());
        assertEquals(100, scan.getBinding().progressBar.getProgress());
        assertTrue(scan.isFinishing());
    }
}
