package com.evlavio.clean.app.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;

import com.evlavio.clean.app.SplashActivity;
import com.evlavio.clean.app.fc.ui.VirusScanActivity;
import com.evlavio.clean.app.main.ToolsActivity;
import com.evlavio.clean.lib.utils.ContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {
    @Test
    public void pushClickOpensMainScreenThenFeatureScreenThenSplash() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.appContext = app;
        PushMessage message = new PushMessage("", 0L, new PushMessage.PushPayload(0, "", ""), "");
        Notification n = NotificationHelper.buildNotification(app, message, "push", "", false).build();

        Intent[] stack = shadowOf(n.contentIntent).getSavedIntents();
        assertEquals(3, stack.length);
        assertEquals(ToolsActivity.class.getName(), stack[0].getComponent().getClassName());
        assertEquals(VirusScanActivity.class.getName(), stack[1].getComponent().getClassName());
        assertEquals(SplashActivity.class.getName(), stack[2].getComponent().getClassName());
    }
}
