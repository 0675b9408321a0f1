package com.evlavio.clean.app.filecleaner.folder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FolderCleanActivityTest {

    @Test
    public void listsTheEmptyFoldersTheScanFinds() throws Exception {
        FolderCleanActivity activity = openOnScannedFolders();

        RecyclerView list = activity.findViewById(R.id.list);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void tappingTheStatusDeletesTheFoldersFound() throws Exception {
        FolderCleanActivity activity = openOnScannedFolders();

        activity.findViewById(R.id.status).performClick();
        for (int i = 0; i < 40 && !(activity.getViewModel().getState().getValue() instanceof ScanState.ClearedState); i++) idle();

        File root = Environment.getExternalStorageDirectory();
        assertFalse(new File(root, "Empty").exists());
        assertFalse(new File(root, "Docs/Old").exists());
        assertTrue(new File(root, "Docs/keep.txt").exists());
    }

    private FolderCleanActivity openOnScannedFolders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (!ProcessUtils.processNameLoaded) ActivityMonitor.register(app);
        ClearSDKUtils.setClearModule(app, ModuleFactory.create(app, ClearSDKUtils.sFunctionManager, ClearSDKUtils.sSDKAuthorizationCode));
        File root = Environment.getExternalStorageDirectory();
        new File(root, "Empty").mkdirs();
        new File(root, "Docs/Old").mkdirs();
        Files.write(new File(root, "Docs/keep.txt").toPath(), "x".getBytes());

        FolderCleanActivity activity = Robolectric.buildActivity(FolderCleanActivity.class,
                new ActivityLauncher(5).invoke(app, "", "")).setup().get();
        TextView status = activity.findViewById(R.id.status);
        for (int i = 0; i < 40 && status.getText().toString().equals(activity.getString(R.string.fo)); i++) idle();
        assertEquals(activity.getString(R.string.th), status.getText().toString());
        return activity;
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(20);
    }
}
