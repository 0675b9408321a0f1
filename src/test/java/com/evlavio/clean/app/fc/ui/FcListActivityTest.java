/*
 * Checks that with the stored cleaner switch off, FcListActivity shows hintView; that clicking
 * view m4 inside switchView stores the switch as on and hides the hint; and that a fresh activity
 * reads the stored state and keeps the hint hidden.
 */
package com.evlavio.clean.app.fc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.evlavio.clean.app.TestDevice;
import com.evlavio.clean.mark.R;

import databinding.SearchResultBinding;
import prefs.Cooldown;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FcListActivityTest {

    @Test
    public void theSwitchTurnsTheCleanerOnAndTheNextVisitShowsItOn() {
        TestDevice.start();
        // Starts from off, because the stored value in Cooldown outlives activities and could be
        // left on by another test.
        Cooldown.setSwitchOn(false);
        SearchResultBinding binding = Robolectric.buildActivity(FcListActivity.class).setup().get().getBinding();
        assertEquals(View.VISIBLE, binding.hintView.getVisibility());

        binding.switchView.findViewById(R.id.m4).performClick();

        assertTrue(Cooldown.isSwitchOn());
        assertEquals(View.GONE, binding.hintView.getVisibility());
        // A second activity reads the switch at creation, so the hidden hint shows the value was
        // stored and not only held in the first screen.
        SearchResultBinding again = Robolectric.buildActivity(FcListActivity.class).setup().get().getBinding();
        assertEquals(View.GONE, again.hintView.getVisibility());
    }
}
