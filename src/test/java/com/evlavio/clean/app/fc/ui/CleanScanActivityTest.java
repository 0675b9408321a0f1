/*
 * Writes 1000-byte files of several kinds and an empty folder to external storage, runs the clean
 * scan, unchecks the APK category, cleans, and checks which files were deleted, that the list
 * emptied and that ResultActivity started.
 */
package com.evlavio.clean.app.fc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavio.clean.app.TestDevice;
import com.evlavio.clean.app.fc.ui.result.ResultActivity;
import com.evlavio.clean.lib.utils.ActivityMonitor;
import com.evlavio.clean.lib.utils.DoubleClickGuard;
import com.evlavio.clean.lib.utils.ProcessUtils;
import com.evlavio.clean.mark.R;
import com.qihoo.cleandroid.sdk.utils.ClearSDKUtils;
import module.ModuleFactory;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CleanScanActivityTest {

    /**
     * Creates the parent folders, writes 1000 zero bytes so each file has a nonzero size for the
     * scan, and returns the File for the existence checks at the end; an existing file is
     * overwritten.
     */
    private static File write(String path) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[1000]);
        }
        return file;
    }

    @Test
    public void cleansTheCategoriesLeftCheckedAndOpensTheResult() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (!ProcessUtils.processNameLoaded) ActivityMonitor.register(app);
        // Gives the clear SDK a module built from its static function manager and authorization
        // code before the activity is created, since the scan runs on the module that is set.
        ClearSDKUtils.setClearModule(app, ModuleFactory.create(app, ClearSDKUtils.sFunctionManager, ClearSDKUtils.sSDKAuthorizationCode));
        // Zeroes the guard's last click time, so a click from an earlier test in the same process
        // cannot fall within its window and be dropped.
        DoubleClickGuard.getInstance().lastClickTime = 0;
        File apk = write("Download/old.apk");
        File log = write("logs/app.log");
        File tmp = write("temp/x.tmp");
        // A file under another package's Android/data folder; the test expects it to survive the
        // clean.
        File leftover = write("Android/data/com.removed.app/files/big.bin");
        // An empty folder, which the test expects the clean to remove.
        File empty = new File(Environment.getExternalStorageDirectory(), "EmptyA");
        empty.mkdirs();

        // As CleanScanActivity.start puts the caller's label; the scan runs for a label other than the hidden one.
        Intent intent = CleanScanActivity.createIntent(app, "").putExtra(ui.BaseActivity.Companion.getEXTRA_KEY(), "home");
        CleanScanActivity activity = Robolectric.buildActivity(CleanScanActivity.class, intent).setup().get();
        // The scan is taken as done once cleanButton's text is longer than string R.string.k4
        // alone.
        TestDevice.runUntil(() -> activity.getBinding().cleanButton.getText().length() > activity.getString(R.string.k4).length());

        RecyclerView list = activity.getBinding().recyclerView;
        // Five categories are expected from the files written above.
        assertEquals(5, list.getAdapter().getItemCount());
        TestDevice.layOut(list);
        assertEquals("APK files", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.titleText)).getText().toString());
        CheckBox apkBox = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkBox);
        // The box is marked pressed before the click, so a listener that tells user taps from
        // programmatic changes by isPressed treats this as a tap.
        apkBox.setPressed(true);
        apkBox.performClick();

        activity.getBinding().actionButton.performClick();
        TestDevice.runUntil(activity::isFinishing);

        // The unchecked APK survives, the log, temp file and empty folder go, and the Android/data
        // leftover stays.
        assertTrue(apk.exists());
        assertFalse(log.exists());
        assertFalse(tmp.exists());
        assertFalse(empty.exists());
        assertTrue(leftover.exists());
        // The adapter is emptied once the clean is done.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(ResultActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
