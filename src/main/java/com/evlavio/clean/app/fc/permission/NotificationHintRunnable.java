/*
 * Runnable that PermissionRequestActivity posts 600 ms after opening the notification listener
 * settings. It opens PermissionGuideActivity and passes the R.string.m3 text under
 * EXTRA_MESSAGE_KEY as the guide message.
 */
package com.evlavio.clean.app.fc.permission;

import android.content.Context;
import android.content.Intent;

import com.evlavio.clean.lib.utils.ContextHolder;
import com.evlavio.clean.mark.R;

/**
 * 延迟一定时间后展示提示页，引导用户在系统设置中开启通知使用权。
 */
class NotificationHintRunnable implements Runnable {

    public final PermissionRequestActivity activity;

    public NotificationHintRunnable(PermissionRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        String key = PermissionGuideActivity.EXTRA_MESSAGE_KEY;
        Context context = ContextHolder.getAppContext();
        // The text is looked up through the application context rather than the activity.
        String string = context.getString(R.string.m3);
        Intent intent = new Intent(activity, PermissionGuideActivity.class);
        intent.putExtra(key, string);
        activity.startActivity(intent);
    }
}
