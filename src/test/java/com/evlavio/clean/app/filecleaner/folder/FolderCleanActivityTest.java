/*
 * Drives the empty-folder screen under Robolectric against folders and files written into the
 * emulated external storage. Each test lays out a tree, opens the screen through started(), then
 * pumps the main looper with idleUntil until the status text moves on or the view model reaches
 * the wanted state. The asserts read the status line, the list adapter's count and the disk.
 * idleUntil both advances looper time and sleeps real time, so work that is not queued on the main
 * looper also gets time to post its result.
 */
package com.evlavio.clean.app.filecleaner.folder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavio.clean.app.fc.flavor.ActivityLauncher;
import com.evlavio.clean.lib.utils.ActivityMonitor;
import com.evlavio.clean.lib.utils.ProcessUtils;
import com.evlavio.clean.mark.R;
import com.qihoo.cleandroid.sdk.utils.ClearSDKUtils;
import module.ModuleFactory;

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
public class FolderCleanActivityTest {

    /** Starts the screen as its launcher does, after the cleaning SDK's set-up that the skipped main-process start-up makes. */
    private static FolderCleanActivity started() {
        Application app = RuntimeEnvironment.getApplication();
        // Guarded by the static processNameLoaded flag, so the registration is skipped in any run
        // where that flag is already true.
        if (!ProcessUtils.processNameLoaded) ActivityMonitor.register(app);
        ClearSDKUtils.setClearModule(app, ModuleFactory.create(app, ClearSDKUtils.sFunctionManager, ClearSDKUtils.sSDKAuthorizationCode));
        // setup() drives the activity through create, start and resume before get() returns it, so
        // the tests start polling on a resumed screen.
        return Robolectric.buildActivity(FolderCleanActivity.class, new ActivityLauncher(5).invoke(app, "", "")).setup().get();
    }

    @Test
    public void listsTheEmptyFoldersTheScanFinds() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        // After these steps Empty and Docs/Old hold nothing while Docs holds keep.txt, so exactly
        // two empty folders are expected.
        new File(root, "Empty").mkdirs();
        new File(root, "Docs/Old").mkdirs();
        Files.write(new File(root, "Docs/keep.txt").toPath(), "x".getBytes());

        FolderCleanActivity activity = started();
        TextView status = activity.findViewById(R.id.status);
        // Stops polling once the status no longer shows the text of R.string.fo, or after the 40
        // rounds run out.
        idleUntil(() -> !status.getText().toString().equals(activity.getString(R.string.fo)));

        assertEquals(activity.getString(R.string.th), status.getText().toString());
        RecyclerView list = activity.findViewById(R.id.list);
        // The two are Empty and Docs/Old; Docs is not counted because keep.txt is in it.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void tappingTheFoundStatusDeletesOnlyTheEmptyFoldersAndEnds() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        // Download/Empty holds only the empty folder inner, and Download keeps app.log, so one
        // path is found and the clear must leave the log alone.
        new File(root, "Download/Empty/inner").mkdirs();
        File log = new File(root, "Download/app.log");
        Files.write(log.toPath(), "x".getBytes());

        FolderCleanActivity activity = started();
        // A provider scoped to the activity returns the view model the screen already holds, not a
        // new one.
        FolderViewModel viewModel = new ViewModelProvider(activity).get(FolderViewModel.class);
        idleUntil(() -> viewModel.getState().getValue() instanceof ScanState.FoundState);
        assertEquals(1, ((ScanState.FoundState) viewModel.getState().getValue()).getPaths().size());

        // A tap on the status while the found result is shown starts the delete.
        activity.findViewById(R.id.status).performClick();
        idleUntil(() -> viewModel.getState().getValue() instanceof ScanState.ClearedState);

        // The whole Download/Empty tree goes, inner with it, and the count reported is one.
        assertFalse(new File(root, "Download/Empty").exists());
        assertTrue(log.exists());
        assertEquals(1, ((ScanState.ClearedState) viewModel.getState().getValue()).getCount());
        assertEquals("Empty folder cleaner", ((TextView) activity.findViewById(R.id.status)).getText().toString());
    }

    @Test
    public void withNoEmptyFolderTheStatusSaysSo() throws Exception {
        // Only a file sits at the root, so no folder exists to be found.
        Files.write(new File(Environment.getExternalStorageDirectory(), "keep.txt").toPath(), "x".getBytes());
        FolderCleanActivity activity = started();
        TextView status = activity.findViewById(R.id.status);
        idleUntil(() -> !status.getText().toString().equals(activity.getString(R.string.fo)));
        assertEquals("No empty folders found", status.getText().toString());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.list)).getAdapter().getItemCount());
    }

    /**
     * At most 40 rounds of 100 ms of looper time plus 20 ms of real sleep; on timeout it returns
     * without failing and the caller's asserts report it.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
