/*
 * Checks under Robolectric that the rating dialog, submitted with no stars set by the test, starts
 * FeedbackActivity and is no longer showing.
 */
package com.evlavio.clean.app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import com.evlavio.clean.app.scan.ui.FeedbackActivity;
import com.evlavio.clean.lib.utils.ContextHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FiveStarDialogTest {

    @Test
    public void submittingLessThanFiveStarsOpensTheFeedbackScreen() {
        // Points the static application context at the Robolectric application before the dialog
        // is built, so any code the dialog reaches through ContextHolder finds a context.
        ContextHolder.appContext = RuntimeEnvironment.getApplication();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FiveStarDialog dialog = new FiveStarDialog();
        dialog.show(activity.getSupportFragmentManager(), "rate");
        // Running the main looper commits the pending fragment transaction, so the dialog's view
        // and binding exist before the button is clicked.
        shadowOf(Looper.getMainLooper()).idle();

        dialog.getBinding().submitButton.performClick();
        // Lets the work posted by the click, the activity start and the dismissal, run before
        // anything is checked.
        shadowOf(Looper.getMainLooper()).idle();

        // getNextStartedActivity returns null when nothing was started, so a missing start fails
        // here with a NullPointerException rather than an assertion message.
        assertEquals(FeedbackActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertFalse(dialog.isDialogShowing());
    }
}
