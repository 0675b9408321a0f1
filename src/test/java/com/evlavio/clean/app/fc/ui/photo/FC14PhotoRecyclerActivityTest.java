/*
 * Robolectric test of the photo recycle bin page. A plain caller activity starts it through
 * FC14PhotoRecyclerActivity.start, and the bin is built from the intent Robolectric recorded. With
 * no records the bin shows its empty layout and hides both action buttons.
 */
package com.evlavio.clean.app.fc.ui.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;

import com.evlavio.clean.app.DeviceStorage;
import com.evlavio.clean.lib.utils.ActivityMonitor;
import com.evlavio.clean.lib.utils.ProcessUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import t6.PhotoRecyclerBinding;

@RunWith(RobolectricTestRunner.class)
public class FC14PhotoRecyclerActivityTest {

    @Test
    public void anEmptyBinOpensOnItsEmptyStateAndOffersNoRestoreOrDelete() {
        Application app = RuntimeEnvironment.getApplication();
        if (!ProcessUtils.processNameLoaded) ActivityMonitor.register(app);
        DeviceStorage.setUp();
        // start needs an activity to launch from, and Robolectric records the intent instead of
        // opening the bin.
        AppCompatActivity caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FC14PhotoRecyclerActivity.start(caller, "", "");
        FC14PhotoRecyclerActivity bin = Robolectric.buildActivity(FC14PhotoRecyclerActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // One second of looper time lets the bin finish loading before its views are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        PhotoRecyclerBinding binding = bin.getBinding();

        assertEquals("Recycle bin", bin.getSupportActionBar().getTitle().toString());
        // the bin's records sit under a path built from hidden names, so it stays empty here
        assertTrue(binding.emptyView.emptyLayout.isShown());
        // Both buttons stay hidden because there is nothing to restore or delete.
        assertFalse(binding.cleanButton.isShown());
        assertFalse(binding.deleteButton.isShown());
    }
}
