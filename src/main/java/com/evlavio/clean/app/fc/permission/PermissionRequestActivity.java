/*
 * Runs one permission request, chosen by the int extra EXTRA_MODE_KEY: 1 asks for all-files
 * storage access, 2 for notification listener access. onCreate reads the mode. The first onResume
 * opens the matching settings screen, posts a guide hint 600 ms later and starts a poller whose
 * callback finishes this activity with RESULT_OK. If the permission is already held, the activity
 * finishes at once with RESULT_OK. Unknown modes and every later onResume finish with
 * RESULT_CANCELED. onDestroy stops both pollers.
 */
package com.evlavio.clean.app.fc.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.provider.Settings;

import androidx.annotation.Nullable;

import com.evlavio.clean.app.StringDecoder;
import com.evlavio.clean.lib.utils.PermissionUtils;

/**
 * 权限请求中转 Activity。
 *
 * <p>跳转系统设置页申请“所有文件访问”或通知使用权，并在后台轮询授权结果，
 * 授权后以结果码返回给发起方。</p>
 */
public class PermissionRequestActivity extends Activity {

    /**
     * Key of the int extra that selects the request type read in onCreate.
     */
    public static final String EXTRA_MODE_KEY = StringDecoder.decode("","");

    // ---- 后台轮询：跳转设置开启权限后自动检测并返回 ----
    public final Handler handler = new Handler();
    /**
     * Each poller is created on first use in onResume and reused afterwards; onDestroy stops it
     * and drops it.
     */
    public FileAccessPoller fileAccessPoller;
    public NotificationPoller notificationPoller;
    /**
     * Set at the end of the first onResume; every later resume ends the activity instead of
     * requesting again.
     */
    public boolean checked = false;

    /**
     * A missing extra gives 0, which falls to the default branch and is refused.
     */
    public int permissionType;



    /**
     * Example: wall clock 900,000 ms and elapsedRealtime 5,000 ms give a difference of 895,000 ms.
     * That is the wall-clock time at which elapsedRealtime was zero, and it goes to
     * StringLogHelpers with both readings.
     */
    public static void logTime() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long timestampDiff = currentTimeMillis - elapsedRealtime;

        String diffString = String.valueOf(timestampDiff);
        com.mbridge.msdk.video.bt.component.StringLogHelpers.logTiming(com.mbridge.msdk.video.bt.component.StringLogHelpers.startTimingLine(currentTimeMillis, ' ',
                elapsedRealtime), ' ', timestampDiff, diffString);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        com.mbridge.msdk.video.bt.component.StringLogHelpers.buildExitIntent("com.evlavio.clean.app.intent", "context", "com.evlavio.clean.app",
                "index", 72000);
        super.onCreate(savedInstanceState);

