/*
 * Turns a PushMessage into a NotificationCompat.Builder and posts the finished Notification.
 * buildNotification picks layouts by API level and DeviceQuirks and binds them through
 * buildRemoteViews. It also builds an activity stack whose middle screen depends on the message
 * title, and wraps that stack and a delete broadcast in PendingIntents that share one request
 * code. When flagToApply is true, it adds a heads-up view and a full-screen intent, which
 * canShowFullScreenIntent reports on and notifyCompat posts. Apart from its two string fields, the
 * object keeps no state and reads settings through PushConfig.
 */
package com.evlavio.clean.app.push

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.text.TextUtils
import android.util.TypedValue
import android.widget.RemoteViews
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.evlavio.clean.app.fc.ui.VirusScanActivity as AntivirusGate
import com.evlavio.clean.app.SplashActivity as AppEntry
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app2.BatteryFuncRegistry
import com.evlavio.clean.app.fc.ui.RepeatFileActivity as ListActivity
import com.evlavio.clean.app.fc.ui.JunkScanActivity as ResultActivity
import com.evlavio.clean.app.fc.ui.VideoCleanActivity as SecondaryActivity
import com.evlavio.clean.app.fc.ui.CleanScanActivity as TimedActivity
import com.evlavio.clean.app.fc.ui.TrashCleanActivity as ToolActivity
import com.evlavio.clean.app.fc.ui.photo.PhotoSimilarActivity as PhotoHubActivity
import com.evlavio.clean.app.fc.ui.photo.PhotoListActivity
import com.evlavio.clean.app.fc.ui.photo.PhotoSimilarGroupActivity as PhotoNavActivity
import com.evlavio.clean.app.cleanup.ui.photo.PhotoCompressActivity as PhotoScanActivity
import com.evlavio.clean.app.fc.ui.photo.PhotoGridActivity as PhotoViewerActivity
import com.evlavio.clean.app.main.ToolsActivity
import com.evlavio.clean.lib.utils.AppIconUtils
import com.evlavio.clean.lib.utils.ContextHolder
import com.evlavio.clean.lib.utils.DeviceQuirks
import com.evlavio.clean.app.push.PushConfig as ZoomTool
import com.evlavio.clean.mark.R
import logging.LogManager

/**
 * Builds the custom push notifications (compact, expanded and heads-up [RemoteViews]),
 * posts them, and checks whether full-screen notifications may be shown.
 */
object NotificationHelper {

    @JvmField
    val actionPrefix = StringDecoder.decode("", "")

    /**
     * Decoded once at object load, like actionPrefix, and exposed the same way.
     */
    @JvmField
    val actionSuffix = StringDecoder.decode("", "")

