/*
 * Click handler used with a CommonDialog on the uninstall screen. The int type picks the action,
 * and the Object data carries what that action needs. Type 0 casts data to a List, dismisses the
 * dialog, logs a stats event and launches AppUninstaller.DeleteSelectedCoroutine. Any other type
 * casts data to a Kotlin Function1, dismisses the dialog, sets flagSaved and launches
 * UnInstallAppActivity.PermissionDialogJob with that handler. It then schedules LaunchActivityTask
 * and logs a stats event. Both coroutines run in the activity's lifecycle scope.
 */
package com.evlavio.clean.app.feature.uninstallapp;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.evlavio.clean.app.StringLookup;
import com.evlavio.clean.app.dialog.BaseDialog;
import com.evlavio.clean.app.dialog.CommonDialog;
import com.evlavio.clean.app.fc.uninstallapp.UnInstallAppActivity;
import com.evlavio.clean.lib.utils.ThreadUtils;
import kotlin.jvm.functions.Function1;
import statistics.StatsTracker;

import java.util.List;

public final class UninstallClickListener implements View.OnClickListener {
    public final int type;
    public final CommonDialog dialog;
    public final UnInstallAppActivity activity;
    /**
     * Its meaning depends on type: a List for type 0 and a Function1 for every other type. A
     * mismatched pair fails with ClassCastException at the cast in onClick.
     */
    public final Object data;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        UnInstallAppActivity activity = this.activity;
        BaseDialog dialog = this.dialog;
        Object data = this.data;
        switch (type) {
            case 0:
                List list = (List) data;
                dialog.dismissAllowingStateLoss();
                StatsTracker instance = StatsTracker.getInstance();
                String a = StringLookup.get("", "");
                String a2 = StringLookup.get("", "");
                String a3 = StringLookup.get("", "");
                StatsTracker.getInstance().logEventWithParam(a, a2, a3);
                // The lifecycle scope cancels this coroutine when the activity is destroyed, so
                // the deletion work does not outlive the screen.
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AppUninstaller.DeleteSelectedCoroutine(list, activity, null));
                return;
            default:
                Function1 handler = (Function1) data;
                dialog.dismissAllowingStateLoss();
                activity.flagSaved = true;
                // This job receives the same handler taken from data. It starts right away, while
                // the guide screen waits for the delayed task below.
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UnInstallAppActivity.PermissionDialogJob(handler, activity, null));
                // open the permission guide once the dialog is gone
                ThreadUtils.runOnUiThreadDelayed(new LaunchActivityTask(activity), 600L);
                // This event is logged at once, about 600 ms before the delayed LaunchActivityTask
                // starts the guide screen.
                StatsTracker instance2 = StatsTracker.getInstance();
                String a4 = StringLookup.get("", "");
                String a5 = StringLookup.get("", "");
                String a6 = StringLookup.get("", "");
                StatsTracker.getInstance().logEventWithParam(a4, a5, a6);
                return;
        }
    }

    public UninstallClickListener(CommonDialog dialog, UnInstallAppActivity activity, Object data, int type) {
        this.type = type;
        this.dialog = dialog;
        this.activity = activity;
        this.data = data;
    }
}
