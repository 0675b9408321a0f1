package com.evlavio.clean.app.fc.ui.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.clean.CleanItem;
import com.evlavio.clean.lib.utils.ActivityMonitor;
import com.evlavio.clean.lib.utils.ContextHolder;
import com.evlavio.clean.lib.utils.ProcessUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    @Test
    public void resultPageOfACleanShowsItsSummaryAndCards() {
        Application app = RuntimeEnvironment.getApplication();
        if (!ProcessUtils.processNameLoaded) {
            ContextHolder.appContext = app;
            ActivityMonitor.register(app);
        }
        CleanItem item = CleanItem.Companion.getFactory().create(2048L * 1024, "");
        ResultActivity.Companion.start(app, item, "", "");
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Hidden extra keys are all "" here: the entry string put last overwrites the item
        intent.putExtra(ResultActivity.Companion.getEXTRA_RESULT_DATA(), item);
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.isFinishing());
        assertEquals(item.getSummary(), activity.getBinding().resultTitle.getText().toString());
        assertTrue(activity.getBinding().recyclerView.getAdapter().getItemCount() > 0);
    }
}