    /** Compose the [NotificationCompat.Builder] for [message] (not yet posted). */
    @JvmStatic
    fun buildNotification(
        context: Context,
        message: PushMessage,
        channelId: String,
        variantTtt: String,
        flagToApply: Boolean
    ): NotificationCompat.Builder {
        // The layout choice below depends only on the API level and one DeviceQuirks check, so the
        // same device always gets the same pair.
        val sdk = Build.VERSION.SDK_INT

        var compactLayoutId = R.layout.g1
        // Layout g3 replaces g1 for the collapsed view when the API is below 28, when it is
        // exactly 28 and the quirk check passes, or when it is 31 or higher. For example, API 30
        // keeps g1, while API 31 and API 27 both switch to g3.
        if (sdk < 28 || (DeviceQuirks.check("") && sdk == 28) || sdk >= 31) {
            compactLayoutId = R.layout.g3
        }

        var expandedLayoutId = R.layout.g1
        // The expanded view uses g3 only when the quirk check passes on API 27 or lower. On API 28
        // and above it always stays g1.
        if (DeviceQuirks.check("") && sdk <= 27) {
            expandedLayoutId = R.layout.g3
        }

        val collapsedViews = buildRemoteViews(context, compactLayoutId, message)
        val expandedViews = buildRemoteViews(context, expandedLayoutId, message)
        // The same key is passed to both the bottom (ToolsActivity) and top (AppEntry) intents of
        // the stack.
        val variantKey = StringDecoder.decode("", "")

        // Back stack: main screen, then the feature screen for this push (if any), then the app entry.
        val stack = mutableListOf<Intent>()
        // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK. The
        // pair discards the app's existing task, so back navigation from the notification starts
        // fresh at this screen.
        stack += ToolsActivity.createIntent(context, variantKey)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        val variantSeg = StringDecoder.decode("", "")
        val title = message.title
        // One title value is rewritten to PushCodes.keySuffix before matching, so two push titles
        // can lead to the same screen. Every other title is matched as it is.
        val variantKeyForResultPage =
            if (title == PushCodes.keyPrefix) PushCodes.keySuffix else title
        // Kotlin tests these branches from top to bottom and the first equal key wins. A title
        // that matches none of them gives null, and the stack then holds only the main screen and
        // the app entry.
        val terminal: Intent? = when (variantKeyForResultPage) {
            StringDecoder.decode("", "") -> AntivirusGate.createIntent(context, "", "")
            StringDecoder.decode("", "") -> {
                val cfg = BatteryFuncRegistry.forKey(StringDecoder.decode("", ""))
                cfg.intentFactory(context, StringDecoder.decode("", ""), "")
            }
            StringDecoder.decode("", "") -> {
                val cfg = BatteryFuncRegistry.forKey(StringDecoder.decode("", ""))
                cfg.intentFactory(context, StringDecoder.decode("", ""), "")
            }
            // Both result-page branches read the same stored preference value. They differ only in
            // the final boolean argument passed to ResultActivity.
            StringDecoder.decode("", "") -> ResultActivity.createIntent(
                context,
                ZoomTool.getPrefs().getString(StringDecoder.decode("", ""), "")!!,
                StringDecoder.decode("", ""),
                true
            )
            StringDecoder.decode("", "") -> PhotoHubActivity.createIntent(context, StringDecoder.decode("", ""))
            StringDecoder.decode("", "") -> PhotoNavActivity.createIntent(context, StringDecoder.decode("", ""))
            StringDecoder.decode("", "") -> ResultActivity.createIntent(
                context,
                ZoomTool.getPrefs().getString(StringDecoder.decode("", ""), "")!!,
                StringDecoder.decode("", ""),
                false
            )
            StringDecoder.decode("", "") -> ListActivity.createIntent(context, StringDecoder.decode("", ""))
            StringDecoder.decode("", "") -> ToolActivity.createIntent(context, StringDecoder.decode("", ""))
            StringDecoder.decode("", "") -> TimedActivity.createIntent(context, StringDecoder.decode("", ""))
            StringDecoder.decode("", "") -> Intent(context, PhotoScanActivity::class.java).also {
                // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK,
                // so the flag is added unless the caller is an AppCompatActivity.
                if (context !is AppCompatActivity) it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                it.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            }
            StringDecoder.decode("", "") -> SecondaryActivity.createIntent(context, StringDecoder.decode("", ""))
            StringDecoder.decode("", "") -> PhotoListActivity.createIntent(context, StringDecoder.decode("", ""))
            StringDecoder.decode("", "") -> PhotoViewerActivity.createIntent(context, StringDecoder.decode("", ""))
            else -> null
        }

        // The extras go only on the feature screen. The last one passes variantTtt through only
        // when it equals the key of BANNER, CARD or POPUP. For example, the CARD key is forwarded
        // as it is, and any other value becomes an empty string.
        if (terminal != null) {
            stack += terminal
                .putExtra(StringDecoder.decode("", ""), variantSeg.plus(title))
                .putExtra(StringDecoder.decode("", ""), title)
                .putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .putExtra(
                    StringDecoder.decode("", ""),
                    if (flagToApply) StringDecoder.decode("", "") else StringDecoder.decode("", "")
                )
                .putExtra(
                    StringDecoder.decode("", ""),
                    if (listOf(PushAction.BANNER, PushAction.CARD, PushAction.POPUP).any { it.key == variantTtt }) variantTtt else ""
                )
        }
        // In PendingIntent.getActivities the last intent is the one the user sees, and the earlier
        // ones become its back stack.
        stack += AppEntry.createIntent(context, variantKey, title)

        // PendingIntents with the same request code and equivalent intents are shared.
        // FLAG_UPDATE_CURRENT therefore overwrites an earlier notification's extras with this
        // message's. Android 12 and later require a mutability flag, which FLAG_IMMUTABLE
        // supplies.
        val clickPending = PendingIntent.getActivities(
            context,
            PushCodes.codeOf(title),
            stack.toTypedArray(),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // The delete broadcast records the message title, a marker chosen by flagToApply, and the
        // raw variantTtt. Unlike the click extras, variantTtt is not filtered here.
        val delete = if (flagToApply) StringDecoder.decode("", "") else StringDecoder.decode("", "")
        val deleteBroadcast = Intent(StringDecoder.decode("", ""))
        deleteBroadcast.putExtra(StringDecoder.decode("", ""), title)
        deleteBroadcast.putExtra(StringDecoder.decode("", ""), delete)
        deleteBroadcast.putExtra(StringDecoder.decode("", ""), variantTtt)
        val deleteIntent = PendingIntent.getBroadcast(
            context,
            PushCodes.codeOf(title),
            deleteBroadcast,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // setGroup uses the channel id, so notifications on one channel are grouped. setAutoCancel
        // removes the notification once its content intent is tapped.
        val builder = NotificationCompat.Builder(context, channelId).apply {
            setCustomContentView(collapsedViews)
            setCustomBigContentView(expandedViews)
            setContentIntent(clickPending)
            setDeleteIntent(deleteIntent)
            setSmallIcon(R.drawable.js)
            setGroup(channelId)
            setGroupSummary(false)
            setAutoCancel(true)
            if (flagToApply) {
                // Only the full-screen path gets a heads-up view (layout g2). It reuses
                // clickPending, so tapping or the full-screen launch opens the same stack.
                setCustomHeadsUpContentView(buildRemoteViews(context, R.layout.g2, message))
                setFullScreenIntent(clickPending, true)
            }
            setWhen(System.currentTimeMillis())
        }
        return builder
    }

    /** Bind a notification layout with [message]'s icon, title line, and caption. */
    @JvmStatic
    fun buildRemoteViews(context: Context, layoutId: Int, message: PushMessage): RemoteViews {
        // The notification shows RemoteViews in another process, so they are built from the
        // package name plus a layout id and filled only through setter calls.
        val views = RemoteViews(context.packageName, layoutId)
        val prompt = message.payload

        // The payload's code is used as the drawable resource for image m2. The app-icon branch
        // below may replace it.
        views.setImageViewResource(R.id.m2, prompt.code)

        // Only for one specific title, the image becomes the icon of the package stored in
        // preferences. If no package is stored, the resource image stays.
        if (message.title == StringDecoder.decode("", "")) {
            val pkg = ZoomTool.getPrefs().getString(StringDecoder.decode("", ""), "")!!
            if (pkg.isNotEmpty()) {
                var iconBitmap: Bitmap? = if (TextUtils.isEmpty(pkg)) {
                    AppIconUtils.getDefaultIconBitmap()
                } else {
                    try {
                        // From API 26 AppIconUtils supplies the bitmap. Below that, the drawable
                        // is cast to BitmapDrawable, and any other drawable type throws
                        // ClassCastException, which the Exception handler turns into the default
                        // bitmap.
                        val fetched = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            AppIconUtils.getAppIconBitmap(
                                ContextHolder.getAppContext().packageManager, pkg
                            )
                        } else {
                            (ContextHolder.getAppContext().packageManager
                                .getApplicationIcon(pkg) as BitmapDrawable).bitmap
                        }
                        var resized: Bitmap? = fetched
                        if (fetched != null) {
                            // The icon is scaled to a 139 dp square in pixels. At a display
                            // density of 3.0 that is 417 × 417 px.
                            val px = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 139f,
                                ContextHolder.getAppContext().resources.displayMetrics
                            ).toInt()
                            val scaled = AppIconUtils.scaleBitmap(fetched, px, px)
                            if (scaled != null && !scaled.isRecycled) {
                                // The scaled bitmap is copied as an immutable bitmap in the same
                                // config. If scaling fails, the unscaled icon is kept.
                                resized = scaled.copy(scaled.config!!, false)
                            }
                        }
                        if (resized == null || resized.isRecycled) AppIconUtils.getDefaultIconBitmap() else resized
                    } catch (e: OutOfMemoryError) {
                        e.printStackTrace()
                        // After an OutOfMemoryError a collection is requested before the default
                        // bitmap is returned.
                        System.gc()
                        AppIconUtils.getDefaultIconBitmap()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        AppIconUtils.getDefaultIconBitmap()
                    } catch (e: ExceptionInInitializerError) {
                        e.printStackTrace()
                        AppIconUtils.getDefaultIconBitmap()
                    }
                }
                // The check is by reference: when the default bitmap came back, null is passed
                // instead of it.
                views.setImageViewBitmap(
                    R.id.m2,
                    if (iconBitmap === AppIconUtils.getDefaultIconBitmap()) {
                        null
                    } else {
                        iconBitmap
                    }
                )
            }
        }

        // The summary is parsed as HTML in legacy mode, so markup in it renders as styled text.
        // The caption is set as plain text.
        views.setTextViewText(R.id.za, HtmlCompat.fromHtml(prompt.summary, HtmlCompat.FROM_HTML_MODE_LEGACY))
        views.setTextViewText(R.id.z_, prompt.text)
        return views
    }

