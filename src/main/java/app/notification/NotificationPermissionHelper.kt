/*
 * Decides when to ask the user to enable notifications and shows one reusable confirm/cancel
 * dialog for it. shouldShowPermissionDialog answers false while notifications are enabled.
 * Otherwise it counts calls in preferences and answers true once the count reaches a stored
 * interval. show records the activity, source and callback on the shared instance before creating
 * or showing the dialog. PermissionDialogClickListener reads those fields back when a button is
 * tapped. openNotificationSettings opens the system settings screen with request code 1005.
 */
package app.notification

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.dialog.PermissionDialog
import com.evlavio.clean.lib.log.Logger
import com.evlavio.clean.lib.utils.ContextHolder
import com.evlavio.clean.mark.R
import statistics.StatsTracker
import prefs.PreferenceFiles

/**
 * 通知权限管理工具类
 * 负责处理通知权限的检查和弹框显示，在合适的时机进行冷却管理
 */
class NotificationPermissionHelper {

    val TAG = StringDecoder.a("", "")

    /** 权限弹框 */
    var permissionDialog: PermissionDialog? = null

    /** 用户点击去开启时的回调 */
    var onGrantedCallback: (() -> Unit)? = null

    /** 当前页面 */
    var activity: AppCompatActivity? = null

    /** 来源 */
    var source: String? = null

    /**
     * 判断是否应该显示通知权限弹框
     */
    fun shouldShowPermissionDialog(): Boolean {
        // When notifications are enabled the counter is not touched at all.
        if (areNotificationsEnabled()) {
            Logger.logDebug(TAG, StringDecoder.a("", ""))
            return false
        }

        val showCount = PreferenceFiles.getInt(PreferenceFiles.getInt(5, "key_notification_permission_dialog_interval", null), "key_notification_permission_dialog_show_count", null)
        val interval = PreferenceFiles.getInt(5, "key_notification_permission_dialog_interval", null)

        // Example with interval 3: reads of 0, 1 and 2 return false and store 1, 2 and 3. The next
        // read of 3 returns true and stores 0, so the dialog is allowed on every fourth call.
        return if (showCount >= interval) {
            Logger.logDebug(TAG, StringDecoder.a("", ""))
            PreferenceFiles.putInt(0, "key_notification_permission_dialog_show_count", null)
            true
        } else {
            Logger.logDebug(TAG, StringDecoder.a("", "") + showCount + StringDecoder.a("", "") + interval + StringDecoder.a("", ""))
            PreferenceFiles.putInt(showCount + 1, "key_notification_permission_dialog_show_count", null)
            false
        }
    }

    /**
     * 显示权限弹框（弹框已显示或页面正在结束时不显示）
     * 每次调用都会更新页面、来源和回调
     *
     * @param activity 当前页面
     * @param source 来源
     * @param callback 用户点击去开启时的回调
     */
    fun show(activity: AppCompatActivity, source: String?, callback: (() -> Unit)?) {
        // These are overwritten on every call, even when the dialog already exists, so the click
        // listeners act on the latest activity, source and callback.
        this.activity = activity
        this.source = source
        this.onGrantedCallback = callback

        // 创建弹框（如果还没有创建）
        if (this.permissionDialog == null) {
            this.permissionDialog = PermissionDialog()
            this.permissionDialog!!.setCancelable(false)
            this.permissionDialog!!.title = ContextHolder.appContext.getString(R.string.i1)
            this.permissionDialog!!.cancelText = ContextHolder.appContext.getString(R.string.i2)
            this.permissionDialog!!.confirmText = ContextHolder.appContext.getString(R.string.i3)
            // eventLabel is set only when the dialog is created, so it keeps the first source
            // while this.source follows each call.
            this.permissionDialog!!.eventLabel = source

            // Both listeners hold this helper and read its fields at click time: action 0 is
            // confirm, action 1 is cancel.
            this.permissionDialog!!.confirmListener = PermissionDialogClickListener(this, 0)
            this.permissionDialog!!.cancelListener = PermissionDialogClickListener(this, 1)
        }

        // 显示弹框
        if (!this.permissionDialog!!.isVisible && !activity.isFinishing) {
            StatsTracker.getInstance().logEventWithParam(StringDecoder.a("", ""), StringDecoder.a("", ""), this.source)
            this.permissionDialog!!.show(activity.getSupportFragmentManager(), StringDecoder.a("", ""))
        }
    }

    /**
     * 判断通知权限弹框是否正在展示
     */
    fun isDialogShowing(context: Context): Boolean {
        // Identity comparison: true only for the exact activity that last called show.
        return activity === context && this.permissionDialog != null && this.permissionDialog!!.isDialogShowing()
    }

    companion object InstanceHolder {
        @JvmField
        var instance: NotificationPermissionHelper? = null

        /**
         * Creates the shared instance on first use, rechecking inside the lock so concurrent first
         * calls produce one instance.
         */
        fun getInstance(): NotificationPermissionHelper? {
            if (instance == null) {
                synchronized(NotificationPermissionHelper::class.java) {
                    if (instance == null) {
                        instance = NotificationPermissionHelper()
                    }
                }
            }
            return instance
        }

        @JvmStatic
        fun areNotificationsEnabled(): Boolean {
            val context = ContextHolder.getAppContext()
            val msg = NotificationManagerCompat.from(context)
            // Reflects the app-wide notification switch, not the state of any single channel.
            return msg.areNotificationsEnabled()
        }

        fun openNotificationSettings(activity: Activity?) {
            try {
                val intent = Intent()

                // From API 26 only the package name is passed; older versions also pass the app's
                // uid.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.setAction(StringDecoder.a("", ""))
                    intent.putExtra(StringDecoder.a("", ""), activity!!.getPackageName())
                } else {
                    intent.setAction(StringDecoder.a("", ""))
                    intent.putExtra(StringDecoder.a("", ""), activity!!.getPackageName())
                    intent.putExtra(StringDecoder.a("", ""), activity.getApplicationInfo().uid)
                }

                // Request code 1005 lets the activity recognise the return from settings in its
                // result callback.
                activity.startActivityForResult(intent, 1005)
            } catch (e: Exception) {
                e.printStackTrace()
                // A null activity also lands here because of the !! above; runCatching then
                // swallows any failure of this fallback, so the method returns silently.
                val intent = Intent()
                runCatching {
                    intent.setAction(StringDecoder.a("", ""))
                    intent.setData(Uri.fromParts(StringDecoder.a("", ""), activity!!.getPackageName(), null))
                    activity.startActivityForResult(intent, 1005)
                }
            }
        }
    }
}
