/*
 * Creates a notification channel on demand on API 26 and later, leaving any channel that already
 * exists under that ID untouched.
 */
package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.evlavio.clean.app.StringDecoder

/**
 * 通知渠道运行时创建 Helper
 * 按 channelId 创建通知渠道，已存在则跳过
 */
object NotificationChannelHelper {

    val defaultChannelId: String = StringDecoder.a("", "")

    fun createChannel(context: Context, channelId: String?, channelName: String?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val manager = context.getSystemService(NotificationManager::class.java)!!

            // A non-null result means the channel is registered, so nothing is rebuilt or
            // overwritten.
            var channel = manager.getNotificationChannel(channelId)
            if (channel == null) {
                // Only an ID equal to defaultChannelId gets low importance; every other ID,
                // including null, gets high.
                val importance = if ((defaultChannelId == channelId)) {
                    NotificationManager.IMPORTANCE_LOW
                } else {
                    NotificationManager.IMPORTANCE_HIGH
                }
                channel = NotificationChannel(channelId, channelName, importance)
                // Sound, vibration and badge are turned off for every new channel, so even
                // high-importance channels post silently.
                channel.setSound(null, null)
                channel.setVibrationPattern(null)
                channel.setShowBadge(false)
                try {
                    // A failure here is only printed, so the caller never sees it and the channel
                    // may stay missing.
                    manager.createNotificationChannel(channel)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }
}
