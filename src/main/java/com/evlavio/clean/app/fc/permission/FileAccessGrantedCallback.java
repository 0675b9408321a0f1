/*
 * Implements the callback that FileAccessPoller runs once all-files storage access is confirmed.
 * It starts PermissionRequestActivity again with single-top and clear-top flags and then finishes
 * it with RESULT_OK; timeout does nothing.
 */
package com.evlavio.clean.app.fc.permission;

import android.content.Intent;

/**
 * 文件访问权限轮询结束后的收尾动作。
 */
class FileAccessGrantedCallback implements PermissionCallback {

    public final PermissionRequestActivity activity;

    public FileAccessGrantedCallback(PermissionRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void success() {
        Intent intent = new Intent();
        intent.setClass(activity, PermissionRequestActivity.class);
        // success() runs on the poller's HandlerThread rather than the main thread, because the
        // poll handler is built on that thread's looper.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        activity.startActivity(intent);
        activity.finishWithResult(true);
    }

    @Override
    public final void onTimeout() {
        // 不处理
    }
}
