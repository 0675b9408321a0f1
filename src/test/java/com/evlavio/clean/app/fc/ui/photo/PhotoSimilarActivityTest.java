package com.evlavio.clean.app.fc.ui.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.view.View;

import com.evlavio.clean.lib.utils.ActivityMonitor;
import com.evlavio.clean.lib.utils.ProcessUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import databinding.PhotoSimilarBinding;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoSimilarActivityTest {

    @Test
    public void shotsOfOneSceneUnderDcimAreShownAsAGroup() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (!ProcessUtils.processNameLoaded) ActivityMonitor.register(app);
        // all-files access, which the storage check asks for from API 30
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage",
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        camera.mkdirs();
        long time = System.currentTimeMillis() - 600_000L;
        for (int i = 0; i < 3; i++) {
            File photo = new File(camera, "IMG_" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(32 + i, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            photo.setLastModified(time + i * 10_000L); // one scene, not a burst
        }

        PhotoSimilarActivity activity = Robolectric.buildActivity(PhotoSimilarActivity.class,
                PhotoSimilarActivity.createIntent(app, "")).setup().get();
        PhotoSimilarBinding binding = activity.getBinding();
        for (int i = 0; i < 40 && binding.recyclerView.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(20);
        }

        assertEquals(View.VISIBLE, binding.recyclerView.getVisibility());
        assertEquals(View.GONE, binding.scanningLayout.getVisibility());
        assertEquals("3", binding.countText.getText().toString());
        assertTrue(binding.recyclerView.getAdapter().getItemCount() > 0);
    }
}
