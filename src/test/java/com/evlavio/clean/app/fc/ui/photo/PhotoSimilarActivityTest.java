/*
 * Robolectric tests of the similar-photo pages, run with native graphics so that real JPEG data
 * can be encoded. seedThreeShots grants all-files access and writes three small JPEGs into
 * DCIM/Camera, ten seconds apart. scanThreeShots then opens PhotoSimilarActivity and waits until
 * its list has an adapter. The tests check the shot count, that two of the three are preselected
 * and one is marked best, that cancelling the delete dialog keeps every file, and that the grid,
 * list and group pages show the same selection.
 */
package com.evlavio.clean.app.fc.ui.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.view.View;

import com.evlavio.clean.app.DeviceStorage;
import com.evlavio.clean.app.cleanup.ui.photo.PhotoBaseActivity;
import com.evlavio.clean.mark.R;
import com.evlavio.clean.lib.utils.ActivityMonitor;
import com.evlavio.clean.lib.utils.ProcessUtils;
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar.EnumPhotoSimilarType;
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarItemInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import databinding.ActivityPhotoBinding;
import databinding.PhotoListBinding;
import databinding.PhotoSimilarBinding;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoSimilarActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void shotsOfOneSceneUnderDcimAreShownAsAGroup() throws Exception {
        PhotoSimilarBinding binding = scanThreeShots().getBinding();

        assertEquals(View.VISIBLE, binding.recyclerView.getVisibility());
        assertEquals(View.GONE, binding.scanningLayout.getVisibility());
        // All three seeded shots are counted.
        assertEquals("3", binding.countText.getText().toString());
        assertTrue(binding.recyclerView.getAdapter().getItemCount() > 0);
    }

    @Test
    public void aGroupOpensWithTheExtraShotsSelectedAndItsDeleteDialogIsAnswered() throws Exception {
        PhotoSimilarActivity similar = scanThreeShots();
        // as the category row's click opens it (DispatchClickListener kind 3)
        Intent intent = new Intent(similar, PhotoSimilarListActivity.class);
        // Selects the MORE_SHOOTING category for the list page, the one the three shots fall into.
        intent.putExtra("", EnumPhotoSimilarType.MORE_SHOOTING);
        PhotoSimilarListActivity list = Robolectric.buildActivity(PhotoSimilarListActivity.class, intent).setup().get();
        idle(1);
        PhotoListBinding binding = list.getBinding();

        assertEquals("Similar photos", list.getSupportActionBar().getTitle().toString());
        // Counts the selected and best-marked shots in the chosen category.
        int selected = 0, best = 0;
        for (PhotoSimilarItemInfo item : list.getSelectedCategory().getSingleList()) {
            if (item.isSelected) selected++;
            if (item.isBest) best++;
        }
        // With three shots and one best, the other two are preselected.
        assertEquals(2, selected);
        assertEquals(1, best);
        // The expandable list v holds a single group of shots.
        assertEquals(1, binding.v.getExpandableListAdapter().getGroupCount());
        assertTrue(binding.x.isShown());
        // The delete button's label counts the two selected shots.
        assertEquals("Delete 2 photos", binding.x.getText().toString());

        binding.x.performClick();
        idle(1);
        assertTrue(list.getSizeDialog().isDialogShowing());
        list.getSizeDialog().getBinding().q.performClick(); // "Cancel": the photos stay
        idle(1);
        assertFalse(list.getSizeDialog().isDialogShowing());
        // Every shot in the category must still be on disk after the cancel.
        for (PhotoSimilarItemInfo item : list.getSelectedCategory().getSingleList()) assertTrue(new File(item.imagePath).exists());
    }

    @Test
    public void gridListAndGroupPagesShowTheShotsWithTheExtraOnesSelected() throws Exception {
        seedThreeShots();
        // Each of the three pages is built from its intent and given the same checks.
        Intent[] pages = {PhotoGridActivity.createIntent(app, ""), PhotoListActivity.createIntent(app, ""),
                PhotoSimilarGroupActivity.createIntent(app, "")};
        for (Intent intent : pages) {
            // The page class is read from the intent's component, so one loop builds every page
            // type.
            PhotoBaseActivity page = (PhotoBaseActivity) Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(PhotoBaseActivity.class), intent).setup().get();
            // idle(3) runs 13 steps of 250 ms, giving each page time to load its shots.
            idle(3);
            ActivityPhotoBinding binding = page.getBinding();
            assertEquals(View.VISIBLE, binding.resultContainer.getVisibility());
            assertEquals("3", binding.countText.getText().toString());
            assertTrue(binding.selectionCount.isShown());
            assertEquals("Delete 2 photos", binding.selectionCount.getText().toString());
            // Menu item b7 must be visible on every page.
            assertTrue(page.getMenu().findItem(R.id.b7).isVisible());
        }
    }

    private PhotoSimilarActivity scanThreeShots() throws Exception {
        seedThreeShots();
        PhotoSimilarActivity activity = Robolectric.buildActivity(PhotoSimilarActivity.class,
                PhotoSimilarActivity.createIntent(app, "")).setup().get();
        // The adapter stays null until the scan result arrives. This waits at most 40 rounds of
        // idle(0), one 250 ms step each.
        for (int i = 0; i < 40 && activity.getBinding().recyclerView.getAdapter() == null; i++) idle(0);
        return activity;
    }

    private void seedThreeShots() throws Exception {
        if (!ProcessUtils.processNameLoaded) ActivityMonitor.register(app);
        // Storage is prepared before the shots are written under DCIM.
        DeviceStorage.setUp();
        // all-files access, which the storage check asks for from API 30
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage",
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        camera.mkdirs();
        // The shots are dated ten minutes in the past.
        long time = System.currentTimeMillis() - 600_000L;
        for (int i = 0; i < 3; i++) {
            File photo = new File(camera, "IMG_" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                // Widths of 32, 33 and 34 pixels make each image slightly different.
                Bitmap.createBitmap(32 + i, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            photo.setLastModified(time + i * 10_000L); // one scene, not a burst
        }
    }

    private static void idle(int seconds) throws InterruptedException {
        // Runs seconds × 4 + 1 steps of 250 ms. For example, idle(0) runs one step and idle(1)
        // runs five.
        for (int i = 0; i <= seconds * 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(20);
        }
    }
}
