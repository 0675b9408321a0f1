/*
 * WorkManager worker that reads one string from its input data, writes it to the debug log, then
 * asks ForegroundNotifier to refresh the foreground notification and reports success. It keeps no
 * state between runs; all it reads comes from the input data given when the work is enqueued.
 */
package com.evlavio.clean.app.task.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.evlavio.clean.app.StringDecoder;
import com.evlavio.clean.lib.log.Logger;

import app.notification.ForegroundNotifier;

//指定一次替换任务通知
public class ReplaceForegroundServiceWorker extends Worker {
    /**
     * Decoded once at class load and used as the tag for this worker's log lines.
     */
    public static final String TAG = StringDecoder.decode("", "");
    /**
     * Enqueuers must store the string under this key; Data.getString returns null when it is
     * absent.
     */
    public static final String INPUT_KEY = StringDecoder.decode("", "");
    public ReplaceForegroundServiceWorker(@NonNull Context context,
                                    @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public final ListenableWorker.Result doWork() {
        Data inputData = getInputData();
        String outputData = inputData.getString(INPUT_KEY);
        // A missing value is logged as the text null through string concatenation rather than
        // failing.
        Logger.logDebug(TAG, StringDecoder.decode("", "") + outputData);
        // 发送替换的前台通知
        ForegroundNotifier.refreshNotification();
        // Success is returned whatever the input held, so WorkManager does not retry this work.
        return new ListenableWorker.Result.Success();
    }

}
