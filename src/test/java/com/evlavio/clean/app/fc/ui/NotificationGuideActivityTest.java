/*
 * Covers notification cleaning from guide to result, plus the access request screen. The first
 * test runs the splash start to save the whitelist, taps through the guide to
 * PermissionRequestActivity in mode 2, grants access in Settings.Secure, and lets the listener
 * service cancel the clearable notifications before NotificationCleanActivity lists and cleans
 * them. The other tests check the listener without a whitelist, the text it caches from a styled
 * notification, that the request screen's poll thread ends on destroy, and that it returns
 * RESULT_OK at once when access is already on. The enabled-listener setting is emptied after each
 * test.
 */
package com.evlavio.clean.app.fc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Looper;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavio.clean.app.TestDevice;
import com.evlavio.clean.app.SplashActivity;
import com.evlavio.clean.app.fc.permission.PermissionRequestActivity;
import com.evlavio.clean.app.fc.service.TU3a08736c04839283d00460c0dcf21f32RBOCLEANERTHREESIXZERO;
import com.evlavio.clean.app.fc.ui.result.ResultActivity;
import com.evlavio.clean.app.scan.ui.NotificationCleanActivity;
import com.evlavio.clean.mark.R;

import app.notification.NotificationCache;

import databinding.CleanResultBinding;
import prefs.Cooldown;
import prefs.PreferenceFiles;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationGuideActivityTest {

    /** NotificationManagerCompat keeps the listener list it last read until it reads another setting. */
    @After
    public void noListenerStaysEnabled() {
        // Without the read after clearing, a later test could see the listener enabled by this one
        // still counted as enabled.
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", "");
        NotificationManagerCompat.getEnabledListenerPackages(app);
    }

    /**
     * ongoing marks a notification the listener leaves in place: of the three the first test
     * posts, the one ongoing notification is expected to remain.
     */
    private static Notification posted(Application app, String ticker, boolean ongoing) {
        return new Notification.Builder(app, "messages").setSmallIcon(R.mipmap.c5).setTicker(ticker).setOngoing(ongoing).build();
    }

    @Test
    public void guideAsksForAccessThenTheListShowsWhatTheListenerCancelledAndCleansIt() throws Exception {
        Application app = TestDevice.start();
        shadowOf(app).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        TestDevice.install(app, "com.example.chat", "Chat");
        TestDevice.install(app, "com.example.game", "Game");

        // The app's start lists the installed apps, which writes the notification whitelist the listener reads
        Robolectric.buildActivity(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        // The whitelist key must hold a value once the splash start has run.
        assertNotNull(PreferenceFiles.getString("key_user_notification_whit_list", null));

        NotificationGuideActivity guide = Robolectric.buildActivity(NotificationGuideActivity.class).setup().get();
        // The guide's actionButton starts PermissionRequestActivity for a result.
        guide.findViewById(R.id.actionButton).performClick();
        Intent permission = shadowOf(guide).getNextStartedActivityForResult().intent;
        assertEquals(PermissionRequestActivity.class.getName(), permission.getComponent().getClassName());
        // The default of 0 makes a missing mode extra fail this check instead of passing by
        // chance.
        assertEquals(2, permission.getIntExtra(PermissionRequestActivity.EXTRA_MODE_KEY, 0));

        // The user grants notification access in the system settings
        ComponentName listener = new ComponentName(app, TU3a08736c04839283d00460c0dcf21f32RBOCLEANERTHREESIXZERO.class);
        // The setting holds the flattened component name of the listener, the form the platform
        // uses; it is written before the result arrives so the guide sees access on when it
        // handles that result.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", listener.flattenToString());
        // Delivers RESULT_OK for the captured request, which sends the guide on to the
        // notification list.
        shadowOf(guide).receiveResult(permission, Activity.RESULT_OK, null);
        Intent list = shadowOf(guide).getNextStartedActivity();
        assertEquals(NotificationCleanActivity.class.getName(), list.getComponent().getClassName());
        // Handling the granted result also stores the cleaner switch as on.
        assertTrue(Cooldown.isSwitchOn());

        // The system binds the listener with two clearable notifications and an ongoing one showing
        TU3a08736c04839283d00460c0dcf21f32RBOCLEANERTHREESIXZERO service =
                Robolectric.buildService(TU3a08736c04839283d00460c0dcf21f32RBOCLEANERTHREESIXZERO.class).create().bind().get();
        shadowOf(service).addActiveNotification("com.example.chat", 1, posted(app, "Ann: see you at six", false));
        shadowOf(service).addActiveNotification("com.example.game", 2, posted(app, "Your daily reward is ready", false));
        shadowOf(service).addActiveNotification("com.example.game", 3, posted(app, "Downloading level 4", true));
        // The sweep runs off the main thread, so the test sleeps instead of idling the looper: at
        // most 50 waits of 20 ms, about one second, while more than one notification is active.
        service.onListenerConnected();
        for (int i = 0; i < 50 && service.getActiveNotifications().length > 1; i++) Thread.sleep(20);
        // Only the ongoing notification is left.
        assertEquals(1, service.getActiveNotifications().length);

        // Built from the intent the guide started, so it carries the guide's extras.
        NotificationCleanActivity clean = Robolectric.buildActivity(NotificationCleanActivity.class, list).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = ((CleanResultBinding) clean.getBinding()).recyclerView;
        // Two rows, one for each notification the listener cancelled; the ongoing one is not
        // listed.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(((CleanResultBinding) clean.getBinding()).cleanButton.isShown());

        ((CleanResultBinding) clean.getBinding()).cleanButton.performClick();
        TestDevice.runUntil(clean::isFinishing);
        // The list is emptied once the clean has run.
        assertEquals(0, rows.getAdapter().getItemCount());
        assertEquals(ResultActivity.class.getName(), shadowOf(clean).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theListenerCleansWhenNoWhitelistWasEverSaved() throws Exception {
        Application app = TestDevice.start();
        // No splash start runs in this test, so nothing writes the whitelist key and the listener
        // works without one.
        Cooldown.setSwitchOn(true);
        TU3a08736c04839283d00460c0dcf21f32RBOCLEANERTHREESIXZERO service =
                Robolectric.buildService(TU3a08736c04839283d00460c0dcf21f32RBOCLEANERTHREESIXZERO.class).create().bind().get();
        shadowOf(service).addActiveNotification("com.example.chat", 1, posted(app, "Ann: see you at six", false));

        service.onListenerConnected();
        // The single clearable notification must be cancelled.
        TestDevice.runUntil(() -> service.getActiveNotifications().length == 0);

        assertEquals(0, service.getActiveNotifications().length);
    }

    @Test
    public void theListenerKeepsAStyledTextThatTheNotificationCarries() throws Exception {
        Application app = TestDevice.start();
        Cooldown.setSwitchOn(true);
        // Emptied first so that get(0) below is this test's notification and not one cached by an
        // earlier test in the same process.
        NotificationCache.getInstance().getNotifications().clear();
        SpannableString styled = new SpannableString("Ann: see you at six");
        // Bold covers the first four characters, "Ann:", so the text carries a span.
        styled.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, 4, 0);
        Bundle extras = new Bundle();
        extras.putCharSequence("", styled);
        Notification message = new Notification.Builder(app, "messages").setSmallIcon(R.mipmap.c5).addExtras(extras).build();
        TU3a08736c04839283d00460c0dcf21f32RBOCLEANERTHREESIXZERO service =
                Robolectric.buildService(TU3a08736c04839283d00460c0dcf21f32RBOCLEANERTHREESIXZERO.class).create().bind().get();
        shadowOf(service).addActiveNotification("com.example.chat", 1, message);

        service.onListenerConnected();
        TestDevice.runUntil(() -> service.getActiveNotifications().length == 0);

        assertEquals("Ann: see you at six", NotificationCache.getInstance().getNotifications().get(0).text);
    }

    @Test
    public void theAccessRequestStopsPollingWhenItsScreenIsDestroyed() throws Exception {
        Application app = TestDevice.start();
        Intent request = new Intent(app, PermissionRequestActivity.class).putExtra(PermissionRequestActivity.EXTRA_MODE_KEY, 2);
        ActivityController<PermissionRequestActivity> controller = Robolectric.buildActivity(PermissionRequestActivity.class, request).setup();
        // The request screen starts this HandlerThread during setup to poll for access.
        HandlerThread poller = controller.get().notificationPoller.pollThread;
        assertTrue(poller.isAlive());

        // Runs the lifecycle down to destroy; join waits at most five seconds, so a thread that
        // never ends fails the check instead of hanging the test.
        controller.pause().stop().destroy();
        poller.join(5000);

        assertFalse(poller.isAlive());
    }

    @Test
    public void theAccessRequestReturnsGrantedAtOnceWhenAccessIsAlreadyOn() {
        Application app = TestDevice.start();
        ComponentName listener = new ComponentName(app, TU3a08736c04839283d00460c0dcf21f32RBOCLEANERTHREESIXZERO.class);
        // Access is turned on before the activity is built, so its first check already finds it.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", listener.flattenToString());
        Intent request = new Intent(app, PermissionRequestActivity.class).putExtra(PermissionRequestActivity.EXTRA_MODE_KEY, 2);

        PermissionRequestActivity activity = Robolectric.buildActivity(PermissionRequestActivity.class, request).setup().get();

        // The screen finishes during setup with RESULT_OK, without waiting for any poll.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