        // Android 8.0（API 26）以下固定为竖屏
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        permissionType = getIntent().getIntExtra(EXTRA_MODE_KEY, 0);
    }

    @Override
    public final void onResume() {
        logTime();
        super.onResume();
        // checked 防止再次 resume 时重复执行请求流程。
        // 如果已经处理过一次，直接结束自己，不再执行请求逻辑
        if (checked) {
            // Any return to this activity ends it here, including a return from the settings
            // screen. After a settings screen has been opened, only a poller callback calls
            // finishWithResult(true).
            finishWithResult(false);
            return;
        }

        switch (permissionType) {
            case 1:
                // ---- 文件访问权限：分两种情形 ----
                // 1) Android 11+ 且尚未授予 MANAGE_EXTERNAL_STORAGE
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                        try {
                            // Opens this package's own all-files access page through a package:
                            // URI. The catch below falls back to the global list.
                            Intent i = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            i.setData(Uri.parse("package:" + getPackageName()));
                            startActivity(i);
                        } catch (Throwable t2) {
                            // 降级到全局 “所有文件访问” 页
                            Intent i = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                            startActivity(i);
                        }
                    }
                    // Posted to the main-thread handler, so the guide starts 600 ms after the
                    // settings screen.
                    handler.postDelayed(new FileHintRunnable(this), 600);
                    // Reuse stops the old poller first, which quits its previous thread; the
                    // active check below then finds it inactive.
                    if (fileAccessPoller == null) {
                        fileAccessPoller = new FileAccessPoller();
                    } else {
                        fileAccessPoller.stop();
                    }
                    FileAccessPoller filePoller = fileAccessPoller;
                    FileAccessGrantedCallback fileCallback = new FileAccessGrantedCallback(this);
                    if (filePoller.active) {
                        filePoller.stop();
                    }
                    // All fields are set before the thread and handler exist, because
                    // handleMessage reads them from the poll thread.
                    filePoller.callback = fileCallback;
                    // The 60-second window starts here. The first tick comes one second later, so
                    // about 60 checks run before timeout.
                    filePoller.startTime = System.currentTimeMillis();
                    filePoller.active = true;
                    (filePoller.pollThread = new HandlerThread(StringDecoder.decode("", ""))).start();
                    (filePoller.handler = new Handler(filePoller.pollThread.getLooper(),
                            filePoller.new FileAccessPollHandler())).sendEmptyMessageDelayed(1, 1000L);
                } else {
                    // 2) Android 11 以下或已授权：直接返回成功
                    finishWithResult(true);
                }
                break;

            case 2:
                // 通知侦听授权：
                // 1) 若尚未开启，直接打开系统页
                if (!PermissionUtils.isNotificationListenerEnabled()) {
                    // This opens the general listener list; unlike case 1 there is no
                    // package-specific page or fallback.
                    startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
                    // This hint carries the R.string.m3 text instead of m4.
                    handler.postDelayed(new NotificationHintRunnable(this), 600);
                    if (notificationPoller == null) {
                        notificationPoller = new NotificationPoller();
                    } else {
                        notificationPoller.stop();
                    }
                    NotificationPoller listenerPoller = notificationPoller;
                    NotificationGrantedCallback listenerCallback = new NotificationGrantedCallback(this);
                    if (listenerPoller.active) {
                        listenerPoller.stop();
                    }
                    // Same start sequence as case 1: fields first, then the thread, then the first
                    // tick after one second.
                    listenerPoller.callback = listenerCallback;
                    listenerPoller.startTime = System.currentTimeMillis();
                    listenerPoller.active = true;
                    (listenerPoller.pollThread = new HandlerThread(StringDecoder.decode("", ""))).start();
                    (listenerPoller.handler = new Handler(listenerPoller.pollThread.getLooper(),
                            listenerPoller.new NotificationPollHandler())).sendEmptyMessageDelayed(1, 1000L);
                } else {
                    // 2) 已开启：直接返回成功
                    finishWithResult(true);
                }
                break;

            default:
                // 未识别的类型：直接结束，不弹系统权限
                finishWithResult(false);
                break;
        }
        // Set even when a branch has already called finishWithResult, so a resume before
        // destruction also finishes.
        checked = true; // 标记已完成一次请求调度
    }

    /** 以结果码形式返回给发起方，并关闭自己。*/
    public final void finishWithResult(boolean granted) {
        // true maps to RESULT_OK and false to RESULT_CANCELED. The granted callbacks call this
        // from a poller thread.
        setResult(granted ? RESULT_OK : RESULT_CANCELED);
        finish();
    }

    @Override
    public final void onDestroy() {
        logTime();
        super.onDestroy();
        // Stopping each poller removes pending ticks, quits its thread and drops its callback, so
        // no further checks are handled after destruction.
        if (fileAccessPoller != null) {
            fileAccessPoller.stop();
            fileAccessPoller = null;
        }
        if (notificationPoller != null) {
            notificationPoller.stop();
            notificationPoller = null;
        }
    }
}
