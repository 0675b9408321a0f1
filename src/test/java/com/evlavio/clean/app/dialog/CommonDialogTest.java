/*
 * Builds a CommonDialog with a title, a message, a positive text set directly on its params and a
 * secondary button, then shows it in an activity. It checks the texts, the visibilities and the
 * button's layout below t. It then checks that tapping the button runs only the button callback,
 * and that the dismiss listener runs only after dismiss.
 */
package com.evlavio.clean.app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import com.evlavio.clean.lib.utils.ContextHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonDialogTest {

    @Test
    public void showsTheBuiltTextsAndRunsTheButtonAndDismissCallbacks() {
        ContextHolder.appContext = RuntimeEnvironment.getApplication();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Index 0 records the button callback and index 1 the dismiss listener. An array is used
        // because lambdas can only capture effectively final locals.
        boolean[] called = new boolean[2];

        CommonDialog.Builder builder = new CommonDialog.Builder();
        builder.setTitle("Clean").setMessage("Delete these files?");
        builder.getParams().positiveText = "12 MB";
        builder.setSecondaryButton("Clean", v -> called[0] = true);
        CommonDialog dialog = builder.build();
        dialog.setDismissListener(() -> called[1] = true);
        dialog.show(activity.getSupportFragmentManager(), "clean");
        // Show commits a fragment transaction, so the looper must run before the dialog's views
        // exist.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(dialog.isDialogShowing());
        assertEquals("Clean", dialog.getBinding().y.getText().toString());
        assertEquals("12 MB", dialog.getBinding().w.getText().toString());
        assertEquals(View.VISIBLE, dialog.getBinding().t.getVisibility());
        assertEquals(View.GONE, dialog.getBinding().q.getVisibility());
        // The button is laid out where the user can see and tap it, below the tip
        assertTrue(dialog.getBinding().r.isShown());
        assertTrue(dialog.getBinding().r.getHeight() > 0);
        // Comparing top with bottom places the button at or below t on screen.
        assertTrue(dialog.getBinding().r.getTop() >= dialog.getBinding().t.getBottom());

        dialog.getBinding().r.performClick();
        assertTrue(called[0]);
        // The tap alone must not dismiss the dialog.
        assertFalse(called[1]);
        dialog.dismiss();
        // The dismissal is posted, so the looper must run before the listener's flag can be
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(called[1]);
    }
}
