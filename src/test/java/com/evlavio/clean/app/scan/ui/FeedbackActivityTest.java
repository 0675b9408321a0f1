/*
 * Opens the feedback screen with no share target prepared and checks that the first activity it
 * starts is the system chooser, wrapping a mail intent whose text includes
 * ShareTargetManager.deviceInfo.
 */
package com.evlavio.clean.app.scan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.evlavio.clean.app.tool.ShareTargetManager;
import com.evlavio.clean.lib.utils.ContextHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void withNoShareTargetItOffersTheMailChooserWithTheDeviceReport() {
        ContextHolder.appContext = RuntimeEnvironment.getApplication();

        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();

        // The chooser's target intent is carried inside its EXTRA_INTENT extra, read on the next
        // line.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(mail.getStringExtra("").contains(ShareTargetManager.deviceInfo));
    }
}
