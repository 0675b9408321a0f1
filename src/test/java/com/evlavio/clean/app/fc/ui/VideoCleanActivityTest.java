package com.evlavio.clean.app.fc.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import app.format.FileSizeFormatKt;

import com.evlavio.clean.lib.utils.ActivityMonitor;
import com.evlavio.clean.lib.utils.ProcessUtils;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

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
        if (!ProcessUtils.processNameLoaded) ActivityMonitor.register(app);
        File movies = new File(Environment.getExternalStorageDirectory(), "Movies");
        movies.mkdirs();
        Files.write(new File(movies, "a.mp4").toPath(), new byte[2048]);
        Files.write(new File(movies, "b.mkv").toPath(), new byte[2048]);
        Files.write(new File(movies, "notes.txt").toPath(), new byte[10]);

        VideoCleanActivity activity = Robolectric.buildActivity(VideoCleanActivity.class,
                VideoCleanActivity.Launcher.createIntent(app, "")).setup().get();
        for (int i = 0; i < 40 && activity.getBinding().scanLayout.getVisibility() == View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }

        assertEquals(View.VISIBLE, activity.getBinding().resultLayout.videoList.getVisibility());
        assertEquals(1, activity.videoAdapter.getItemCount());
        assertEquals(FileSizeFormatKt.splitSize(4096L)[0], activity.getBinding().resultLayout.sizeText.getText().toString());
    }
}
