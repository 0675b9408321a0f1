/*
 * Gets the battery entry's intent from BatteryFuncRegistry and checks that it targets
 * BatteryInfoActivity. It then builds that activity and checks that the first row is shown and
 * that the first and fourth row labels match their string resources.
 */
package com.evlavio.clean.app.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.evlavio.clean.app2.BatteryFuncRegistry;
import com.evlavio.clean.lib.utils.ActivityMonitor;
import com.evlavio.clean.lib.utils.ProcessUtils;
import com.evlavio.clean.mark.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BatteryInfoActivityTest {

    @Test
    public void registryEntryOpensTheBatteryScreenWithItsFourRows() {
        Application app = RuntimeEnvironment.getApplication();
        // The registration happens only while the process name is not loaded, so it is not done
        // twice.
        if (!ProcessUtils.processNameLoaded) ActivityMonitor.register(app);
        // Hidden keys are all "" here, so every key names the first entry: the battery screen
        Intent intent = BatteryFuncRegistry.INSTANCE.forKey("").getIntentFactory().invoke(app, "", "");
        assertEquals(BatteryInfoActivity.class.getName(), intent.getComponent().getClassName());
        BatteryInfoActivity activity = Robolectric.buildActivity(BatteryInfoActivity.class, intent).setup().get();
        // The looper is idled so that work the screen posts during setup has run before the rows
        // are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.getBinding2().firstRow.getRoot().isShown());
        // The expected text is read from the resource, so the check follows whatever the resource
        // holds.
        assertEquals(app.getText(R.string.aw).toString(), activity.getBinding2().firstRow.label.getText().toString());
        assertEquals(app.getText(R.string.bf).toString(), activity.getBinding2().fourthRow.label.getText().toString());
    }
}
