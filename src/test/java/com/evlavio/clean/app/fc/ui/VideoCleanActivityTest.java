/*
 * Robolectric tests of the video clean screen. Files written under Movies on the emulated external
 * storage are scanned by VideoCleanActivity, which shows them grouped by their top folder with a
 * total size. The second test ticks one video, confirms the clean dialog, and checks that only
 * that file is deleted and that the folder's model shrinks by its count and size. It also checks
 * that a ResultActivity launch follows. Waits advance the main looper while sleeping briefly in
 * real time, because the scan reports back from another thread.
 */
package com.evlavio.clean.app.fc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.clean.confirm.VideoClearPage;
import app.format.FileSizeFormatKt;

import com.evlavio.clean.app.TestDevice;
import com.evlavio.clean.app.fc.ui.result.ResultActivity;
import com.evlavio.clean.app.main.adapter.VideoCategoryModel;
import com.evlavio.clean.lib.utils.ActivityMonitor;
import com.evlavio.clean.lib.utils.DoubleClickGuard;
import com.evlavio.clean.lib.utils.ProcessUtils;
import com.evlavio.clean.mark.R;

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
public class VideoCleanActivityTest {

    @Test
    public void showsTheFoundVideosGroupedByTopFolder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Registers the activity monitor only if the process name is not marked loaded yet.
        if (!ProcessUtils.processNameLoaded) ActivityMonitor.register(app);
        File movies = new File(Environment.getExternalStorageDirectory(), "Movies");
        movies.mkdirs();
        Files.write(new File(movies, "a.mp4").toPath(), new byte[2048]);
        Files.write(new File(movies, "b.mkv").toPath(), new byte[2048]);
        // The text file is not a video, so it must not add its 10 bytes to the total.
        Files.write(new File(movies, "notes.txt").toPath(), new byte[10]);

        VideoCleanActivity activity = Robolectric.buildActivity(VideoCleanActivity.class,
                VideoCleanActivity.Launcher.createIntent(app, "")).setup().get();
        // Waits while the scan layout is still visible, for at most 40 rounds of 100 ms looper
        // time.
        for (int i = 0; i < 40 && activity.getBinding().scanLayout.getVisibility() == View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }

        assertEquals(View.VISIBLE, activity.getBinding().resultLayout.videoList.getVisibility());
        // Both videos are in Movies, so there is one group row.
        assertEquals(1, activity.videoAdapter.getItemCount());
        // splitSize returns the formatted size in parts. Part 0 is the number shown in sizeText,
        // here for 2048 + 2048 = 4096 bytes, without the 10-byte text file.
        assertEquals(FileSizeFormatKt.splitSize(4096L)[0], activity.getBinding().resultLayout.sizeText.getText().toString());
    }

    @Test
    public void confirmedCleanDeletesTheCheckedVideoAndOpensTheResult() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (!ProcessUtils.processNameLoaded) ActivityMonitor.register(app);
        // Zeroes the time of the last tap, so the first tap in this test is not taken as a repeat
        // of one from an earlier test.
        DoubleClickGuard.getInstance().lastClickTime = 0;
        File movies = new File(Environment.getExternalStorageDirectory(), "Movies");
        movies.mkdirs();
        File chosen = new File(movies, "a.mp4");
        File kept = new File(movies, "b.mp4");
        Files.write(chosen.toPath(), new byte[2048]);
        Files.write(kept.toPath(), new byte[1024]);

        VideoCleanActivity activity = Robolectric.buildActivity(VideoCleanActivity.class,
                VideoCleanActivity.Launcher.createIntent(app, "")).setup().get();
        idleUntil(() -> activity.getBinding().scanLayout.getVisibility() != View.VISIBLE);
        // Nothing is checked after the scan, so neither clean control is enabled yet.
        assertFalse(activity.getBinding().bottomLayout.clearButton.isEnabled());
        assertFalse(activity.getBinding().resultLayout.cleanButton.isEnabled());

        RecyclerView list = activity.getBinding().resultLayout.videoList;
        // Tapping the folder row opens it, so the two videos take positions 1 and 2.
        holder(list, 0).itemView.performClick();
        // The two videos' order is not fixed, so the one to tick is matched by its title.
        for (int i = 1; i < 3; i++) {
            TextView title = holder(list, i).itemView.findViewById(R.id.tvTitle);
            if (title.getText().toString().equals(chosen.getName())) holder(list, i).itemView.findViewById(R.id.ivCheck).performClick();
        }
        // One checked video is enough to enable the bottom clear button.
        assertTrue(activity.getBinding().bottomLayout.clearButton.isEnabled());
        // The next tap comes later than the double-tap guard's 800 ms (wall clock), as a user's would
        DoubleClickGuard.getInstance().lastClickTime = 0;
        activity.getBinding().resultLayout.cleanButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The confirm dialog is the first fragment, and R.id.r is its confirm button.
        androidx.fragment.app.Fragment dialog = activity.getSupportFragmentManager().getFragments().get(0);
        dialog.getView().findViewById(R.id.r).performClick();
        idleUntil(activity::isFinishing);

        assertFalse(chosen.exists());
        assertTrue(kept.exists());
        // After a.mp4 (2048 bytes) is removed, the folder model keeps only b.mp4, so it should
        // hold one video with a total of 1024 bytes.
        VideoCategoryModel folder = ((VideoClearPage) activity.helper).categories.get(0);
        assertEquals(1, folder.videos.size());
        assertEquals(1024L, folder.totalSize);
        assertEquals(ResultActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Lays the list out again before each lookup, since a click may have added or rebound rows.
     */
    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        TestDevice.layOut(list);
        return list.findViewHolderForAdapterPosition(position);
    }

    /**
     * At most 60 rounds, or about 6 s of looper time. It returns without failing when the
     * condition never holds.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
