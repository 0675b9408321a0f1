/*
 * Registers camera and microphone as dangerous permissions, installs two apps with different
 * permission sets, and checks that the permission manager lists them with the riskier app first
 * and its counts, then that the detail page counts one app's permissions. TestDevice supplies the
 * started application, the installs, the waits on a condition and the layout pass that makes rows
 * reachable.
 */
package com.evlavio.clean.app.fc.permission.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PermissionInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavio.clean.app.StringDecoder;
import com.evlavio.clean.app.TestDevice;
import com.evlavio.clean.app.fc.flavor.ActivityLauncher;
import com.evlavio.clean.mark.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PermissionManagerActivityTest {

    /**
     * findViewHolderForAdapterPosition returns null for a row that has not been laid out, so
     * callers lay out the list first or this throws a NullPointerException.
     */
    private static String text(RecyclerView rows, int position, int id) {
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheAppsMostRiskyFirstAndSettlesOnTheList() throws Exception {
        Application app = TestDevice.start();
        // Camera and microphone as the platform defines them: dangerous, with the instant-app flag
        for (String name : new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"}) {
            PermissionInfo info = new PermissionInfo();
            info.name = name;
            // Chat asks for four permissions, READ_CONTACTS, INTERNET, CAMERA and RECORD_AUDIO,
            // and is expected to show 3 risky ones, so INTERNET is not counted; Game's only
            // permission, INTERNET, gives 0.
            info.protectionLevel = PermissionInfo.PROTECTION_DANGEROUS | PermissionInfo.PROTECTION_FLAG_INSTANT;
            shadowOf(app.getPackageManager()).addPermissionInfo(info);
        }
        TestDevice.install(app, "com.example.game", "Game", "android.permission.INTERNET");
        TestDevice.install(app, "com.example.chat", "Chat", "android.permission.READ_CONTACTS", "android.permission.INTERNET",
                "android.permission.CAMERA", "android.permission.RECORD_AUDIO");

        // ActivityLauncher(0) supplies the list's intent; buildActivity names the activity class
        // itself.
        Intent intent = new ActivityLauncher(0).invoke(app, "", "");
        PermissionManagerActivity activity = Robolectric.buildActivity(PermissionManagerActivity.class, intent).setup().get();
        RecyclerView rows = activity.getBinding().recyclerView;
        // The adapter being set is taken as the load having finished; only then are rows counted.
        TestDevice.runUntil(() -> rows.getAdapter() != null);
        // The list stays: a loading state no longer starts another load
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two seconds of main-looper time pass so any later state change would have shown; the
        // list must still be visible.
        assertEquals(View.VISIBLE, rows.getVisibility());
        assertEquals(2, rows.getAdapter().getItemCount());
        TestDevice.layOut(rows);
        // Chat, with 3 risky permissions, sorts above Game with 0.
        assertEquals("Chat", text(rows, 0, R.id.title));
        assertEquals("3 risky permissions", text(rows, 0, R.id.count));
        assertEquals("Game", text(rows, 1, R.id.title));
        assertEquals("0 risky permission", text(rows, 1, R.id.count));

        // The detail page reads the package under the hidden key that the list's intent also gives the click count
        PermissionDetailActivity detail = Robolectric.buildActivity(PermissionDetailActivity.class,
                new Intent(app, PermissionDetailActivity.class).putExtra(StringDecoder.decode("", ""), "com.example.chat")).setup().get();
        // The detail page also fills its list asynchronously, so the count is read only once its
        // adapter is set; Chat's detail count is 3, the same as its risky count on the list,
        // though it requests four permissions.
        TestDevice.runUntil(() -> detail.getBinding().rvPermissions.getAdapter() != null);
        assertEquals("3 permissions", detail.getBinding().tvCount.getText().toString());
    }
}
