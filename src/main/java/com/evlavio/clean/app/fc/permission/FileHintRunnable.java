/*
 * Runnable that PermissionRequestActivity posts 600 ms after opening the all-files access
 * settings. It opens PermissionGuideActivity and passes the R.string.m4 text under
 * EXTRA_MESSAGE_KEY.
 */
package com.evlavio.clean.app.fc.permission;

import android.content.Context;
import android.content.Intent;

import com.evlavio.clean.lib.utils.ContextHolder;
import com.evlavio.clean.mark.R;

/**
 * 延迟展示文件权限引导页。
 */
class FileHintRunnable implements Runnable {

    public final PermissionRequestActivity activity;

    public FileHintRunnable(PermissionRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        String key = PermissionGuideActivity.EXTRA_MESSAGE_KEY;
        // The text is read through the application context, while the intent is built and started
        // from the activity.
        Context context = ContextHolder.getAppContext();
        String string = context.getString(R.string.m4);
        Intent intent = new Intent(activity, PermissionGuideActivity.class);
        intent.putExtra(key, string);
        activity.startActivity(intent);
    }
}
