/*
 * Robolectric tests of the trash clean screen. Each test writes files under the emulated external
 * storage and launches TrashCleanActivity. It then waits for the background scan to fill the
 * adapter, and drives taps on the clean control, its confirm dialog and the list rows. Finally it
 * checks which files remain and that a ResultActivity launch follows. setUp resets static state
 * that outlives a single test, so that activity references and the time of an earlier tap from one
 * test cannot affect the next.
 */
package com.evlavio.clean.app.fc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavio.clean.app.TestDevice;
import com.evlavio.clean.app.dialog.FileTypeDialog;
import com.evlavio.clean.app.fc.ui.result.ResultActivity;
import com.evlavio.clean.lib.utils.ActivityMonitor;
import com.evlavio.clean.lib.utils.ActivityState;
import com.evlavio.clean.lib.utils.DoubleClickGuard;
import com.evlavio.clean.lib.utils.ProcessUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TrashCleanActivityTest {
    /**
     * Set fresh in setUp before every test, and used to build the launch intent in scanned().
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Static state is not reset between tests in this class, so references collected by an
        // earlier test's activities are dropped here.
        ActivityState.activityRefs.clear();
        // Zeroing the last tap time means the first tap of this test is never taken as the second
        // half of a double tap from an earlier test.
        DoubleClickGuard.getInstance().lastClickTime = 0;
        // The monitor is registered only while ProcessUtils reports the process name as not yet
        // loaded, so repeated setUp calls do not register it again.
        if (!ProcessUtils.processNameLoaded) ActivityMonitor.register(app);
    }

    /** Runs the main looper (the scan runs on its own thread and posts back) until the condition holds. */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Each of at most 100 rounds advances the main looper clock by 100 ms and sleeps 20 ms of
        // real time, so the scan thread gets a chance to post its results. That is at most about
        // 10 s of looper time. If the condition never holds the loop simply ends, and the caller's
        // assertion reports the failure.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /**
     * The folder is named after a package that is not installed on the test device, which is the
     * case the scan treats as a removed app's leftover.
     */
    private static File leftover(int bytes) throws Exception {
        return write("Android/data/com.removed.app/files/big.bin", bytes);
    }

    private static File write(String path, int bytes) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        // Creates any missing folders on the way. An existing folder is left as it is.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes zero-filled bytes, so the file's length equals the requested count exactly.
            out.write(new byte[bytes]);
        }
        return file;
    }

    /** Taps the clean control, confirms the dialog and runs the clean until its animation hands on to the result page. */
    private static void confirmClean(TrashCleanActivity activity) throws Exception {
        // This tap only shows the confirm dialog, and idling lets its fragment attach before it is
        // looked up.
        activity.getBinding().content.cleanButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Relies on the confirm dialog being the first fragment attached to the activity.
        androidx.fragment.app.Fragment dialog = activity.getSupportFragmentManager().getFragments().get(0);
        dialog.getView().findViewById(com.evlavio.clean.mark.R.id.r).performClick();
        // The activity finishing marks the end of the clean animation and the hand-off to the
        // result page, so this is the point to stop waiting.
        idleUntil(activity::isFinishing);
    }

    private static void assertResultPageStarted(TrashCleanActivity activity) {
        assertTrue(activity.isFinishing());
        // getNextStartedActivity removes the recorded intent, so this check can be made only once
        // per launch.
        assertEquals(ResultActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * setup() runs the activity through create, start and resume, which starts the scan. The wait
     * ends at the first row, or at the idleUntil limit if the scan finds nothing.
     */
    private TrashCleanActivity scanned() throws Exception {
        TrashCleanActivity activity = Robolectric.buildActivity(TrashCleanActivity.class,
                TrashCleanActivity.LAUNCHER.createIntent(app, "")).setup().get();
        idleUntil(() -> activity.adapter.getItemCount() > 0);
        return activity;
    }

    @Test
    public void scanFindsLeftoversOfARemovedAppAndShowsTheirSize() throws Exception {
        // 2048 bytes is 2 × 1024, so the size text is expected to read 2.00, with no unit in that
        // view.
        File leftover = leftover(2048);
        TrashCleanActivity activity = scanned();

        // The one leftover folder yields exactly one row.
        assertEquals(1, activity.adapter.getItemCount());
        assertEquals("2.00", activity.getBinding().resultLayout.sizeText.getText().toString());
        assertTrue(activity.getBinding().resultLayout.cleanButton.isEnabled());
        // Scanning only lists files; nothing is removed until a clean is confirmed.
        assertTrue(leftover.exists());
    }

    @Test
    public void confirmedCleanDeletesOnlyTheListedLeftoversAndOpensTheResult() throws Exception {
        File leftover = leftover(100);
        // An APK under Download and a log under logs sit beside the leftover. Both must survive,
        // so the clean is shown to remove only what this screen's scan listed.
        File apk = write("Download/old.apk", 100);
        File log = write("logs/app.log", 100);
        TrashCleanActivity activity = scanned();

        confirmClean(activity);

        assertFalse(leftover.exists());
        assertTrue(apk.exists());
        assertTrue(log.exists());
        assertResultPageStarted(activity);
    }

    @Test
    public void leftoversTheUserUncheckedStay() throws Exception {
        File leftover = leftover(100);
        TrashCleanActivity activity = scanned();

        RecyclerView list = activity.getBinding().content.recyclerView;
        // Forces a layout pass so that view holders exist for the rows.
        TestDevice.layOut(list);
        // Unticking the only row leaves nothing selected, which disables the clean button in the
        // result layout.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(com.evlavio.clean.mark.R.id.ivCheck).performClick();
        assertFalse(activity.getBinding().resultLayout.cleanButton.isEnabled());
        // confirmClean taps the content's clean button, a different view from the disabled one.
        // The flow still reaches the result page, and the unchecked leftover survives.
        confirmClean(activity);

        assertTrue(leftover.exists());
        assertResultPageStarted(activity);
    }

    @Test
    public void openOnALeftoverOffersTheWaysToOpenIt() throws Exception {
        leftover(100);
        TrashCleanActivity activity = scanned();
        RecyclerView list = activity.getBinding().content.recyclerView;
        TestDevice.layOut(list);

        // A second layout pass follows because opening the group adds the folder row beneath it.
        list.getChildAt(0).performClick(); // the app's group opens
        TestDevice.layOut(list);
        DoubleClickGuard.getInstance().lastClickTime = 0; // no tap of an earlier test counts as a double tap
        list.getChildAt(1).performClick(); // its folder: the dialog with Open
        shadowOf(Looper.getMainLooper()).idle();
        // R.id.r is the dialog's Open button here. Its tap should bring up a FileTypeDialog
        // listing ways to open the folder.
        activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(com.evlavio.clean.mark.R.id.r).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The earlier dialog may still be among the fragments, so any match counts rather than
        // only the first fragment.
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FileTypeDialog));
    }
}
