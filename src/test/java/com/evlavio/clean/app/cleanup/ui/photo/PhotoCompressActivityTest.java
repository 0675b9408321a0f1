/*
 * Writes one large JPEG into DCIM/Camera under device-like storage and opens PhotoCompressActivity
 * through its start helper. It waits for the screen's adapter and checks that the list has one
 * group and B reads "1". It then taps r and waits for ResultActivity to start, and checks that the
 * photo file shrank and B reads "0". Native graphics mode lets Bitmap.compress write real JPEG
 * bytes.
 */
package com.evlavio.clean.app.cleanup.ui.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;

import com.evlavio.clean.app.DeviceStorage;
import com.evlavio.clean.app.fc.ui.result.ResultActivity;
import com.evlavio.clean.lib.utils.ActivityMonitor;
import com.evlavio.clean.lib.utils.ProcessUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import databinding.ActivityPhotoCompressBinding;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoCompressActivityTest {

    @Test
    public void aLargePhotoIsListedCompressedSmallerAndTheResultOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (!ProcessUtils.processNameLoaded) ActivityMonitor.register(app);
        // DeviceStorage.setUp makes the external root also the public folder root, so DCIM under
        // it is where a device keeps camera photos.
        File photo = new File(DeviceStorage.setUp(), "DCIM/Camera/IMG_big.jpg");
        photo.getParentFile().mkdirs();
        int[] pixels = new int[600 * 600];
        Random random = new Random(1);
        // The mask sets alpha fully opaque and the random value fills 24 bits of colour. Noise
        // compresses poorly, so the quality-100 JPEG is large, leaving room for recompression to
        // shrink it. Seed 1 gives the same image on every run.
        for (int i = 0; i < pixels.length; i++) pixels[i] = 0xFF000000 | random.nextInt(0x1000000);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(pixels, 600, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        long before = photo.length();

        AppCompatActivity caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PhotoCompressActivity.start(caller, "", "");
        PhotoCompressActivity activity = Robolectric.buildActivity(PhotoCompressActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        ActivityPhotoCompressBinding binding = activity.getBinding();
        // The loop allows up to 40 rounds, about 10 s of looper time, for the scan to produce an
        // adapter.
        for (int i = 0; i < 40 && activity.getAdapter() == null; i++) idle();

        assertEquals(View.GONE, binding.p.getVisibility());
        assertTrue(binding.x.isShown());
        assertEquals(1, activity.getAdapter().getGroupCount());
        assertEquals("1", binding.B.getText().toString());
        assertTrue(binding.r.isShown() && binding.r.isEnabled());
        // The button text is checked only by its prefix, because the size that follows it depends
        // on the encoded file.
        assertTrue(binding.r.getText().toString().startsWith("Free up "));

        binding.r.performClick();
        Intent result = null;
        // The loop polls, up to 40 rounds, until the screen starts its next activity after the
        // tap.
        for (int i = 0; i < 40 && result == null; i++) {
            idle();
            result = shadowOf(activity).getNextStartedActivity();
        }

        assertNotNull(result);
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        // The message shows both sizes if the file did not shrink.
        assertTrue(photo.length() + " < " + before, photo.length() < before);
        assertEquals("0", binding.B.getText().toString());
    }

    /**
     * Each call advances the main looper by 250 ms and then sleeps 20 ms, so background work can
     * finish.
     */
    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        Thread.sleep(20);
    }
}
