/*
 * Checks where a tap on a push notification leads. The first test builds a notification and reads
 * the intents saved in its content PendingIntent: main screen, virus scan screen, then splash. The
 * second test grants permission, marks the policy agreed, initializes PushManager, posts a
 * notification, starts the splash from the last saved intent and pumps the looper until the splash
 * starts the main screen.
 */
package com.evlavio.clean.app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.evlavio.clean.app.SplashActivity;
import com.evlavio.clean.app.fc.ui.VirusScanActivity;
import com.evlavio.clean.app.main.ToolsActivity;
import com.evlavio.clean.lib.utils.ActivityMonitor;
import com.evlavio.clean.lib.utils.ActivityState;
import com.evlavio.clean.lib.utils.ContextHolder;
import com.evlavio.clean.lib.utils.ProcessUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.PreferenceFiles;

@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {
    @Test
    public void pushClickOpensMainScreenThenFeatureScreenThenSplash() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.appContext = app;
        // Empty fields and zero ids are enough here, since only the intent stack is checked.
        PushMessage message = new PushMessage("", 0L, new PushMessage.PushPayload(0, "", ""), "");
        Notification n = NotificationHelper.buildNotification(app, message, "push", "", false).build();

        // A PendingIntent built from several intents keeps them in order, with the last one opened
        // on top.
        Intent[] stack = shadowOf(n.contentIntent).getSavedIntents();
        assertEquals(3, stack.length);
        assertEquals(ToolsActivity.class.getName(), stack[0].getComponent().getClassName());
        assertEquals(VirusScanActivity.class.getName(), stack[1].getComponent().getClassName());
        assertEquals(SplashActivity.class.getName(), stack[2].getComponent().getClassName());
    }

    @Test
    public void postedPushOpensTheSplashWhichGoesOnToTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.appContext = app;
        // Empties the static activity list that earlier tests in the same JVM may have filled.
        ActivityState.activityRefs.clear();
        if (!ProcessUtils.processNameLoaded) ActivityMonitor.register(app);
        // The notification permission, under its hidden name
        shadowOf(app).grantPermissions("");
        // Stored in the default group, as the null group argument selects.
        PreferenceFiles.putBoolean("key_user_is_agree_policy_and_terms", null, true);
        PushManager.INSTANCE.initialize(app);

        // Posting stores its time stamp as a long under the key the splash reads as an int
        assertTrue(PushManager.INSTANCE.showNotification("", ""));
        Notification posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        Intent[] stack = shadowOf(posted.contentIntent).getSavedIntents();
        // The last saved intent is the one shown on top, so the splash is started from it.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, stack[stack.length - 1]).setup().get();
        Intent next = null;
        // Up to 40 rounds of 250 ms of looper time, about 10 s, waiting for the splash to start
        // its next screen.
        for (int i = 0; i < 40 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(ToolsActivity.class.getName(), next.getComponent().getClassName());
    }
}
