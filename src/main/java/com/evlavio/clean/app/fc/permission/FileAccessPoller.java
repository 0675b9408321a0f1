/*
 * Polls on a background HandlerThread whether the app holds all-files storage access, and reports
 * through a PermissionCallback. PermissionRequestActivity fills callback, startTime, active,
 * pollThread and handler directly, then posts message 1 after one second. FileAccessPollHandler
 * re-posts message 1 every second until access is granted or 60 seconds pass. Both outcomes end in
 * stop(), which clears callback, so a single start reports success or onTimeout at most once.
 */
package com.evlavio.clean.app.fc.permission;

import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

/**
 * 文件访问权限轮询器。
 *
 * <p>每秒检测一次 MANAGE_EXTERNAL_STORAGE 权限状态，超时时间为 60 秒。</p>
 */
public class FileAccessPoller {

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
     * 文件访问权限轮询消息处理器。
     */
    public class FileAccessPollHandler implements Handler.Callback {

        @Override
        public final boolean handleMessage(Message msg) {
            // Ticks still queued after stop() are dropped through this flag.
            if (!active) return false;

            // 检查超时
            if (startTime + 60_000 < System.currentTimeMillis()) {
                // Example: a start at 1,000,000 ms times out on the first tick after 1,060,000 ms.
                // onTimeout must run before stop(), since stop() nulls callback.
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
                    // Below Android 11 there is no all-files permission to wait for, so the first
                    // tick counts as success.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (Environment.isExternalStorageManager()) {
                            if (callback != null) {
                                callback.success();
                            }
                        } else {
                            if (handler != null) {
                                // Not granted yet: schedule the next check one second later and
                                // return without stop(), keeping the thread alive.
                                handler.sendEmptyMessageDelayed(1, 1000);
                            }
                            return false;
                        }
                    } else {
                        if (callback != null) {
                            callback.success();
                        }
                    }
                    stop();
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
        // stop() can run on the poll thread from handleMessage or on the main thread from the
        // activity. quitSafely still delivers messages that are already due before the looper
        // exits.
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
