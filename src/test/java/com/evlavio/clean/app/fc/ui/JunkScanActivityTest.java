/*
 * Two tests of JunkScanActivity for one package: one checks the progress view during the scan and
 * that back press followed by the dialog's leave view finishes the screen and starts
 * ToolsActivity; the other checks that the scan helper fills category (11, 33) and not (11, 36).
 */
package com.evlavio.clean.app.fc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import app.clean.confirm.JunkScanPresenter;
import com.evlavio.clean.app.TestDevice;
import com.evlavio.clean.app.fc.helper.SingleCategoryClearHelper;
import com.evlavio.clean.app.main.ToolsActivity;
import com.evlavio.clean.lib.utils.ActivityMonitor;
import com.evlavio.clean.lib.utils.ProcessUtils;
import com.qihoo.cleandroid.sdk.utils.ClearSDKUtils;
import module.ModuleFactory;
import t6.ActivityJunkScanBinding;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JunkScanActivityTest {

    @Test
    public void showsTheScanMarkWhileScanningAndLeavesOnTheQuitDialogsButton() {
        Application app = RuntimeEnvironment.getApplication();
        if (!ProcessUtils.processNameLoaded) ActivityMonitor.register(app);
        // The clear SDK's module is set before the activity is built, since the scan is already
        // running by the time setup returns.
        ClearSDKUtils.setClearModule(app, ModuleFactory.create(app, ClearSDKUtils.sFunctionManager, ClearSDKUtils.sSDKAuthorizationCode));

        JunkScanActivity activity = Robolectric.buildActivity(JunkScanActivity.class,
                JunkScanActivity.Companion.createIntent(app, "com.example.chat", "", false)).setup().get();
        // Advances the main looper by half a second, so delayed work posted at start has run while
        // the scan is still in progress.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ActivityJunkScanBinding binding = (ActivityJunkScanBinding) activity.getBinding();
        assertTrue(binding.progressView.isShown());
        // A height above zero shows the view was laid out with size, not just marked visible.
        assertTrue(binding.progressView.getHeight() > 0);
        assertNotNull(binding.progressView.getBackground());

        // Back press opens the quit dialog instead of leaving; running the looper attaches it
        // before its views are read.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // helper is cast to JunkScanPresenter to reach the dialog, and q is the dialog view the
        // test clicks to leave.
        TextView leave = ((JunkScanPresenter) activity.helper).getDialog().getBinding().q;
        assertTrue(leave.isShown());
        assertTrue(leave.getHeight() > 0);
        leave.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        // The start of ToolsActivity is read from the application's shadow, as recorded for the
        // whole application.
        assertEquals(ToolsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void scansOnlyTheOneCategoryItsHelperNames() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (!ProcessUtils.processNameLoaded) ActivityMonitor.register(app);
        ClearSDKUtils.setClearModule(app, ModuleFactory.create(app, ClearSDKUtils.sFunctionManager, ClearSDKUtils.sSDKAuthorizationCode));

        JunkScanActivity activity = Robolectric.buildActivity(JunkScanActivity.class,
                JunkScanActivity.Companion.createIntent(app, "com.example.chat", "", false)).setup().get();
        SingleCategoryClearHelper helper = ((JunkScanPresenter) activity.helper).getScanHelper();
        // Waits until the helper holds a category for the pair (11, 33), the one the test asks
        // for.
        TestDevice.runUntil(() -> helper.getTrashCategory(11, 33) != null);

        assertNotNull(helper.getTrashCategory(11, 33));
        assertNull(helper.getTrashCategory(11, 36)); // APKs belong to the full junk scan
    }
}