    /** Post via [NotificationManagerCompat] below API 26 or when the permission is granted. */
    @JvmStatic
    fun notifyCompat(context: Context, interactionMode: Int, notification: Notification) {
        // Below API 26 the notification is posted without checking. From API 26 it is posted only
        // if checkSelfPermission returns 0, which is PERMISSION_GRANTED.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O ||
            ContextCompat.checkSelfPermission(context, StringDecoder.decode("", "")) == 0
        ) {
            // interactionMode is the notification id, so posting again with the same id replaces
            // the notification that is showing.
            NotificationManagerCompat.from(context).notify(interactionMode, notification)
            NotificationManagerCompat.from(context).notify(interactionMode, notification)
        }
    }

    /** Whether the stored setting allows it and, on API 34+, the system permits full-screen intents. */
    @JvmStatic
    fun canShowFullScreenIntent(): Boolean {
        // The stored setting is checked first. When it is off, the method returns false on every
        // API level, with no logging.
        if (!ZoomTool.isEnabled()) return false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            val nm = ContextHolder.getAppContext()
                .getSystemService(StringDecoder.decode("", "")) as NotificationManager
            // From API 34 the user can revoke full-screen intents, and canUseFullScreenIntent
            // reports whether they are still allowed. Each outcome writes its own log entry.
            if (!nm.canUseFullScreenIntent()) {
                LogManager.instance.tag(StringDecoder.decode("", ""))
                LogManager.instance.log(StringDecoder.decode("", ""))
                return false
            }
            LogManager.instance.tag(StringDecoder.decode("", ""))
            LogManager.instance.log(StringDecoder.decode("", ""))
            return true
        }
        // Below API 34 there is no system check, so an enabled setting alone returns true.
        LogManager.instance.tag(StringDecoder.decode("", ""))
        LogManager.instance.log(StringDecoder.decode("", ""))
        return true
    }
}
