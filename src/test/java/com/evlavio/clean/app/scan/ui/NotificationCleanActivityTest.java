/*
 * Opens the notification-clean screen with one entry in the shared NotificationCache, which is
 * written field by field into a Parcel and read back through NotificationEntry's parcel
 * constructor. One test taps the clean button and expects it disabled. The other lays the list
 * out, taps its first row and expects both the adapter and the cache to be empty. Because the
 * cache is a process-wide singleton, emptyTheCache clears it after each test.
 */
package com.evlavio.clean.app.scan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.os.Parcel;
import androidx.recyclerview.widget.RecyclerView;

import app.notification.NotificationCache;
import app.notification.NotificationEntry;
import com.evlavio.clean.app.TestDevice;
import com.evlavio.clean.lib.utils.ActivityMonitor;
import com.evlavio.clean.lib.utils.DoubleClickGuard;
import com.evlavio.clean.lib.utils.ProcessUtils;
import databinding.CleanResultBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationCleanActivityTest {

    @After
    public void emptyTheCache() {
        NotificationCache.getInstance().getNotifications().clear();
    }

    @Test
    public void theCleanButtonStartsCleaningTheListedNotifications() {
        CleanResultBinding binding = openOnOneCachedNotification();

        binding.cleanButton.performClick();

        // The button is disabled as soon as it is clicked.
        assertFalse(binding.cleanButton.isEnabled());
    }

    @Test
    public void tappingANotificationTakesItOffTheList() {
        CleanResultBinding binding = openOnOneCachedNotification();
        RecyclerView list = binding.recyclerView;
        // Rows exist only after layout, so getChildAt(0) needs this step.
        TestDevice.layOut(list);

        DoubleClickGuard.getInstance().lastClickTime = 0; // no tap of an earlier test counts as a double tap
        list.getChildAt(0).performClick();

        assertEquals(0, list.getAdapter().getItemCount());
        // The tap removes the entry from the shared cache as well, not only from the adapter.
        assertEquals(0, NotificationCache.getInstance().getNotifications().size());
    }

    private static CleanResultBinding openOnOneCachedNotification() {
        Application app = RuntimeEnvironment.getApplication();
        if (!ProcessUtils.processNameLoaded) ActivityMonitor.register(app);
        // a notification the listener service cancelled and cached: package, tag, id, title, text, time, no intent
        Parcel parcel = Parcel.obtain();
        // The write order has to match the order the parcel constructor reads fields in, since a
        // Parcel holds no field names.
        parcel.writeString("com.example.chat");
        parcel.writeString(null);
        parcel.writeInt(1);
        parcel.writeString("Chat");
        parcel.writeString("New message");
        parcel.writeLong(System.currentTimeMillis());
        parcel.writeParcelable(null, 0);
        // Rewinds to the start; without it the constructor would read past the last write.
        parcel.setDataPosition(0);
        NotificationCache.getInstance().getNotifications().add(new NotificationEntry(parcel));

        NotificationCleanActivity activity = Robolectric.buildActivity(NotificationCleanActivity.class).setup().get();
        return activity.getBinding();
    }
}
