/*
 * Robolectric test that one tap on the delete-originals switch of the photo compress settings page
 * unchecks it and stores false in PreferenceFiles.
 */
package com.evlavio.clean.app.fc.ui.photo;

import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.evlavio.clean.lib.utils.ActivityMonitor;
import com.evlavio.clean.lib.utils.ProcessUtils;
import databinding.PhotoCompressSettingsBinding;
import prefs.PreferenceFiles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhotoCompressSettingsActivityTest {

    @Test
    public void theSwitchTurnsOffDeletingTheOriginals() {
        Application app = RuntimeEnvironment.getApplication();
        if (!ProcessUtils.processNameLoaded) ActivityMonitor.register(app);
        PhotoCompressSettingsActivity activity = Robolectric.buildActivity(PhotoCompressSettingsActivity.class).setup().get();
        PhotoCompressSettingsBinding binding = activity.getBinding();

        // A click toggles the switch, so it must have started checked for the next assertion to
        // hold.
        binding.deleteOriginCheck.performClick();

        assertFalse(binding.deleteOriginCheck.isChecked());
        // The default passed is true, so reading false shows that a value was actually written.
        assertFalse(PreferenceFiles.getBoolean("", "", true)); // saved under the hidden key the switch reads
    }
}
