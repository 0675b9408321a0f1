package com.evlavio.clean.app.fc.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;

import app.clean.confirm.ConfirmPresenter;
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
public class RepeatFileActivityTest {

    @Test
    public void groupsTheFilesOfEqualContentAndOffersTheirSize() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (!ProcessUtils.processNameLoaded) ActivityMonitor.register(app);
        File root = Environment.getExternalStorageDirectory();
        new File(root, "b").mkdirs();
        Files.write(new File(root, "a.txt").toPath(), "same text".getBytes());
        Files.write(new File(root, "b/a copy.txt").toPath(), "same text".getBytes());
        Files.write(new File(root, "other.txt").toPath(), "else text".getBytes());

        RepeatFileActivity activity = Robolectric.buildActivity(RepeatFileActivity.class,
                RepeatFileActivity.Launcher.createIntent(app, "")).setup().get();
        ConfirmPresenter presenter = (ConfirmPresenter) activity.helper;
        for (int i = 0; i < 40 && presenter.groupList.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }

        assertEquals(1, presenter.groupList.size());
        assertEquals(2, presenter.groupList.get(0).items.size());
        assertEquals(activity.getString(com.evlavio.clean.mark.R.string.k4) + FileSizeFormatKt.formatSize(9L),
                activity.getBinding().contentBinding.sizeText.getText().toString());
    }
}
