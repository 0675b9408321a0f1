/*
 * Robolectric tests of the uninstall page opened through ActivityLauncher(4). Without usage access
 * a dialog comes first. Its "Not now" lists the installed apps without sizes, and going to
 * settings and coming back cancelled lists them too. The first test checks that Game comes first
 * at the start and that tapping the first row re-sorts the list by name. It also checks that
 * uninstall sends one ACTION_DELETE per chosen app, each after the previous result.
 */
package com.evlavio.clean.app.fc.uninstallapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavio.clean.app.TestDevice;
import com.evlavio.clean.app.fc.flavor.ActivityLauncher;
import com.evlavio.clean.mark.R;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnInstallAppActivityTest {

    /**
     * The row must be laid out first, or the lookup finds no view holder.
     */
    private static String name(RecyclerView rows, int position) {
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvPackageName)).getText().toString();
    }

    @Test
    public void listsTheAppsSortsThemByNameAndAsksTheSystemToUninstallTheChosenOnes() throws Exception {
        Application app = TestDevice.start();
        TestDevice.install(app, "com.example.chat", "Chat");
        TestDevice.install(app, "com.example.game", "Game");

        Intent intent = new ActivityLauncher(4).invoke(app, "", "");
        UnInstallAppActivity activity = Robolectric.buildActivity(UnInstallAppActivity.class, intent).setup().get();
        // Idles so that the usage-access dialog is attached.
        shadowOf(Looper.getMainLooper()).idle();
        // Usage access is not granted: "Not now" lists the apps without their sizes
        DialogFragment usage = (DialogFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // R.id.q is the dialog's "Not now" button.
        usage.getView().findViewById(R.id.q).performClick();
        RecyclerView rows = activity.getBinding().list.recyclerView;
        // Waits for both installed apps to be listed.
        TestDevice.runUntil(() -> rows.getAdapter().getItemCount() == 2);
        TestDevice.layOut(rows);
        assertEquals("Game", name(rows, 0));

        activity.getBinding().list.firstRow.container.performClick();
        // The list is sorted again off the main thread
        TestDevice.runUntil(() -> {
            TestDevice.layOut(rows);
            return "Chat".equals(name(rows, 0));
        });
        assertEquals("Chat", name(rows, 0));
        assertEquals("Game", name(rows, 1));

        // Ticks Chat at position 0, then lays out again so the holder at position 1 is current
        // before Game is ticked.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cbSelect).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TestDevice.layOut(rows);
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cbSelect).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.getBinding().list.uninstallButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first request is for Chat, the first chosen app in the sorted list.
        Intent first = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, first.getAction());
        assertEquals("com.example.chat", first.getData().getSchemeSpecificPart());
        // The RESULT_OK answer lets the next request, for Game, go out.
        shadowOf(activity).receiveResult(first, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        Intent second = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.example.game", second.getData().getSchemeSpecificPart());
    }

    @Test
    public void comingBackFromTheSettingsWithoutUsageAccessListsTheAppsAsWithout() throws Exception {
        Application app = TestDevice.start();
        TestDevice.install(app, "com.example.chat", "Chat");
        UnInstallAppActivity activity = Robolectric.buildActivity(UnInstallAppActivity.class, new ActivityLauncher(4).invoke(app, "", "")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        DialogFragment usage = (DialogFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // R.id.r leads to the settings screen, which Robolectric records as a started activity.
        usage.getView().findViewById(R.id.r).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Comes back cancelled, so usage access is still not granted.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        RecyclerView rows = activity.getBinding().list.recyclerView;
        TestDevice.runUntil(() -> rows.getAdapter().getItemCount() == 1);

        // The list is built without system apps.
        assertFalse(activity.getViewModel().getIncludeSystem());
    }
}
