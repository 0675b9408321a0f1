/*
 * Checks the rating prompt cadence: with the store package installed and an interval count of 2,
 * six calls answer yes every third time, and once the user-rated flag is set no call answers yes.
 */
package com.evlavio.clean.app.fc.helper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import com.evlavio.clean.lib.utils.ContextHolder;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import prefs.PreferenceFiles;

@RunWith(RobolectricTestRunner.class)
public class RatingPromptHelperTest {

    @Test
    public void promptsOnceEveryIntervalAndNeverAfterTheUserRated() {
        ContextHolder.appContext = RuntimeEnvironment.getApplication();
        PackageInfo play = new PackageInfo();
        play.packageName = "com.android.vending";
        // Installs a package named com.android.vending into the shadow package manager, so that
        // package's presence is part of the state the helper sees.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(play);
        // With the interval at 2 the expected answers run false, false, true, then repeat: two
        // calls pass and the third prompts.
        PreferenceFiles.putInt(2, "five_star_server_interval_count", null);

        List<Boolean> answers = new ArrayList<>();
        for (int i = 0; i < 6; i++) answers.add(RatingPromptHelper.shouldPromptRating());
        // After this flag is set, the next three calls all answer false, even the ninth call,
        // which by the cadence would have been a prompting turn.
        PreferenceFiles.putBoolean("user_already_scored", null, true);
        for (int i = 0; i < 3; i++) answers.add(RatingPromptHelper.shouldPromptRating());

        assertEquals(List.of(false, false, true, false, false, true, false, false, false), answers);
    }
}
