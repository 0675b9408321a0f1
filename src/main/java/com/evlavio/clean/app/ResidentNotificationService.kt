/*
 * Runs a long-lived service that posts a foreground notification, plus a companion scheduler that
 * decides whether the service should run. scheduleCleanupWork reads the state from
 * ForegroundNotifier. At zero or below it stops the service and cancels notification 8001.
 * Otherwise it starts the service with that state in an extra, and onStartCommand hands the state
 * to ForegroundNotifier.startForegroundNotification. On Android 12 and later, a refused start
 * falls back to a unique periodic ReplaceForegroundServiceWorker request.
 */
package com.evlavio.clean.app

import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import androidx.core.content.ContextCompat
import com.mbridge.msdk.video.bt.component.StringLogHelpers
import com.evlavio.clean.lib.utils.ContextHolder
import com.evlavio.clean.lib.utils.IdleRunnableHandler
import java.util.concurrent.TimeUnit
import logging.LogManager
import app.notification.ForegroundNotifier
import worker.LessVolumePref
import worker.WorkInitializer
import com.evlavio.clean.app.task.workers.ReplaceForegroundServiceWorker

class ResidentNotificationService : Service() {
    override fun onBind(intent: Intent): IBinder? = null
    override fun onCreate() {
        logTiming()
        super.onCreate()
    }

    override fun onDestroy() {
        StringLogHelpers.buildExitIntent("com.evlavio.clean.app.intent", "context", "com.evlavio.clean.app", "index", 72000)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        logTiming()
        // A delivered intent without the extra yields 1. A null intent, which a START_STICKY
        // restart can deliver, falls back to the stored notification state instead.
        val state = intent?.getIntExtra(StringDecoder.decode("", ""), 1)
            ?: ForegroundNotifier.getNotificationState()
        ForegroundNotifier.startForegroundNotification(this, state)
        // START_STICKY asks the system to recreate the service after it is killed, which is why a
        // null intent must be handled above.
        return START_STICKY
    }

    companion object CleanupServiceScheduler {

        /**
         * Looper.myQueue needs a Looper on the calling thread, so this must be called from a
         * looper thread such as the main thread. The work is deferred until that queue has no
         * pending messages.
         */
        fun registerIdleHandler() {
            Looper.myQueue().addIdleHandler(
                IdleRunnableHandler(
                    Runnable {
                        scheduleCleanupWork()
                    }
                )
            )
        }

        fun scheduleCleanupWork() {
            val notificationId = ForegroundNotifier.getNotificationState()
            // A state of zero or less means no resident notification is wanted, so the service is
            // stopped and notification 8001 is removed. The !! fails if NotificationManager is
            // unavailable.
            if (notificationId <= 0) {
                LogManager.log(StringLogHelpers.tagAndMessage("", "", LogManager, "", ""))
                ContextHolder.getAppContext().stopService(
                    Intent(
                        ContextHolder.getAppContext(),
                        ResidentNotificationService::class.java
                    )
                )
                ContextHolder.getAppContext()
                    .getSystemService(NotificationManager::class.java)!!
                    .cancel(8001)
                return
            }
            val intent = Intent(
                ContextHolder.getAppContext(),
                ResidentNotificationService::class.java
            )
            intent.putExtra(StringDecoder.decode("", ""), notificationId)
            // Below Android 12 (API 31) the start is not wrapped in try, so any exception from it
            // propagates to the caller.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                ContextCompat.startForegroundService(ContextHolder.getAppContext(), intent)
                LogManager.log(StringLogHelpers.tagAndMessage("", "", LogManager, "", ""))
                return
            }
            // From Android 12 a foreground service start can throw while the app is in the
            // background, and the catch below handles that case.
            try {
                ContextCompat.startForegroundService(ContextHolder.getAppContext(), intent)
                LogManager.tag(StringDecoder.decode("", ""))
                LogManager.log(StringDecoder.decode("", ""))
            } catch (e: Exception) {
                // Starting a foreground service can be refused from the background; defer to a work request instead
                LogManager.log(StringLogHelpers.tagAndMessage("", "", LogManager, "", ""))
                val dataBuilder = androidx.work.Data.Builder()
                val key = StringDecoder.decode("", "")
                val value = StringDecoder.decode("", "")
                dataBuilder.putString(key, value)
                val workRequest = dataBuilder.build()
                // Double-checked locking creates the shared LessVolumePref once even if several
                // threads get here together.
                if (LessVolumePref.instance == null) {
                    synchronized(LessVolumePref::class.java) {
                        if (LessVolumePref.instance == null) {
                            LessVolumePref.instance = LessVolumePref()
                        }
                    }
                }
                val lessVolumePref = LessVolumePref.instance!!
                if (WorkInitializer.instance == null) {
                    synchronized(WorkInitializer::class.java) {
                        if (WorkInitializer.instance == null) {
                            WorkInitializer.instance = WorkInitializer()
                        }
                    }
                }
                WorkInitializer.instance!!
                // Every constraint is switched off, so the periodic work can run whatever the
                // charging, idle, battery, storage or network state.
                val constraintsBuilder = androidx.work.Constraints.Builder()
                constraintsBuilder.setRequiresCharging(false)
                constraintsBuilder.setRequiresDeviceIdle(false)
                constraintsBuilder.setRequiresBatteryNotLow(false)
                constraintsBuilder.setRequiresStorageNotLow(false)
                constraintsBuilder.setRequiredNetworkType(androidx.work.NetworkType.NOT_REQUIRED)
                val volumePreference: androidx.work.Constraints = constraintsBuilder.build()
                // 15 minutes is the shortest interval WorkManager allows for periodic work, so
                // this is the most frequent retry available.
                val requestBuilder = androidx.work.PeriodicWorkRequest.Builder(ReplaceForegroundServiceWorker::class.java, 15, TimeUnit.MINUTES)
                requestBuilder.setInputData(workRequest)
                requestBuilder.setConstraints(volumePreference)
                requestBuilder.addTag(StringDecoder.decode("", ""))
                val periodicRequest = requestBuilder.build()
                // enqueueUnique goes through the LessVolumePref scheduler under a fixed name, so
                // repeated failures reuse one named request rather than stacking new ones.
                lessVolumePref.scheduler.enqueueUnique(StringDecoder.decode("", ""), periodicRequest)
            }
        }

        @JvmStatic
        fun logTiming() {
            val ts = System.currentTimeMillis()
            val rt = SystemClock.elapsedRealtime()
            val offset = ts - rt
            StringLogHelpers.logTiming(StringLogHelpers.startTimingLine(ts, ' ', rt), ' ', offset, offset.toString())
        }
    }
}
