/*
 * Checks that PermissionGuideActivity shows, in messageText, the string it was started with under
 * EXTRA_MESSAGE_KEY.
 */
package com.evlavio.clean.app.fc.permission;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import com.evlavio.clean.lib.utils.ContextHolder;
import databinding.ActivityPermissionGuideBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PermissionGuideActivityTest {

    @Test
    public void bindsItsLayoutAndShowsTheHintItWasStartedWith() {
        // The static application context is set before the activity is built, for any code it
        // reaches through ContextHolder.
        ContextHolder.appContext = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PermissionGuideActivity.class)
                .putExtra(PermissionGuideActivity.EXTRA_MESSAGE_KEY, "Allow file access");

        PermissionGuideActivity activity = Robolectric.buildActivity(PermissionGuideActivity.class, intent).setup().get();

        // getBinding is not declared as ActivityPermissionGuideBinding, so the cast is needed to
        // reach messageText; it throws ClassCastException if the activity binds another layout.
        ActivityPermissionGuideBinding binding = (ActivityPermissionGuideBinding) activity.getBinding();
        assertEquals("Allow file access", binding.messageText.getText().toString());
    }
}
