/*
 * Checks that DeviceInfoActivity, built with the intent from ActivityLauncher(1), stays open and
 * shows its recyclerView after setup.
 */
package com.evlavio.clean.app.fc.device.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.evlavio.clean.app.fc.flavor.ActivityLauncher;
import com.evlavio.clean.lib.utils.ActivityMonitor;
import com.evlavio.clean.lib.utils.ProcessUtils;
import com.evlavio.clean.mark.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoActivityTest {

    @Test
    public void opensFromItsLauncherAndShowsItsLayout() {
        Application app = RuntimeEnvironment.getApplication();
        // The application's activity monitor is registered only while
        // ProcessUtils.processNameLoaded is still false; other tests in this suite use the same
        // guard before building activities.
        if (!ProcessUtils.processNameLoaded) ActivityMonitor.register(app);
        // The launcher supplies the intent and its extras; buildActivity still names
        // DeviceInfoActivity itself, so the component in the intent does not decide which class is
        // built.
        Intent intent = new ActivityLauncher(1).invoke(app, "", "");
        DeviceInfoActivity activity = Robolectric.buildActivity(DeviceInfoActivity.class, intent).setup().get();
        // Runs work posted during setup, so the list's state is final before it is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.isFinishing());
        // isShown is true only if the view and all its ancestors are visible and attached to a
        // window, so this checks the whole layout and not just the list.
        assertTrue(activity.findViewById(R.id.recyclerView).isShown());
    }
}
