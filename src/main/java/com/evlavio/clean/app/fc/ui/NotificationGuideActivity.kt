package com.evlavio.clean.app.fc.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import com.mbridge.msdk.video.bt.component.e_2
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.fc.permission.PermissionActivity
import com.evlavio.clean.app.fc.service.FunctionService
import com.evlavio.clean.app.main.ToolsActivity
import com.evlavio.clean.app.tool.StatisticsHelper
import com.evlavio.clean.lib.log.Logger
import com.evlavio.clean.lib.utils.PermissionUtils
import com.evlavio.clean.mark.R
import binding.FunctionBinding
import app.notification.NotificationPermissionHelper
import app.clean.confirm.BaseActivityPresenter
import presenter.ConfirmPresenter
import state.Cooldown
import statistics.StatsTracker
import ui.viewmodel.CounterViewModel

class NotificationGuideActivity : BaseFunctionActivity<FunctionBinding, CounterViewModel>(), View.OnClickListener {

    @JvmField
    val requestCode2 = 1022

    // Returns false once after a settings or permission screen was opened from here.
    override fun isNotMainActivity(): Boolean {
        val skipped = skipNextCheck
        if (skipped) {
            Logger.logDebug(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            skipNextCheck = false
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
        StatsTracker.getInstance().logEventWithParams(StringDecoder.decode("", ""), StringDecoder.decode("", ""), mSource, mExtraValue)
        if (!NotificationPermissionHelper.getInstance()!!.areNotificationsEnabled()) {
            skipNextCheck = true
            NotificationPermissionHelper.getInstance()!!.openNotificationSettings(this)
        } else if (!PermissionUtils.isNotificationListenerEnabled()) {
            requestStoragePermission()
        } else if (!Cooldown.isActive) {
            Cooldown.setActive(true)
            NotificationCleanActivity.start(this, mSource, mExtraValue)
            FunctionService.sendStatusBroadcast()
            finish()
        }
    }

    override fun proceed() {
        if (Cooldown.isActive) {
            startActivity(NotificationCleanActivity.createIntent(this, mSource))
            finish()
        } else {
            super.proceed()
            StatsTracker.getInstance()
                .logEventWithParams(StringDecoder.decode("", ""), StringDecoder.decode("", ""), mSource, mExtraValue)
        }
    }

    fun requestStoragePermission() {
        StatsTracker.getInstance().logEventWithParams(StringDecoder.decode("", ""), StringDecoder.decode("", ""), mSource, mExtraValue)
        skipNextCheck = true
        val permissionIntent = Intent(this, PermissionActivity::class.java)
        permissionIntent.putExtra(PermissionActivity.EXTRA_MODE_KEY, 2)
        startActivityForResult(permissionIntent, requestCode2)
    }

    override fun getTitleResId(): Int {
        return R.string.pa
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        e_2.h("", "", "", "", 72000)
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            requestCode2 -> {
                if (resultCode == Activity.RESULT_OK) {
                    StatsTracker.getInstance().logEventWithParams(StringDecoder.decode("", ""), StringDecoder.decode("", ""), mSource, mExtraValue)
                } else {
                    Logger.logDebug(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    return
                }
                Cooldown.setActive(true)
                NotificationCleanActivity.start(this, mSource, mExtraValue)
                FunctionService.sendStatusBroadcast()
                finish()
            }
            1005 -> {
                if (!NotificationPermissionHelper.getInstance()!!.areNotificationsEnabled()) {
                    return
                }
                if (!PermissionUtils.isNotificationListenerEnabled()) {
                    requestStoragePermission()
                    return
                }
                Cooldown.setActive(true)
                NotificationCleanActivity.start(this, mSource, mExtraValue)
                FunctionService.sendStatusBroadcast()
                finish()
            }
        }
    }

    override fun onBackPressed() {
        e_2.h("", "", "", "", 72000)
        super.onBackPressed()
        startActivity(ToolsActivity.createIntent(this, StringDecoder.decode("", "")))
    }

    companion object Launcher {
        @JvmStatic
        fun start(activity: Activity, source: String?, extra: String) {
            val intent = (if (Cooldown.isActive)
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
