/*
 * Checks ToastUtils through Robolectric's ShadowToast: a string resource shows its own text, and
 * short and long toasts each keep their requested duration when shown one after another. The
 * static toast field is cleared first so the sequence starts with no toast held.
 */
package com.evlavio.clean.lib.utils;

import static org.junit.Assert.assertEquals;

import android.widget.Toast;

import android.app.Application;
import com.evlavio.clean.mark.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastUtilsTest {
    @Test
    public void showsTheStringResourceItIsGiven() {
        Application app = RuntimeEnvironment.getApplication();
        ToastUtils.showShortToastRes(R.string.app_name, app);
        assertEquals(app.getString(R.string.app_name), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachToastKeepsTheLengthItIsAskedFor() {
        ContextHolder.appContext = RuntimeEnvironment.getApplication();
        ToastUtils.toast = null;
        ToastUtils.showShortToast("Cleaned");
        ToastUtils.showLongToast("Nothing left to clean");
        // Short, long, short: each latest toast must carry its own call's length, LENGTH_LONG (1)
        // and then LENGTH_SHORT (0).
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        ToastUtils.showShortToast("Cleaned");
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
    }
}
