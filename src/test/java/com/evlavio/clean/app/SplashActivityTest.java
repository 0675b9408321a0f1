/*
 * Drives SplashActivity from two starts. In a launcher start, the policy footer is tapped, the
 * splash hands over to ToolsActivity and finishes, and the first tab of ToolsActivity shows the
 * tool grid first. In a start over a running ToolsActivity, with the policy already agreed, the
 * splash finishes without starting anything. setUp clears the recorded activities and registers
 * the activity monitor. runUntilStarted advances the main looper until the splash either starts
 * another activity or finishes.
 */
package com.evlavio.clean.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavio.clean.app.main.HomeTabFragment;
import com.evlavio.clean.app.main.ToolsActivity;
import com.evlavio.clean.app.main.adapter.ToolGridAdapter;
import com.evlavio.clean.lib.utils.ActivityMonitor;
import com.evlavio.clean.lib.utils.ActivityState;
import com.evlavio.clean.lib.utils.ProcessUtils;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.PreferenceFiles;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Activities recorded by an earlier test are cleared, so they are not seen as a running
        // app here.
        ActivityState.activityRefs.clear();
        // What CleanerApplication does in the app's main process, which the test JVM is not (/proc/self/cmdline names java)
        if (!ProcessUtils.processNameLoaded) ActivityMonitor.register(app);
    }

    /** Runs the main looper until the activity starts another one (returned) or finishes (null). */
    private static Intent runUntilStarted(Activity activity) throws InterruptedException {
        // 60 rounds of 250 ms give up to 15 s of looper time. The 20 ms real sleeps, about 1.2 s
        // in all, let background threads progress between rounds.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Intent next = shadowOf(activity).getNextStartedActivity();
            // The loop stops at the first started intent, or returns null if the activity finishes
            // without starting one.
            if (next != null || activity.isFinishing()) return next;
            Thread.sleep(20);
        }
        // Running out of rounds also returns null, so callers check isFinishing separately to tell
        // the two cases apart.
        return null;
    }

    @Test
    public void launcherStartPassesThePolicyGateAndEndsOnTheHomeToolGrid() throws Exception {
        // This is the same intent a launcher sends, so the splash takes its launcher path.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertEquals(View.VISIBLE, splash.getBinding().policyFooter.getVisibility());
        // Without this tap the splash stays at the policy gate, and nothing is started.
        splash.getBinding().policyFooter.performClick();

        Intent next = runUntilStarted(splash);
        assertEquals(ToolsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        ToolsActivity tools = Robolectric.buildActivity(ToolsActivity.class, next).setup().get();
        // The looper is idled so that the pager creates and attaches its first fragment before the
        // tag lookup.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, tools.getBinding().viewPager.getCurrentItem());
        // The cast fails if the fragment under tag f0 is not the home tab.
        HomeTabFragment home = (HomeTabFragment) tools.getSupportFragmentManager().findFragmentByTag("f0");
        RecyclerView list = home.getBinding().recyclerView;
        assertTrue(((ConcatAdapter) list.getAdapter()).getAdapters().get(0) instanceof ToolGridAdapter);
    }

    @Test
    public void openAdScreenOverARunningAppReturnsToItWithoutOpeningTheMainScreen() throws Exception {
        // The policy is marked as agreed in advance, so this start has no footer to tap.
        PreferenceFiles.putBoolean("key_user_is_agree_policy_and_terms", null, true);
        // ToolsActivity is built and left resumed, so an activity of the app is running when the
        // splash opens.
        Robolectric.buildActivity(ToolsActivity.class, ToolsActivity.createIntent(app, "")).setup();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                SplashActivity.createIntent(app, "", null)).setup().get();

        // Null here, with isFinishing true on the next line, means the splash returned without
        // starting the main screen.
        assertNull(runUntilStarted(splash));
        assertTrue(splash.isFinishing());
    }
}
