/*
 * Keeps a persistent notification (ID 8001) and a companion notification (ID 8002) in step with
 * app state. refreshNotification gets a state of 0, 1 or 2 from getNotificationState and passes it
 * to startForegroundNotification. That method builds the matching notification and posts it as a
 * foreground-service notification when given a Service, or as a plain notification otherwise. When
 * there is nothing to show, it stops the service and cancels 8001. The NotificationManager is
 * resolved once through managerLazy and shared by every post and cancel.
 */
package app.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.media3.common.v0_2
import com.mbridge.msdk.video.bt.component.StringLogHelpers
import com.evlavio.clean.app.ResidentNotificationService as ForegroundService
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.push.PushConfig
import com.evlavio.clean.lib.utils.ContextHolder
import logging.LogManager
import prefs.Cooldown

/**
 * 前台服务通知（ID 8001）与第二个通知（ID 8002）的管理
 */
object ForegroundNotifier {

    var lastNotifyTime: Long = 0

    val channelId: String = StringDecoder.a("", "")

    /** NotificationManager 懒加载 */
    val managerLazy: Lazy<Any?> = lazy { ContextHolder.appContext.getSystemService(Context.NOTIFICATION_SERVICE) }

    /**
     * 更新通知内容
     */
    @JvmStatic
    fun refreshNotification() {
        val state = getNotificationState()
        if (state <= 0) {
            val sink = LogManager.sink
            sink.log(StringLogHelpers.tagAndMessage("", "", sink, "", ""))
        }
        // A state of 0 is still passed on so the service gets stopped and 8001 cleared; with a
        // null service, anything built is posted with notify, never startForeground.
        startForegroundNotification(null, state)
    }

    /**
     * 启动前台服务通知
     * @param state 通知状态：0=不显示，1 或 2=显示对应的通知
     */
    fun startForegroundNotification(service: Service?, state: Int) {
        val sink = LogManager.sink
        sink.log(v0_2.q("", "", sink).append(StringDecoder.a("", "")).append(service).toString())

        // 先根据状态构建通知，没有通知则关闭前台服务
        val notification: Notification? = when (state) {
            1 -> NotificationBuilder.buildSecondaryNotification()
            2 -> {
                // State 2 builds the main notification only while the cache holds at least one
                // entry; an empty cache yields null, which stops the service below.
                if (NotificationCache.InstanceHolder.getInstance()?.getSortedEntries()!!.size > 0) {
                    NotificationBuilder.buildMainNotification()
                } else null
            }
            else -> null
        }

        if (notification == null) {
            // 没有可显示的通知，关闭前台服务
            ContextHolder.getAppContext().stopService(Intent(ContextHolder.getAppContext(), ForegroundService::class.java))
            // Cancelling 8001 also removes it when it was posted with notify instead of as a
            // foreground notification.
            getNotificationManager().cancel(8001)
            return
        }

        // 显示主通知（前台服务通知），启动前台失败时改为普通通知
        if (service != null) {
            try {
                sink.setTag(StringDecoder.a("", ""))
                sink.log(StringDecoder.a("", ""))
                service.startForeground(8001, notification)
            } catch (e: Exception) {
                sink.log(v0_2.q("", "", sink).append(StringDecoder.a("", "")).append(e).toString())
                // If startForeground throws, the same notification is still shown through notify,
                // just without foreground status.
                getNotificationManager().notify(8001, notification)
            }
        } else {
            getNotificationManager().notify(8001, notification)
        }

        // 同步处理第二个通知
        when (state) {
            // In state 2 the main notification already sits at 8001, so 8002 is cleared to avoid
            // showing it twice.
            2 -> getNotificationManager().cancel(8002)
            1 -> {
                // In state 1, 8002 carries the main notification only when the switch is on and
                // the cache is non-empty; otherwise 8002 is left as it was.
                if (Cooldown.isSwitchOn()) {
                    if (NotificationCache.InstanceHolder.getInstance()?.getSortedEntries()!!.size > 0) {
                        val templateNotif = NotificationBuilder.buildMainNotification()
                        getNotificationManager().notify(8002, templateNotif)
                    }
                }
            }
        }
    }

    /**
     * 根据App当前状态获取应该显示的通知状态
     */
    fun getNotificationState(): Int {
        return when {
            // Order sets priority: if updateStatus is true the state is 1 even when the switch is
            // on and the cache has entries; state 2 needs both of those with updateStatus false.
            PushConfig.updateStatus() -> 1
            Cooldown.isSwitchOn() && NotificationCache.InstanceHolder.getInstance()?.getSortedEntries()!!.size > 0 -> 2
            else -> 0
        }
    }

    /**
     * 创建通知渠道
     */
    fun createNotificationChannel() {
        // Channels exist only from API 26, so older versions skip creation entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = ContextHolder.appContext.getSystemService(NotificationManager::class.java)!!
            val channelName = StringDecoder.a("", "")
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(StringDecoder.a("", ""), channelName, importance)
            channel.enableLights(false)
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE)
            manager.createNotificationChannel(channel)
        }
    }

    /**
     * 获取NotificationManager
     */
    fun getNotificationManager(): NotificationManager {
        // The system service is fetched on first access and cast on each call.
        return managerLazy.value as NotificationManager
    }
}
