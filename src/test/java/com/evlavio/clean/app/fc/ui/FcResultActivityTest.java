/*
 * Follows the ignore list: actionButton starts FcGridActivity for a result with code 1002; marking
 * a package there and confirming saves it to ExcludedApps, sets RESULT_OK and finishes the picker.
 */
package com.evlavio.clean.app.fc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.evlavio.clean.lib.utils.ActivityMonitor;
import com.evlavio.clean.lib.utils.ProcessUtils;
import exclusion.ExcludedApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class FcResultActivityTest {

    @Test
    public void anAppPickedFromTheIgnoreListsPickerIsSavedAsIgnored() {
        Application app = RuntimeEnvironment.getApplication();
        if (!ProcessUtils.processNameLoaded) ActivityMonitor.register(app);
        FcResultActivity ignored = Robolectric.buildActivity(FcResultActivity.class).setup().get();

        ignored.getBinding().actionButton.performClick();
        // getNextStartedActivityForResult returns null if the click started an activity without
        // asking for a result, so the request code check fails in that case.
        ShadowActivity.IntentForResult pick = shadowOf(ignored).getNextStartedActivityForResult();
        assertEquals(1002, pick.requestCode);
        assertEquals(FcGridActivity.class.getName(), pick.intent.getComponent().getClassName());

        // The picker is built from the captured intent, so any extras the result screen put on it
        // reach the picker.
        FcGridActivity picker = Robolectric.buildActivity(FcGridActivity.class, pick.intent).setup().get();
        // Calls the adapter's listener directly instead of tapping a row, so no row layout is
        // needed; true marks the package as checked.
        picker.getAdapter().getListener().onFileSelected("com.example.chat", true); // the app's row checked
        picker.getBinding().confirmButton.performClick();

        // loadExcluded reads the saved set, so this shows confirming persisted the package and did
        // not only pass it back in the result.
        assertTrue(ExcludedApps.loadExcluded().contains("com.example.chat"));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertTrue(picker.isFinishing());
    }
}
