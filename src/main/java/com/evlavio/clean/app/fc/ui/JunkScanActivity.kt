/*
 * Runs a timed scan animation, then hands off to the result step. proceed resumes the helper,
 * starts the progress view and icon animation, and posts a TimeoutRunnable on the main thread
 * after a random delay. When the runnable fires it sets timeoutReached and calls startResult,
 * unless the activity has been destroyed. Until then, back press shows a quit confirmation through
 * the presenter instead of leaving. onDestroy removes the pending runnable and destroys the
 * helper.
 */
package com.evlavio.clean.app.fc.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.util.Log
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import app.clean.confirm.JunkScanPresenter as JunkCleanPresenter
import app.clean.confirm.JunkDialogClickListener as QuitDialogListener
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.scan.ui.BaseFunctionActivity
import com.evlavio.clean.app.dialog.BaseDialog
import com.evlavio.clean.app.dialog.CommonDialog
import com.evlavio.clean.app.tool.StatisticsHelper
import com.evlavio.clean.lib.utils.ThreadUtils
import com.evlavio.clean.mark.R
import ui.viewmodel.TitleViewModel
import java.util.Random
import t6.ActivityJunkScanBinding

class JunkScanActivity : BaseFunctionActivity<ActivityJunkScanBinding, TitleViewModel>() {

    companion object {
        @JvmField
        val EXTRA_FLAG = StringDecoder.decode("", "")
        @JvmField
        val EXTRA_PAYLOAD = StringDecoder.decode("", "")

        fun createIntent(
            context: Context?,
            payload: String?,
            fromWhere: String?,
            isFromNotification: Boolean,
        ): Intent {
            val intent = Intent(context, JunkScanActivity::class.java)

            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK. An
            // AppCompatActivity caller keeps its current task.
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(StringDecoder.decode("", ""), fromWhere)
            intent.putExtra(StringDecoder.decode("", ""), payload)
            intent.putExtra(StringDecoder.decode("", ""), isFromNotification)
            return intent
        }
    }

    /**
     * Set once the scan delay has passed. From then on, back press falls through to the default
     * handling instead of the quit dialog.
     */
    private var timeoutReached = false

    private var fromNotification = false

    private var timeoutTask: TimeoutRunnable? = null

    override fun onBackPressed() {
        // These two calls run on every back press, whether or not a dialog follows.
        sendAppMessage()
        reportStatus()
        if (!timeoutReached) {
            val presenter = helper as? JunkCleanPresenter
            // The dialog appears only when the helper is a JunkCleanPresenter that asks for
            // confirmation and its activity is not finishing. In any other case before the
            // timeout, the press is consumed and nothing else happens.
            if (presenter != null && presenter.shouldConfirmQuit()) {
                val host = presenter.activity
                if (host != null) {
                    val activity = host as JunkScanActivity
                    if (!activity.isFinishing) {
                        val builder = CommonDialog.Builder()
                        val params = builder.params
                        params.title = activity.getString(R.string.p7)
                        params.message = activity.getString(R.string.li)
                        // The dialog is stored on the presenter. Each listener gets the presenter
                        // plus an index: 0 for the secondary button and 1 for the primary one.
                        presenter.dialog = builder.build()
                        builder.setSecondaryButton(activity.getString(R.string.jw), QuitDialogListener(presenter, 0))
                        builder.setPrimaryButton(activity.getString(R.string.jv), QuitDialogListener(presenter, 1))
                        StatisticsHelper.reportFcEventThree(activity)
                        val dialog: BaseDialog<*> = presenter.dialog!!
                        dialog.show(activity.supportFragmentManager, StringDecoder.decode("", ""))
                    }
                }
            }
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        sendAppMessage()
        // Removing the pending runnable stops startResult from being reached after destruction
        // when the delay has not yet passed.
        timeoutTask?.let { ThreadUtils.mainHandler.removeCallbacks(it) }
        helper?.onDestroy()
        super.onDestroy()
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        val it = System.currentTimeMillis()
        val it2 = SystemClock.elapsedRealtime()
        // Wall-clock time minus time since boot gives roughly the boot moment. It is only logged,
        // and it also serves as the log tag.
        val it3 = it - it2

        Log.d(it3.toString(), "$it $it2 $it3")
        // This is read before super.setupViews, so the flag used by getPageType is already set
        // when the base setup runs.
        fromNotification = intent.getBooleanExtra(EXTRA_FLAG, false)

        super.setupViews(savedInstanceState)

    }

    override fun getLayoutId() = R.layout.a8
    override fun getTitleResId() = R.string.p7

    override fun createHelper() = JunkCleanPresenter(this)

    override fun createModel() = TitleViewModel()

    override fun proceed() {
        super.proceed()
        (model as TitleViewModel).title = intent.getStringExtra(EXTRA_PAYLOAD)

        helper!!.onResume()
        // random delay between 5000 and 8000 ms
        val delayMillis = Random().nextInt(8000) % 3001 + 5000
        timeoutTask = TimeoutRunnable()
        (binding as ActivityJunkScanBinding).progressView.start()
        val animationFadeIn: Animation = AnimationUtils.loadAnimation(this@JunkScanActivity, R.anim.m)
        (binding as ActivityJunkScanBinding).scanIconView.startAnimation(animationFadeIn)
        // timeoutTask is assigned before this post, so onDestroy removes the same instance that
        // was scheduled.
        ThreadUtils.runOnUiThreadDelayed(timeoutTask!!, delayMillis.toLong())
    }

    override fun getPageType() = if (fromNotification) StringDecoder.decode("", "") else StringDecoder.decode("", "")

    override fun isNotMainActivity() = false

    /**
     * Called on every back press and in onDestroy. It sends a message carrying the package name to
     * a new Handler on the main looper.
     */
    fun sendAppMessage() {
        val msg = Message.obtain()
        msg.obj = "com.evlavio.clean.app"
        msg.what = com.applovin.mediation.adapters.a_2.d(100000)
        Handler(Looper.getMainLooper()).sendMessage(msg)
    }

    inner class TimeoutRunnable : Runnable {
        override fun run() {
            // The flag is set even if the activity is already destroyed. startResult(0L) runs only
            // while the activity is alive.
            timeoutReached = true
            if (isDestroyed) return
            startResult(0L)
        }
    }
}
