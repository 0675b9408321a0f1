/*
 * Runnable that starts PermissionGuideActivity from an UnInstallAppActivity and passes a message
 * string as an intent extra. UninstallClickListener posts it to the UI thread after a delay.
 */
package com.evlavio.clean.app.feature.uninstallapp;

import android.content.Context;
import android.content.Intent;

import com.evlavio.clean.app.fc.permission.PermissionGuideActivity;
import com.evlavio.clean.app.fc.uninstallapp.UnInstallAppActivity;
import com.evlavio.clean.lib.utils.ContextHolder;
import com.evlavio.clean.mark.R;

public final class LaunchActivityTask implements Runnable {
    public final UnInstallAppActivity activity;

    public LaunchActivityTask(UnInstallAppActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The string is resolved through the application context when run() executes, not when the
        // task is built.
        String string = ContextHolder.getAppContext().getString(R.string.qr);
        Context context = this.activity;
        Intent intent = new Intent(context, PermissionGuideActivity.class);
        intent.putExtra(PermissionGuideActivity.EXTRA_MESSAGE_KEY, string);
        // Because it starts from an Activity context, the guide screen opens in that activity's
        // task and needs no new-task flag.
        context.startActivity(intent);
    }
}
