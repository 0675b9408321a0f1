/*
 * Polls on a background HandlerThread whether PermissionUtils reports notification listener
 * access. It uses the same field protocol as FileAccessPoller: the activity fills the fields and
 * posts message 1. The handler re-posts that message each second until access appears or 60
 * seconds pass. Success and timeout both end in stop().
 */
package com.evlavio.clean.app.fc.permission;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.evlavio.clean.lib.utils.PermissionUtils;

/**
 * 通知权限轮询器。
 *
 * <p>使用独立 HandlerThread 每秒检测一次通知权限状态，超时时间为 60 秒。</p>
 */
public class NotificationPoller {

    /** 权限状态回调。 */
    public PermissionCallback callback;

    /** 是否正在轮询。 */
    public boolean active = false;

    /** 轮询开始时间（毫秒）。 */
    public long startTime = 0;

    /** 轮询线程。 */
    public HandlerThread pollThread;

    /** 轮询消息处理器。 */
    public Handler handler;

    /**
     * 通知权限轮询消息处理器。
     */
    public class NotificationPollHandler implements Handler.Callback {

        @Override
        public final boolean handleMessage(Message msg) {
            // Ticks still queued after stop() are dropped through this flag.
            if (!active) return false;

            // 检查超时
            if (startTime + 60_000 < System.currentTimeMillis()) {
                // onTimeout runs before stop() because stop() clears callback.
                if (callback != null) {
                    callback.onTimeout();
                }
                stop();
                return false;
            }

            if (!active) return false;

            // 执行权限检查
            switch (msg.what) {
                case 1:
                    // There is no API-level branch here; only PermissionUtils decides success.
                    if (PermissionUtils.isNotificationListenerEnabled()) {
                        if (callback != null) {
                            callback.success();
                        }
                        stop();
                    } else {
                        if (handler != null) {
                            // Not yet enabled: check again in one second.
                            handler.sendEmptyMessageDelayed(1, 1000);
                        }
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    }

    /**
     * 停止轮询并清理资源。
     */
    public final void stop() {
        // Removing message 1 cancels any pending tick, and quitSafely ends the thread after
        // already-due messages. Clearing callback releases the activity reference.
        active = false;
        if (handler != null) {
            handler.removeMessages(1);
            handler = null;
        }
        if (pollThread != null) {
            pollThread.quitSafely();
            pollThread = null;
        }
        callback = null;
    }
}
