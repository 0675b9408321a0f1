/*
 * Shows the push notification settings screen and keeps its switch in step with the system's
 * notification permission. On creation, and again when request 1005 returns, it checks whether
 * notifications are enabled and asks PushConfig.updateStatus only when they are. That result goes
 * to binding.p, and after request 1005 it is also saved to preferences. Six ActionClickListener
 * instances, indexed 0 to 5, handle the settings rows. The companion start opens the screen from
 * any Context.
 */
package com.evlavio.clean.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.media3.common.v0_2
import com.mbridge.msdk.video.bt.component.StringLogHelpers
import com.evlavio.clean.app.push.PushConfig
import databinding.PushSettingsBinding
import app.notification.NotificationPermissionHelper
import prefs.PreferenceFiles
import statistics.StatsTracker
import ui.BaseActivity

class PushSettingsActivity : BaseActivity<PushSettingsBinding>() {

    override fun getLayoutId(): Int {
        return com.evlavio.clean.mark.R.layout.ax
    }

    /**
     * Returns wall-clock time minus time since boot, which is roughly when the device booted, and
     * logs it; for example 1,000,000 minus 400,000 gives 600,000. Nothing on this screen reads the
     * returned value.
     */
    fun logTiming(): Long {
        val ts: Long = System.currentTimeMillis()
        val rt: Long = SystemClock.elapsedRealtime()
        val offset: Long = ts - rt
        StringLogHelpers.logTiming(StringLogHelpers.startTimingLine(ts, ' ', rt), ' ', offset, offset.toString())
        return offset
    }

    override fun getTitleResId(): Int {
        return com.evlavio.clean.mark.R.string.pp
    }

    override fun setupViews(bundle: Bundle?) {
        logTiming()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        logTiming()
        super.onActivityResult(requestCode, resultCode, intent)
        // Only request 1005 is handled; results for any other request code leave the switch and
        // preference unchanged.
        if (requestCode == 1005) {
            var isPush = NotificationPermissionHelper.areNotificationsEnabled()
            // When notifications are blocked, isPush stays false and PushConfig is not consulted,
            // so the stored value cannot be true without permission.
            if (isPush) {
                isPush = PushConfig.updateStatus()
            }
            binding!!.p.updateSelection(isPush, true)
            PreferenceFiles.saveBoolean(StringDecoder.decode("", ""), PushConfig.prefsName, isPush)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        StringLogHelpers.buildExitIntent("com.evlavio.clean.app.intent", "context", "com.evlavio.clean.app", "index", 72000)
        super.onCreate(savedInstanceState)
        var isPush = NotificationPermissionHelper.areNotificationsEnabled()
        // Permission denied only sets the selected status to false, while the granted branch uses
        // updateSelection with the PushConfig result, as onActivityResult does.
        if (!isPush) {
            binding!!.p.setSwitcherSelectedStatus(isPush)
        } else {
            isPush = PushConfig.updateStatus()
            binding!!.p.updateSelection(isPush, true)
        }
        binding!!.p.setSwitcherClickListener(ActionClickListener(this, 0))
        // binding.w is hidden whenever binding.p starts out GONE, so the two are never shown
        // apart.
        if (binding!!.p.getVisibility() == View.GONE) {
            binding!!.w.setVisibility(View.GONE)
        }
        binding!!.r.setSwitcherRootClickListener(ActionClickListener(this, 1))
        binding!!.q.setSwitcherRootClickListener(ActionClickListener(this, 2))
        binding!!.t.setSwitcherRootClickListener(ActionClickListener(this, 3))
        binding!!.u.setSwitcherRootClickListener(ActionClickListener(this, 4))
        // 0 and 8 are View.VISIBLE and View.GONE, so binding.s appears only when
        // AdPlaceholderConfig.enabled is true.
        binding!!.s.setVisibility(if (AdPlaceholderConfig.enabled) 0 else 8)
        binding!!.s.setSwitcherRootClickListener(ActionClickListener(this, 5))
        v0_2.B("", "", StatsTracker.getInstance(), StringDecoder.decode("", ""))
    }

    companion object {
        fun start(activity: Context, code: String?) {
            val intent: Intent = Intent(activity, PushSettingsActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), code)
            // A Context that is not an Activity has no task to launch into, and Android refuses
            // the start unless FLAG_ACTIVITY_NEW_TASK is set.
            if (activity !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            activity.startActivity(intent)
        }
    }
}
