/*
 * Robolectric tests that tap a view in each photo adapter and check which activity starts. Each
 * test builds the adapter as its screen would. It gets a bound view either by laying out a
 * RecyclerView or by asking an expandable adapter for a child view. It then clicks a view found by
 * id and reads the next started intent from the host activity's shadow.
 */
package app.clean.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clean.adapters.PhotoCategoryAdapter;
import app.clean.adapters.PhotoCompressGroupAdapter;
import app.clean.adapters.PhotoGroupAdapter;
import com.evlavio.clean.app.TestDevice;
import com.evlavio.clean.app.fc.ui.photo.PhotoCompressPreviewActivity;
import com.evlavio.clean.app.fc.ui.photo.PhotoSimilarListActivity;
import com.evlavio.clean.app.fc.ui.photo.PhotoSimilarPreviewActivity;
import com.evlavio.clean.lib.utils.DoubleClickGuard;
import com.evlavio.clean.mark.R;
import com.qihoo.cleandroid.sdk.MobileSmart;
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar;
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar.EnumPhotoSimilarType;
import com.qihoo.cleandroid.sdk.mobilesmart.entry.ImageInfo;
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarCategory;
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarGroupInfo;
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarItemInfo;
import com.qihoo.cleandroid.sdk.photocompress.entry.PhotoCompressImageGroupInfo;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The photo lists' taps, each on the adapter its screen builds. */
@RunWith(RobolectricTestRunner.class)
public class DispatchClickListenerTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own set-up host activity,
     * whose shadow records the intents the adapters start.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    @Before
    public void noTapJustBefore() {
        DoubleClickGuard.getInstance().lastClickTime = 0; // the previous test's tap is no double tap of this one
    }

    @Test
    public void aSimilarPhotoCategoryRowOpensItsList() {
        PhotoSimilarCategory category = new PhotoSimilarCategory(EnumPhotoSimilarType.CONTINUOUS_SHOOTING);
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(new PhotoCategoryAdapter(host, "", new ArrayList<>(Collections.singletonList(category))));
        // Measuring and laying out the list makes it create and bind its first row, so
        // getChildAt(0) finds the category.
        TestDevice.layOut(list);

        // The tap goes on the row's layoutMore view, where the adapter is expected to listen.
        list.getChildAt(0).findViewById(R.id.layoutMore).performClick();

        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(PhotoSimilarListActivity.class.getName(), next.getComponent().getClassName());
        // The started intent must carry the category's similar type as a serializable extra.
        assertEquals(EnumPhotoSimilarType.CONTINUOUS_SHOOTING, next.getSerializableExtra(""));
    }

    @Test
    public void aPhotoOfASimilarGroupOpensItsPreview() {
        PhotoSimilarItemInfo photo = new PhotoSimilarItemInfo();
        photo.imagePath = "/sdcard/DCIM/Camera/IMG_1.jpg";
        photo.similarType = EnumPhotoSimilarType.CONTINUOUS_SHOOTING;
        PhotoSimilarGroupInfo group = new PhotoSimilarGroupInfo();
        group.mItemList.add(photo);
        // The adapter takes the similar-photo interface that MobileSmart hands out for the host.
        IPhotoSimilar similar = (IPhotoSimilar) MobileSmart.getInstance(host).queryInterface(IPhotoSimilar.class);
        PhotoGroupAdapter adapter = new PhotoGroupAdapter(host, Collections.singletonList(group), 3, similar,
                EnumPhotoSimilarType.CONTINUOUS_SHOOTING, "");

        // Asks for child 0 of group 0 with a null convert view and a fresh parent, so the adapter
        // inflates and binds the photo's view without any list.
        adapter.getChildView(0, 0, true, null, new FrameLayout(host)).findViewById(R.id.ivPhoto).performClick();

        Intent next = shadowOf(host).getNextStartedActivity();
        // Only the target class is checked.
        assertEquals(PhotoSimilarPreviewActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aPhotoOfTheCompressListOpensItsPreview() {
        PhotoCompressImageGroupInfo group = new PhotoCompressImageGroupInfo();
        group.mImageList.add(new ImageInfo("/sdcard/DCIM/Camera/IMG_big.jpg", 900_000L));
        PhotoCompressGroupAdapter adapter = new PhotoCompressGroupAdapter(Collections.singletonList(group), host);

        // Here the tap goes on clickArea rather than on the photo view itself.
        adapter.getChildView(0, 0, true, null, new FrameLayout(host)).findViewById(R.id.clickArea).performClick();

        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(PhotoCompressPreviewActivity.class.getName(), next.getComponent().getClassName());
    }
}
