/*
 * Takes the activity that ToolStatusViewModel.DefaultArgs.notifyUpdate starts, builds
 * PushSettingsActivity from that intent, and checks that its five switch rows are visible and
 * titled. It then taps the first row's switch and checks that both the row's selection and a
 * stored preference change.
 */
package com.evlavio.clean.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import app.cards.ToolStatusViewModel;
import com.evlavio.clean.app.scan.ui.SwitcherItemView;
import com.evlavio.clean.lib.utils.ContextHolder;
import com.evlavio.clean.mark.R;
import databinding.PushSettingsBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.PreferenceFiles;

@RunWith(RobolectricTestRunner.class)
public class PushSettingsActivityTest {
    @Test
    public void opensWithItsRowsAndATapFlipsTheToolbarSwitchAndItsSetting() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.appContext = app;
        // The screen is built from the intent this call starts, so the test depends on
        // notifyUpdate starting this activity.
        ToolStatusViewModel.DefaultArgs.notifyUpdate();
        Intent started = shadowOf(app).getNextStartedActivity();
        PushSettingsActivity activity = Robolectric.buildActivity(PushSettingsActivity.class, started).setup().get();
        PushSettingsBinding binding = activity.getBinding();

        for (SwitcherItemView row : new SwitcherItemView[] {binding.p, binding.q, binding.r, binding.t, binding.u}) {
            assertEquals(View.VISIBLE, row.getVisibility());
            // The title is trimmed, so a title of only whitespace also fails.
            assertNotEquals("", ((android.widget.TextView) row.findViewById(R.id.zf)).getText().toString().trim());
        }
        // The state before the tap is recorded, so the flip check holds whichever way the switch
        // starts.
        boolean before = binding.p.isSelected();
        binding.p.findViewById(R.id.m4).performClick();

        assertEquals(!before, binding.p.isSelected());
        // After the tap, the preference key_user_is_close_toolbar_by_manual must read true.
        assertTrue(PreferenceFiles.getBoolean("key_user_is_close_toolbar_by_manual", null, false));
    }
}
