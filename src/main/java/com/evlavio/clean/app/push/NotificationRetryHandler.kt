/*
 * Re-posts a notification that is still on screen as a quiet one, handling messages on the main
 * looper. Each message carries the notification id in `what` and a `PushMessage` in `obj`. It
 * looks the id up among the active notifications and stops if it is gone or its channel or
 * priority excludes it. Otherwise it makes sure a low-importance channel exists, rebuilds the
 * notification through `NotificationHelper` and posts it again under the same id. A sender must
 * always set `obj` to a non-null `PushMessage`.
 */
package com.evlavio.clean.app.push

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message

import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import androidx.media3.common.v0_2

import com.mbridge.msdk.video.bt.component.StringLogHelpers
import com.evlavio.clean.app.StringDecoder
import timber.log.Timber

class NotificationRetryHandler(
    application: Application
) : Handler(Looper.getMainLooper()) {

    val context: Context = application

    override fun handleMessage(msg: Message) {
        val id = msg.what
        // Any `obj` that is null or not a `PushMessage` makes this cast throw before any lookup
        // happens.
        val data = msg.obj as PushMessage
        // The match uses only the id, not the tag, so if several active notifications share an id,
        // the first one returned is taken.
        val activeNotification = (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).activeNotifications
            .firstOrNull { it.id == id }
        if (activeNotification == null) {
            val logger = Timber.Forest
            logger.e(StringLogHelpers.tagAndMessage("", "", logger, "", ""))
            return // not active anymore
        }

        var disp = true

        // On O and later, channels exist, so the decision rests on the shown notification's
        // channel: only a channel whose id equals the decoded string is skipped, and a missing
        // channel leaves `disp` true. Before O, only a notification with priority -1 goes on, and
        // any other priority stops here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationManagerCompat.from(context)
                .getNotificationChannel(activeNotification.notification.channelId)
            if (channel?.id == StringDecoder.decode("", "")) {
                disp = false
            }
        } else if (activeNotification.notification.priority != -1) {
            disp = false
        }

        val logger = Timber.Forest
        if (!disp) {
            logger.e(StringLogHelpers.tagAndMessage("", "", logger, "", ""))
            return
        }

        logger.i(
            v0_2.q("", "", logger)
                .append(StringDecoder.decode("", "")).append(id)
                .append(')').toString()
        )

        // get or create the channel
        val nc = NotificationManagerCompat.from(context)
        val cid = NotificationHelper.actionSuffix
        val ch = nc.getNotificationChannelCompat(cid)

        // The channel is built only when it is absent, so later messages reuse it. If creation
        // throws, the error is only logged and posting still goes ahead with `cid`.
        if (ch == null) NotificationChannelCompat.Builder(cid, NotificationManagerCompat.IMPORTANCE_LOW).run {
            setImportance(NotificationManagerCompat.IMPORTANCE_LOW)
            setName(cid)
            setShowBadge(false)
            setVibrationEnabled(false)
            setSound(null, null)
            runCatching {
                nc.createNotificationChannel(build())
            }.onFailure {
                val errorLogger = Timber.Forest
                errorLogger.e(it, StringLogHelpers.tagAndMessage("", "", errorLogger, "", ""))
            }
        }


        val builder = NotificationHelper.buildNotification(
            context = context,
            message = data,
            channelId = cid,
            variantTtt = data.message,
            flagToApply = false,
        )

        // These are applied after `buildNotification`, so they override whatever it set. Priority
        // -1 is what counts before O, where no channel importance applies.
        builder.setPriority(-1)
        builder.setNotificationSilent()
        builder.setVibrate(null)

        // Reusing `id` replaces the shown notification instead of adding a second one.
        NotificationHelper.notifyCompat(
            context,
            id,
            builder.build()
        )
    }
}
