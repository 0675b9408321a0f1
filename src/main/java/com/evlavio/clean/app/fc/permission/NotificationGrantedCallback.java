/*
 * Implements the callback that NotificationPoller runs once notification listener access is
 * enabled. It starts PermissionRequestActivity again with single-top and clear-top flags and then
 * finishes it with RESULT_OK; timeout does nothing.
 */
package com.evlavio.clean.app.fc.permission;

import android.content.Intent;

/**
 * 通知权限轮询结束后的收尾动作。
 */
class NotificationGrantedCallback implements PermissionCallback {

    public final PermissionRequestActivity activity;
    public NotificationGrantedCallback(PermissionRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void success() {
        Intent intent = new Intent();
        intent.setClass(activity, PermissionRequestActivity.class);
        // success() runs on the poller's HandlerThread, so these calls are made off the main
        // thread.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        activity.startActivity(intent);
        activity.finishWithResult(true);
    }

    @Override
    public final void onTimeout() {
        // 超时无需额外处理
    }
}
