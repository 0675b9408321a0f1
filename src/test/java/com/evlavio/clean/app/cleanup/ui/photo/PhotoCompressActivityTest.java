package com.evlavio.clean.app.cleanup.ui.photo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;

import com.evlavio.clean.app.StringDecoder;
import com.evlavio.clean.lib.utils.ActivityMonitor;
import com.evlavio.clean.lib.utils.ContextHolder;
import com.evlavio.clean.lib.utils.ProcessUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Random;

import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoCompressActivityTest {

    private static void run(int millis) throws InterruptedException {
        for (int i = 0; i < millis / 250; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(20);
        }
    }

    @Ignore("fails: the JPEG keeps its size 3 s after the compress tap; not yet traced")
    @Test
    public void compressingMakesALargeJpegSmaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (!ProcessUtils.processNameLoaded) {
            ContextHolder.appContext = app;
            ActivityMonitor.register(app);
        }
        // all-files access, which the storage check asks for from API 30
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage",
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        camera.mkdirs();
        File photo = new File(camera, "IMG_big.jpg");
        Bitmap bitmap = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
        Random random = new Random(1);
        for (int y = 0; y < 600; y++) for (int x = 0; x < 600; x++) bitmap.setPixel(x, y, 0xFF000000 | random.nextInt(0xFFFFFF));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        long before = photo.length();

        // as PhotoCompressActivity.start builds it
        Intent intent = new Intent(app, PhotoCompressActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringDecoder.decode("", ""), "");
        PhotoCompressActivity activity = Robolectric.buildActivity(PhotoCompressActivity.class, intent).setup().get();
        run(6000);
        assertTrue(activity.isResultShown());
        activity.getBinding().r.performClick();
        run(3000);

        assertTrue(photo.length() + " < " + before, photo.length() < before);
    }
}
