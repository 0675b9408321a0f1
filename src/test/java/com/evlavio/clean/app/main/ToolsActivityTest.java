/*
 * Starts the main tools screen under Robolectric and checks its home tab and bottom bar. The home
 * tab's list is a ConcatAdapter whose first adapter is the tool grid, and the grid shows as many
 * tools as ToolListLoader keeps from the configured titles. Further tests check that the bottom
 * bar moves the pager to the tools tab, that the home scan card and the notification prompt each
 * start a screen, and that the home list gets its adapter again after the view is recreated.
 * openOnHome sets the shared context, reads FeatureConfig, builds the activity and idles the main
 * looper so pending fragment work has run.
 */
package com.evlavio.clean.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.cards.ToolListLoader;
import app.feature.FeatureConfig;
import com.evlavio.clean.app.PushSettingsActivity;
import com.evlavio.clean.app.cusview.PermissionPromptLayout;
import com.evlavio.clean.app.main.adapter.ToolGridAdapter;
import com.evlavio.clean.lib.utils.ContextHolder;
import com.evlavio.clean.mark.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ToolsActivityTest {

    @Test
    public void opensOnTheHomeGridAndTheBottomBarSwitchesToTheToolsTab() {
        // Set before the activity is built so anything reading the shared context during create
        // gets the test application.
        ContextHolder.appContext = RuntimeEnvironment.getApplication();
        ToolsActivity activity = Robolectric.buildActivity(ToolsActivity.class,
                ToolsActivity.createIntent(RuntimeEnvironment.getApplication(), "")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, activity.getBinding().viewPager.getCurrentItem());
        // "f0" is the tag ViewPager2's FragmentStateAdapter gives the page with item id 0.
        HomeTabFragment home = (HomeTabFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
        RecyclerView list = home.getBinding().recyclerView;
        ConcatAdapter concat = (ConcatAdapter) list.getAdapter();
        assertTrue(concat.getAdapters().get(0) instanceof ToolGridAdapter);
        // Robolectric does not lay views out on its own, so the list is measured and laid out at
        // 1080 by 1920 to make the layout manager bind position 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Position 0 is the grid's item view, which holds its own RecyclerView of tools.
        RecyclerView grid = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.recyclerView);
        ToolListLoader loader = new ToolListLoader(activity);
        assertEquals(loader.filterTools(FeatureConfig.config.getTitles()).size(), grid.getAdapter().getItemCount());

        // Idling after the selection lets the pager switch and the second page's fragment be
        // added.
        activity.getBinding().bottomNavigation.setSelectedItemId(R.id.bb);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.getBinding().viewPager.getCurrentItem());
        // "f1" is the tag of the page with item id 1.
        Fragment tools = activity.getSupportFragmentManager().findFragmentByTag("f1");
        assertTrue(tools instanceof ToolFragment);
    }

    @Test
    public void theHomeScanCardOpensItsEntryScreen() {
        ToolsActivity activity = openOnHome();
        HomeTabFragment home = (HomeTabFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");

        home.getBinding().card.clickArea.performClick();

        // The started intent is recorded by the activity's shadow, so the target class can be read
        // without a real launch.
        assertEquals(PushSettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void thePromptShownWhileNotificationsAreOffOpensTheirSettings() {
        // Notifications are reported off before the screen opens, so the prompt shows from the
        // start.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        ToolsActivity activity = openOnHome();
        PermissionPromptLayout prompt = activity.getBinding().permissionPrompt;
        assertEquals(View.VISIBLE, prompt.getVisibility());

        prompt.getGoBtn().performClick();

        // The go button starts an activity for a result with request code 1005 and sets flagSaved
        // on the activity.
        assertEquals(1005, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        assertTrue(activity.flagSaved);
    }

    @Test
    public void theHomeGridIsBuiltAgainWhenItsViewIsRecreated() {
        ToolsActivity activity = openOnHome();
        HomeTabFragment home = (HomeTabFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");

        // Detach destroys the fragment's view but keeps the instance; attach builds a new view, so
        // the assert checks the adapter is set again on the new list.
        activity.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = home.requireView().findViewById(R.id.recyclerView);
        assertTrue(list.getAdapter() instanceof ConcatAdapter);
    }

    /**
     * Shared start for the tests that only need the home tab showing.
     */
    private static ToolsActivity openOnHome() {
        ContextHolder.appContext = RuntimeEnvironment.getApplication();
        FeatureConfig.INSTANCE.getConfig(); // read before the screen stores its time stamps under the same hidden key
        ToolsActivity activity = Robolectric.buildActivity(ToolsActivity.class,
                ToolsActivity.createIntent(RuntimeEnvironment.getApplication(), "")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
