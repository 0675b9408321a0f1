/*
 * Handles clicks on the two buttons of the notification permission dialog: action 0 is confirm,
 * and any other value is cancel. Confirm runs and clears the stored callback, opens notification
 * settings for the helper's activity, dismisses the dialog and logs an event with the source.
 * Cancel only dismisses and logs.
 */
package app.notification

import android.view.View
import com.evlavio.clean.app.StringDecoder
import statistics.StatsTracker

/**
 * 权限弹框按钮监听器（接受 owner 引用以访问外部类成员）
 */
class PermissionDialogClickListener(
    val owner: NotificationPermissionHelper,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // 去开启：回调执行一次后清空
                owner.onGrantedCallback?.let { callback ->
                    callback.invoke()
                    // Cleared after running so a later confirm without a new show call does not
                    // repeat it.
                    owner.onGrantedCallback = null
                }
                NotificationPermissionHelper.openNotificationSettings(owner.activity)
                owner.permissionDialog!!.dismissAllowingStateLoss()
                StatsTracker.getInstance().logEventWithParam(StringDecoder.a("", ""), StringDecoder.a("", ""), owner.source)
            }
            else -> {
                // 取消
                owner.permissionDialog!!.dismissAllowingStateLoss()
                StatsTracker.getInstance().logEventWithParam(StringDecoder.a("", ""), StringDecoder.a("", ""), owner.source)
            }
        }
    }
}
