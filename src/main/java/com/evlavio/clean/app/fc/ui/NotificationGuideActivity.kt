/*
 * Guides the user through turning on notifications and notification-listener access, then hands
 * off to NotificationCleanActivity. A click checks three conditions in order: notifications
 * enabled, listener enabled, and the Cooldown switch. The first missing permission sends the user
 * to system settings or to PermissionActivity. When both permissions are present and the switch is
 * off, the activity turns the switch on, opens the clean screen, broadcasts through
 * FunctionService and finishes. flagSaved is set before each hand-off so that isNotMainActivity
 * reports false once on return, and Launcher.start skips this guide whenever the switch is already
 * on.
 */
package com.evlavio.clean.app.fc.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import com.mbridge.msdk.video.bt.component.StringLogHelpers
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.scan.ui.BaseFunctionActivity
import com.evlavio.clean.app.fc.permission.PermissionRequestActivity as PermissionActivity
import com.evlavio.clean.app.fc.service.TU3a08736c04839283d00460c0dcf21f32RBOCLEANERTHREESIXZERO as FunctionService
import com.evlavio.clean.app.scan.ui.NotificationCleanActivity
import com.evlavio.clean.app.main.ToolsActivity
import com.evlavio.clean.app.tool.StatisticsHelper
import com.evlavio.clean.lib.log.Logger
import com.evlavio.clean.lib.utils.PermissionUtils
import com.evlavio.clean.mark.R
import binding.FunctionBinding
import app.notification.NotificationPermissionHelper
import app.clean.confirm.BaseActivityPresenter
import presenter.ConfirmPresenter
import prefs.Cooldown
import statistics.StatsTracker
import ui.viewmodel.CounterViewModel

class NotificationGuideActivity : BaseFunctionActivity<FunctionBinding, CounterViewModel>(), View.OnClickListener {

    /**
     * Request code for the PermissionActivity launch; onActivityResult matches its first branch on
     * this value.
     */
    @JvmField
    val requestCode2 = 1022

    // Returns false once after a settings or permission screen was opened from here.
    override fun isNotMainActivity(): Boolean {
        // Reading and then clearing the flag makes the false result one-shot: after flagSaved is
        // set, the first call returns false and the next returns true.
        val skipped = flagSaved
        if (skipped) {
            Logger.logDebug(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            flagSaved = false
        }
        return !skipped
    }

    override fun getLayoutId(): Int {
        return R.layout.aj
    }

    override fun getPageType(): String = StringDecoder.decode("", "")

    override fun createModel(): CounterViewModel? = null

    override fun createHelper(): BaseActivityPresenter<*> =
        ConfirmPresenter(this)

    override fun onClick(v: View) {
        StatsTracker.getInstance().logEventWithParams(StringDecoder.decode("", ""), StringDecoder.decode("", ""), extraValue, extraValue2)
        // Each click handles only the first missing step; if everything is granted and the switch
        // is already on, the click only logs the event.
        if (!NotificationPermissionHelper.areNotificationsEnabled()) {
            flagSaved = true
            NotificationPermissionHelper.openNotificationSettings(this)
        } else if (!PermissionUtils.isNotificationListenerEnabled()) {
            requestStoragePermission()
        } else if (!Cooldown.isSwitchOn()) {
            Cooldown.setSwitchOn(true)
            NotificationCleanActivity.start(this, extraValue, extraValue2)
            FunctionService.sendStatusBroadcast()
            finish()
        }
    }

    /**
     * With the switch already on, this goes straight to the clean screen, passing only extraValue,
     * and closes the guide; otherwise the base flow runs first and the event is logged afterwards.
     */
    override fun proceed() {
        if (Cooldown.isSwitchOn()) {
            startActivity(NotificationCleanActivity.createIntent(this, extraValue))
            finish()
        } else {
            super.proceed()
            StatsTracker.getInstance()
                .logEventWithParams(StringDecoder.decode("", ""), StringDecoder.decode("", ""), extraValue, extraValue2)
        }
    }

    fun requestStoragePermission() {
        StatsTracker.getInstance().logEventWithParams(StringDecoder.decode("", ""), StringDecoder.decode("", ""), extraValue, extraValue2)
        // Set before leaving so the return from PermissionActivity counts as the one skipped
        // isNotMainActivity check.
        flagSaved = true
        val permissionIntent = Intent(this, PermissionActivity::class.java)
        // Mode 2 is passed under EXTRA_MODE_KEY, and the result arrives at onActivityResult under
        // requestCode2.
        permissionIntent.putExtra(PermissionActivity.EXTRA_MODE_KEY, 2)
        startActivityForResult(permissionIntent, requestCode2)
    }

    override fun getTitleResId(): Int {
        return R.string.pa
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        StringLogHelpers.buildExitIntent("", "", "", "", 72000)
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            requestCode2 -> {
                // A result other than RESULT_OK returns early, so the switch stays off and the
                // guide stays open.
                if (resultCode == Activity.RESULT_OK) {
                    StatsTracker.getInstance().logEventWithParams(StringDecoder.decode("", ""), StringDecoder.decode("", ""), extraValue, extraValue2)
                } else {
                    Logger.logDebug(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    return
                }
                Cooldown.setSwitchOn(true)
                NotificationCleanActivity.start(this, extraValue, extraValue2)
                FunctionService.sendStatusBroadcast()
                finish()
            }
            1005 -> {
                // For request code 1005 the same checks run again: nothing happens while
                // notifications are still off, and a missing listener chains on to
                // PermissionActivity.
                if (!NotificationPermissionHelper.areNotificationsEnabled()) {
                    return
                }
                if (!PermissionUtils.isNotificationListenerEnabled()) {
                    requestStoragePermission()
                    return
                }
                Cooldown.setSwitchOn(true)
                NotificationCleanActivity.start(this, extraValue, extraValue2)
                FunctionService.sendStatusBroadcast()
                finish()
            }
        }
    }

    override fun onBackPressed() {
        StringLogHelpers.buildExitIntent("", "", "", "", 72000)
        // After the base back handling, ToolsActivity is opened as well.
        super.onBackPressed()
        startActivity(ToolsActivity.createIntent(this, StringDecoder.decode("", "")))
    }

    companion object Launcher {
        @JvmStatic
        fun start(activity: Activity, source: String?, extra: String) {
            // The target is chosen by the Cooldown switch, so callers reach the clean screen
            // directly once the feature is on.
            val intent = (if (Cooldown.isSwitchOn())
                Intent(activity, NotificationCleanActivity::class.java)
            else
                Intent(
                    activity,
                    NotificationGuideActivity::class.java
                ))
            intent.putExtra(StringDecoder.decode("", ""), extra)
            intent.putExtra(
                StringDecoder.decode("", ""),
                StatisticsHelper.normalizeValue(source)
            )
            activity.startActivity(intent)
        }
    }
}
