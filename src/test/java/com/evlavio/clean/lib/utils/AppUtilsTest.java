/*
 * Checks AppUtils.isAppAllowed against bit masks in three install situations, set up by writing
 * the attribution string to the global preference group and the installer package to the package
 * manager. Each case passes one mask without the deciding bit, which is refused, and one with it,
 * which is allowed.
 */
package com.evlavio.clean.lib.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import prefs.PreferenceFiles;

/** The install-source and user-type gate that remote switches pass through. */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ContextHolder.appContext = app;
    }

    /**
     * Robolectric's package manager records this installer name for the app's own package.
     */
    private void installedBy(String installer) {
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), installer);
    }

    @Test
    public void organicPlayInstallNeedsTheNaturalBit() {
        PreferenceFiles.putString("key_user_install_attribution", "organic", "__global_config__");
        installedBy("com.android.vending");
        // 0b000110 has bits 1 and 2 (values 2 and 4) and passes; 0b000010 drops bit 2 and fails,
        // so bit 2 decides.
        assertTrue(AppUtils.isAppAllowed(0b000110, "test"));
        assertFalse(AppUtils.isAppAllowed(0b000010, "test"));
    }

    @Test
    public void installsOutsideThePlayStoreNeedBitFive() {
        PreferenceFiles.putString("key_user_install_attribution", "organic", "__global_config__");
        installedBy("com.other.store");
        // Bits 1 and 2 alone fail outside the Play Store; adding bit 5 (value 32) in 0b100110
        // passes.
        assertFalse(AppUtils.isAppAllowed(0b000110, "test"));
        assertTrue(AppUtils.isAppAllowed(0b100110, "test"));
    }

    @Test
    public void unknownSourceNeedsBitFourAndNonOrganicBitThree() {
        // No attribution is written yet, so bits 1 and 2 fail and adding bit 4 (value 16) passes.
        installedBy("com.android.vending");
        assertFalse(AppUtils.isAppAllowed(0b000110, "test"));
        assertTrue(AppUtils.isAppAllowed(0b010110, "test"));
        // With a non-organic attribution, 0b000110 fails while 0b001010, bits 1 and 3, passes.
        PreferenceFiles.putString("key_user_install_attribution", "adjust_network", "__global_config__");
        assertFalse(AppUtils.isAppAllowed(0b000110, "test"));
        assertTrue(AppUtils.isAppAllowed(0b001010, "test"));
    }
}
