/*
 * Posts the resident notification through ForegroundNotifier and reads it back from Robolectric's
 * shadow NotificationManager under id 8001. The first test inflates both the collapsed and the
 * expanded form and checks that each of the four buttons has an image and is visible. The second
 * test shows that a refresh takes the notification down again. Each test sets
 * ContextHolder.appContext before any notifier call.
 */
package app.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Notification;
import android.app.NotificationManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViews;
import com.evlavio.clean.mark.R;
import com.evlavio.clean.lib.utils.ContextHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The resident notification: its second form is built from its layouts and posted under id 8001. */
@RunWith(RobolectricTestRunner.class)
public class ForegroundNotifierTest {
    @Test
    public void stateOnePostsTheResidentNotification() {
        ContextHolder.appContext = RuntimeEnvironment.getApplication();

        ForegroundNotifier.INSTANCE.startForegroundNotification(null, 1);

        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        Notification posted = Shadows.shadowOf(manager).getNotification(8001);
        assertNotNull(posted);
        // A non-zero result of the mask means the foreground-service flag is set on the posted
        // notification.
        assertNotEquals(0, posted.flags & Notification.FLAG_FOREGROUND_SERVICE);
        // both forms show their four buttons: junk, boost, notification cleaner, antivirus
        for (RemoteViews form : new RemoteViews[]{posted.contentView, posted.bigContentView}) {
            // apply inflates the RemoteViews into real views under a throwaway FrameLayout, so
            // findViewById can reach the buttons.
            View shown = form.apply(RuntimeEnvironment.getApplication(), new FrameLayout(RuntimeEnvironment.getApplication()));
            for (int id : new int[]{R.id.ne, R.id.nb, R.id.nd, R.id.nc}) {
                // If a form lacks one of the ids, button is null and the next line fails with a
                // NullPointerException instead of an assertion.
                ImageView button = shown.findViewById(id);
                assertNotNull(button.getDrawable());
                assertEquals(View.VISIBLE, button.getVisibility());
            }
        }
    }

    @Test
    public void aRefreshWithNothingToShowTakesTheResidentNotificationDown() {
        ContextHolder.appContext = RuntimeEnvironment.getApplication();
        ForegroundNotifier.INSTANCE.startForegroundNotification(null, 1);

        // The refresh must follow the start, so that there is a posted notification for it to
        // remove.
        ForegroundNotifier.refreshNotification(); // the cleaner's switch is off and no update is due

        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertNull(Shadows.shadowOf(manager).getNotification(8001));
    }
}
