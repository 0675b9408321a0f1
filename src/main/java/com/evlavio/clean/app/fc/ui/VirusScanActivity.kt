/*
 * Opens a virus scan flow behind a confirmation dialog. setupViews first sends a main-looper
 * message and sets up the toolbar. It logs a stats event when the extra value matches a given
 * string, and reports push details when a non-blank push extra is present. If the stored
 * first-confirm flag is false, it runs the cancel-side ViewSetupAction immediately. Otherwise it
 * shows a non-cancelable dialog whose two buttons each wrap the dialog, a ViewSetupAction and the
 * extra value. Back press runs the default handling and then opens ToolsActivity.
 */
package com.evlavio.clean.app.fc.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.text.TextUtils
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.dialog.CommonDialog
import com.evlavio.clean.app.main.ToolsActivity
import com.evlavio.clean.app.push.PushReporter
import com.evlavio.clean.app.scan.ui.DialogConfirmListener as VirusConfirmClickListener
import com.evlavio.clean.app.scan.ui.ViewSetupAction
import com.evlavio.clean.app.tool.StatisticsHelper
import com.evlavio.clean.lib.utils.ContextHolder
import com.evlavio.clean.mark.R
import ui.BaseActivity
import statistics.StatsTracker
import t6.ActivityVirusScanBinding
import prefs.PreferenceFiles as PreferenceStore

class VirusScanActivity: BaseActivity<ActivityVirusScanBinding>() {

    companion object Launcher {
        fun createIntent(context: Context, extraNotificationValue: String, fromExtraValue: String): Intent {
            val intent = Intent(context, VirusScanActivity::class.java)

            // Non-Activity contexts need FLAG_ACTIVITY_NEW_TASK. The notification value is passed
            // through StatisticsHelper.normalizeValue before it is stored.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            intent.putExtra(StringDecoder.decode("", ""), fromExtraValue)
            intent.putExtra(StringDecoder.decode("", ""), StatisticsHelper.normalizeValue(extraNotificationValue))

            return intent
        }

        @JvmStatic
        fun start(context: Activity, content: String, extraValue: String) {
            context.startActivity(createIntent(context, content, extraValue))
        }
    }

    /**
     * ViewSetupAction with index 0 serves as the lazy initializer. setupViews builds separate
     * instances with 1 for confirm and 2 for cancel.
     */
    val presenter = lazy(ViewSetupAction(this, 0))

    override fun onBackPressed() {
        val now = System.currentTimeMillis()
        val elapsed = SystemClock.elapsedRealtime()
        // now minus elapsed approximates the boot time in wall-clock milliseconds. These values go
        // only to the timing log helpers and do not affect navigation.
        val diff = now - elapsed
        val tag = diff.toString()
        com.mbridge.msdk.video.bt.component.StringLogHelpers.logTiming(
            com.mbridge.msdk.video.bt.component.StringLogHelpers.startTimingLine(now, ' ', elapsed), ' ', diff, tag
        )
        super.onBackPressed()
        // ToolsActivity is started after the default back handling, so leaving this screen by back
        // lands on the tools screen.
        startActivity(ToolsActivity.createIntent(this, StringDecoder.decode("", "")))
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        val msg = Message.obtain()
        msg.obj = "com.evlavio.clean.app"
        msg.what = com.applovin.mediation.adapters.a_2.d(100000)
        Handler(Looper.getMainLooper()).sendMessage(msg)

        initToolbar()

        val extraNotificationValue = extraValue;
        if (TextUtils.equals(extraNotificationValue, StringDecoder.decode("", ""))) {
            StatsTracker.getInstance().logSimpleEvent(
                StringDecoder.decode("", ""),
                String.format(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            )
        }
        val push = intent.getStringExtra(StringDecoder.decode("", ""))
        // Only a non-null, non-blank push extra triggers a report. A missing name falls back to a
        // decoded default and a missing scene to an empty string.
        push?.takeUnless {
            it.isBlank()
        }?.let {
            val pushName = intent.getStringExtra(StringDecoder.decode("", ""))
                ?: StringDecoder.decode("", "")
            val pushScene = intent.getStringExtra(StringDecoder.decode("", ""))
                ?: ""
            val pushType = StringDecoder.decode("", "")
            PushReporter.report(pushType, it, pushName, pushScene)
        }
        val needReport = extraValue;
        val fragmentManager = supportFragmentManager;
        val onConfirmCallback = ViewSetupAction(this, 1);
        val cancelCallback = ViewSetupAction(this, 2);
        // The flag defaults to true when unset, so the dialog is shown. When it is stored as
        // false, the cancel action runs at once and the dialog is skipped. This method never
        // writes the flag.
        val isFirstConfirm = PreferenceStore.getBoolean("key_virus_first_confirm", null, true)
        if (!isFirstConfirm) {
            cancelCallback.invoke()
            return
        }
        CommonDialog.Builder().apply {
            params.title = ContextHolder.getAppContext().getString(R.string.r5)
            params.message = ContextHolder.getAppContext().getString(R.string.r3)
            // A non-cancelable dialog forces a button choice. It is built before the buttons are
            // set so each listener can hold that dialog instance: index 0 goes with the cancel
            // action and 1 with the confirm action.
            params.isCancelable = false
            val dialog = build()
            setSecondaryButton(
                ContextHolder.getAppContext().getString(R.string.r2),
                VirusConfirmClickListener(dialog, cancelCallback, needReport, 0)
            )
            setPrimaryButton(
                ContextHolder.getAppContext().getString(R.string.r4),
                VirusConfirmClickListener(dialog, onConfirmCallback, needReport, 1)
            )
            dialog.show(fragmentManager, StringDecoder.decode("", ""))
            // Logs that the dialog was shown, with needReport as the parameter, after show is
            // called.
            com.applovin.mediation.adapters.a_2.logStatEvent(
                "", "", StatsTracker.getInstance(),
                StringDecoder.decode("", ""), needReport
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.b2
    }

    override fun getTitleResId(): Int {
        return R.string.a7
    }
}
