/*
 * Writes files with equal and unequal contents to external storage, runs the duplicate-file scan,
 * and checks the groups it forms, the size it offers, deletion through the confirm dialog, and
 * select-all toggling. scanned builds the activity and waits on the presenter's group list, and
 * idleUntil pumps the looper for the background work; files must be written before scanned is
 * called because the scan starts during setup.
 */
package com.evlavio.clean.app.fc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;

import app.clean.confirm.ConfirmPresenter;
import app.format.FileSizeFormatKt;
import com.evlavio.clean.app.fc.ui.result.ResultActivity;
import com.evlavio.clean.lib.utils.ActivityMonitor;
import com.evlavio.clean.lib.utils.DoubleClickGuard;
import com.evlavio.clean.lib.utils.ProcessUtils;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RepeatFileActivityTest {

    /**
     * Up to 60 rounds, each advancing the main looper clock by 100 ms and sleeping 20 ms of real
     * time so background threads can post results; it stops early once done is true and returns
     * quietly on timeout, leaving the caller's asserts to report the failure.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /**
     * Registers the activity monitor once, clears the double-click guard's last click time so the
     * test's own clicks are not dropped, then builds the activity and waits until the presenter
     * has at least one group.
     */
    private static RepeatFileActivity scanned() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (!ProcessUtils.processNameLoaded) ActivityMonitor.register(app);
        DoubleClickGuard.getInstance().lastClickTime = 0;
        RepeatFileActivity activity = Robolectric.buildActivity(RepeatFileActivity.class,
                RepeatFileActivity.Launcher.createIntent(app, "")).setup().get();
        // helper is cast to ConfirmPresenter to read its groups; the cast fails if the activity
        // uses another presenter.
        ConfirmPresenter presenter = (ConfirmPresenter) activity.helper;
        idleUntil(() -> !presenter.groupList.isEmpty());
        return activity;
    }

    @Test
    public void groupsTheFilesOfEqualContentAndOffersTheirSize() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        new File(root, "b").mkdirs();
        // a.txt and b/a copy.txt hold the same nine bytes; other.txt also holds nine bytes with
        // different content, so a group can only come from equal content, not equal size.
        Files.write(new File(root, "a.txt").toPath(), "same text".getBytes());
        Files.write(new File(root, "b/a copy.txt").toPath(), "same text".getBytes());
        Files.write(new File(root, "other.txt").toPath(), "else text".getBytes());

        RepeatFileActivity activity = scanned();
        ConfirmPresenter presenter = (ConfirmPresenter) activity.helper;

        // One group holding the two equal files; other.txt stays out.
        assertEquals(1, presenter.groupList.size());
        assertEquals(2, presenter.groupList.get(0).items.size());
        // The text is string k4 followed by formatSize(9L): nine bytes is one copy, not the
        // group's 18, so only one of the two copies is offered.
        assertEquals(activity.getString(com.evlavio.clean.mark.R.string.k4) + FileSizeFormatKt.formatSize(9L),
                activity.getBinding().contentBinding.sizeText.getText().toString());
    }

    @Test
    public void confirmedCleanDeletesTheSelectedCopiesAndOpensTheResult() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File older = new File(root, "report.pdf");
        File newer = new File(root, "Documents/report copy.pdf");
        newer.getParentFile().mkdirs();
        Files.write(older.toPath(), "same report".getBytes());
        Files.write(newer.toPath(), "same report".getBytes());
        // The older copy gets the earlier timestamp; the asserts expect it to be deleted and the
        // newer one kept.
        older.setLastModified(1_600_000_000_000L);
        newer.setLastModified(1_700_000_000_000L);

        RepeatFileActivity activity = scanned();
        // Clicking the size text opens a dialog fragment; running the looper commits it before its
        // view is read.
        activity.getBinding().contentBinding.sizeText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the first attached fragment as the dialog, so this relies on no other fragment
        // being attached.
        androidx.fragment.app.Fragment dialog = activity.getSupportFragmentManager().getFragments().get(0);
        dialog.getView().findViewById(com.evlavio.clean.mark.R.id.r).performClick();
        idleUntil(activity::isFinishing);

        // The older copy is gone and the newer one remains.
        assertFalse(older.exists());
        assertTrue(newer.exists());
        assertEquals(ResultActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void selectAllLeavesTheNewestCopyOfEachGroupAndASecondTapClearsIt() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File[] files = {new File(root, "a.txt"), new File(root, "a copy.txt"), new File(root, "b.txt"), new File(root, "b copy.txt")};
        for (int i = 0; i < files.length; i++) {
            // Files 0 and 1 get "same text" (9 bytes) and files 2 and 3 "other text" (10 bytes),
            // forming two groups.
            Files.write(files[i].toPath(), (i < 2 ? "same text" : "other text").getBytes());
            // i % 2 * 1000 makes each odd-indexed file 1000 ms newer, so a copy.txt and b copy.txt
            // are the newest of their groups.
            files[i].setLastModified(1_600_000_000_000L + i % 2 * 1000);
        }
        RepeatFileActivity activity = scanned();
        ConfirmPresenter presenter = (ConfirmPresenter) activity.helper;

        activity.getBinding().selectBar.selectAllText.performClick();
        // Select all picks the older copy in each group: 9 + 10 = 19 bytes.
        assertEquals(19L, presenter.calcSelectedSize());
        activity.getBinding().selectBar.selectAllText.performClick();
        // A second tap clears the selection to 0 and disables the size text, so nothing can be
        // cleaned with nothing selected.
        assertEquals(0L, presenter.calcSelectedSize());
        assertFalse(activity.getBinding().contentBinding.sizeText.isEnabled());
        // A third tap selects again, so the clean below removes the older copies.
        activity.getBinding().selectBar.selectAllText.performClick();

        activity.getBinding().contentBinding.sizeText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(com.evlavio.clean.mark.R.id.r).performClick();
        idleUntil(activity::isFinishing);
        // Files 0 and 2, the older copies, are deleted; files 1 and 3, the newest, remain.
        assertFalse(files[0].exists());
        assertTrue(files[1].exists());
        assertFalse(files[2].exists());
        assertTrue(files[3].exists());
    }
}
