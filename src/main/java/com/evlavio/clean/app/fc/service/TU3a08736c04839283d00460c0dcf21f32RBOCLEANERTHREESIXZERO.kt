/*
 * Runs as a notification listener that, while the Cooldown switch is on, cancels other apps'
 * clearable notifications and keeps a copy of each in NotificationCache. onCreate registers a
 * PushReceiver for four local broadcast actions and starts a single worker thread.
 * onListenerConnected and every posted notification then queue an ActiveNotificationScanner on
 * that thread. The scanner skips ongoing and no-clear notifications, packages on the user's list
 * and this app's own, then cancels the rest and sends a local state broadcast after each one.
 */
package com.evlavio.clean.app.fc.service

import android.app.Notification
import android.content.Intent
import android.content.IntentFilter
import android.os.SystemClock
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.text.TextUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.lib.log.Logger
import com.evlavio.clean.lib.utils.ContextHolder
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import app.notification.NotificationCache
import app.notification.NotificationEntry
import app.notify.receiver.PushReceiver
import prefs.Cooldown
import prefs.PreferenceFiles

class TU3a08736c04839283d00460c0dcf21f32RBOCLEANERTHREESIXZERO : NotificationListenerService() {
    companion object {
        /**
         * Tag passed to Logger for this service's messages.
         */
        val LOG_TAG = StringDecoder.decode("","")


        /**
         * Called from onCreate, onStartCommand and onDestroy, and compares wall-clock time with
         * time since boot.
         */
        fun logClockOffset() {
            val uptimeMillis1 = System.currentTimeMillis();
            val uptimeMillis2 = SystemClock.elapsedRealtime();
            // The message is built but nothing reads it.
            val message = "${uptimeMillis1} ${uptimeMillis2} ${uptimeMillis1 - uptimeMillis2}";
        }

        /**
         * Sent by the scanner once for every notification it cancels, so receivers can refresh
         * after each removal.
         */
        fun sendStateBroadcast() {
            val intent = Intent(StringDecoder.decode("",""))
            LocalBroadcastManager.getInstance(ContextHolder.getAppContext()).sendBroadcast(intent)
        }

        fun sendStatusBroadcast() {
            val intent = Intent(StringDecoder.decode("",""))
            LocalBroadcastManager.getInstance(ContextHolder.getAppContext()).sendBroadcast(intent)
        }

    }

    private var executor: ExecutorService? = null
    private var localReceiver: PushReceiver? = null
    private lateinit var serviceRef: WeakReference<TU3a08736c04839283d00460c0dcf21f32RBOCLEANERTHREESIXZERO>

    /**
     * Scans run only while the Cooldown switch is on. executor is null before onCreate and after
     * onDestroy, and then nothing is queued.
     */
    private fun scheduleScan() {
        val sched = Cooldown.isSwitchOn()
        if (sched) {
            executor?.submit(ActiveNotificationScanner(serviceRef))
        }
    }


    override fun onCreate() {
        logClockOffset()
        super.onCreate()
        serviceRef = WeakReference(this)
        // The null check keeps the same receiver from being registered twice on this instance.
        if (localReceiver == null) {
            localReceiver = PushReceiver(this.serviceRef)
            val action = IntentFilter().apply {
                addAction(StringDecoder.decode("",""))
                addAction(StringDecoder.decode("",""))
                addAction(StringDecoder.decode("",""))
                addAction(StringDecoder.decode("",""))
            }
            val lbm = LocalBroadcastManager.getInstance(applicationContext)
            localReceiver?.let { receiver ->
                lbm.registerReceiver(receiver, action)
            }
        }
        // With a single thread, scans run one at a time in submission order, so two scans never
        // work through the active notifications at once.
        executor = Executors.newSingleThreadExecutor()
    }


    override fun onDestroy() {
        logClockOffset()
        super.onDestroy()
        executor = null
        // This undoes the registration made in onCreate for the same receiver.
        localReceiver?.let { receiver ->
            val lbm = LocalBroadcastManager.getInstance(applicationContext)
            lbm.unregisterReceiver(receiver)
        }
    }


    override fun onListenerConnected() {
        super.onListenerConnected()
        Logger.logDebug(LOG_TAG, StringDecoder.decode("",""))
        scheduleScan()
    }


    /**
     * Every posted notification triggers a scan of all active notifications, not just sbn.
     */
    override fun onNotificationPosted(sbn: StatusBarNotification?) {
        scheduleScan()
    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        logClockOffset()
        return super.onStartCommand(intent, flags, startId)
    }


    class ActiveNotificationScanner(reference: WeakReference<TU3a08736c04839283d00460c0dcf21f32RBOCLEANERTHREESIXZERO>) : Runnable {
        /**
         * The service is read from the reference once, when the scanner is built, and that value
         * is used for the whole run.
         */
        private val service = reference.get()

        override fun run() {
            val activeNotifications = service!!.activeNotifications
            if (null != activeNotifications && activeNotifications.isNotEmpty()) {
                for (activeNotification in activeNotifications) {
                    if (null != activeNotification) {
                        if (TextUtils.isEmpty(activeNotification.packageName) || null == activeNotification.notification) continue
                        // Example: a notification with FLAG_ONGOING_EVENT, or one with
                        // FLAG_NO_CLEAR, is left in the status bar and not cached.
                        if (activeNotification.notification.flags and Notification.FLAG_NO_CLEAR != 0) continue
                        if (activeNotification.notification.flags and Notification.FLAG_ONGOING_EVENT != 0) continue
                        val s: String = activeNotification.packageName
                        // The exclusion list is one stored string that is read and split again for
                        // each notification. If nothing is stored, no package is excluded.
                        val str = PreferenceFiles.getString("key_user_notification_whit_list", null)
                        val strings = str.orEmpty().split(Regex(StringDecoder.decode("",""))).dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                        val b = strings.contains(s)
                        if (b || ContextHolder.appContext.packageName == activeNotification.packageName) continue
                    }
                    val notificationEntry = NotificationEntry(activeNotification)
                    // Notifications with neither text nor subText are left in place.
                    if (TextUtils.isEmpty(notificationEntry.subText) && TextUtils.isEmpty(notificationEntry.text)) continue
                    val notificationCache = NotificationCache.getInstance()!!
                    // Checking and adding under the cache's lock keeps an entry from being added
                    // twice by any thread that takes the same lock. contains depends on how
                    // NotificationEntry defines equality.
                    synchronized(notificationCache) {
                        if (!notificationCache.notifications.contains(notificationEntry)) notificationCache.notifications.add(
                            notificationEntry
                        )
                    }
                    // Cancelling by key removes the notification from the status bar, and the copy
                    // stays in NotificationCache.
                    service.cancelNotification(activeNotification.key)
                    sendStateBroadcast()
                }
            }
        }
    }
}
