package com.evlavio.clean.app.fc.device.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavio.clean.app.fc.flavor.ActivityLauncher;
import com.evlavio.clean.lib.utils.ActivityMonitor;
import com.evlavio.clean.lib.utils.ContextHolder;
import com.evlavio.clean.lib.utils.ProcessUtils;
import com.evlavio.clean.mark.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoActivityTest {

    @Test
    public void opensFromItsLauncherAndListsTheDeviceSummaryAndDetails() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (!ProcessUtils.processNameLoaded) {
            ContextHolder.appContext = app;
            ActivityMonitor.register(app);
        }
        Intent intent = new ActivityLauncher(1).invoke(app, "", "");
        DeviceInfoActivity activity = Robolectric.buildActivity(DeviceInfoActivity.class, intent).setup().get();
        for (int i = 0; i < 100 && activity.summaryAdapter == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertTrue(list.isShown());
        assertEquals(activity.summaryAdapter.getItemCount() + activity.detailAdapter.getItemCount(),
                list.getAdapter().getItemCount());
        assertTrue(activity.detailAdapter.getItemCount() > 0);
    }
}
