/*
 * Runs a cloud scan screen. A CloudScanPage presenter drives the scan and reports through
 * ScanCallback, which writes progress, a message and a finished flag into the ProgressViewModel.
 * setupViews hooks observers on those three values to FcResultCallback with selector 0, 1 or 2,
 * sets progress to 0 and then resumes the presenter. A back press opens a confirm dialog unless
 * exitAllowed is set. The dialog's secondary button sets that flag and calls onBackPressed again
 * to leave. The Launcher companion builds the start intent.
 */
package com.evlavio.clean.app.fc.ui

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.Observer
import androidx.media3.common.v0_2
import app.scan.callbacks.ScanListener
import com.mbridge.msdk.video.bt.component.StringLogHelpers
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.scan.ui.BaseFunctionActivity
import com.evlavio.clean.app.scan.ui.FcResultCallback
import com.evlavio.clean.app.dialog.CommonDialog
import com.evlavio.clean.app.fc.model.data.fc11.ScannedItem
import com.evlavio.clean.app.tool.StatisticsHelper
import com.evlavio.clean.mark.R
import app.clean.confirm.BaseActivityPresenter
import app.clean.confirm.CloudScanPage
import statistics.StatsTracker
import ui.viewmodel.CounterViewModel
import databinding.ActivityCloudScanBinding
import com.evlavio.clean.app.fc.ui.VirusScanActivity as EntryActivity
import ui.viewmodel.ProgressViewModel
import kotlin.jvm.internal.FunctionAdapter

class ScanActivity : BaseFunctionActivity<ActivityCloudScanBinding, CounterViewModel>() {

    inner class ScanCallback : ScanListener {
        override fun onScanStart() {
        }

        /**
         * Each progress tick sets the percentage and then the same fixed string resource as the
         * message, so both observers fire on every tick.
         */
        override fun onScanProgress(progress: Int, scanned: Int) {
            (model as ProgressViewModel).progress.setValue(progress)
            val message = getString(R.string.op)
            (model as ProgressViewModel).message.setValue(message)
        }

        /**
         * Non-empty results are added to the presenter's resultList; finished is posted even when
         * nothing was found, and postValue passes the update to the main thread.
         */
        override fun onItemsFound(items: List<ScannedItem>) {
            if (items.isNotEmpty()) {
                val modelCard = helper as CloudScanPage
                modelCard.resultList.addAll(items)
            }
            (model as ProgressViewModel).finished.postValue(true)
        }
    }

    /**
     * Kept so finish can close a dialog that is still showing.
     */
    @JvmField
    var exitDialog: CommonDialog? = null
    /**
     * Set only by the dialog's secondary button; once true, the next back press skips the dialog.
     */
    @JvmField
    var exitAllowed = false
    override fun getLayoutId(): Int = R.layout.a7
    override fun getTitleResId() = R.string.a7
    override fun getPageType() = StringDecoder.decode("", "")
    /**
     * Every cast to ProgressViewModel in this class depends on this factory.
     */
    override fun createModel(): CounterViewModel = ProgressViewModel()

    override fun setupViews(bundle: Bundle?) {
        StringLogHelpers.buildExitIntent("com.evlavio.clean.app.intent", "context", "com.evlavio.clean.app", "index", 72000)
        if (TextUtils.equals(sourceType, StringDecoder.decode("", ""))) {
            v0_2.B("", "", StatsTracker.current(), StringDecoder.decode("", ""))
        }
        super.setupViews(bundle)
        (model as ProgressViewModel).message.observe(this,
            ScanObserver {
                it as String
                FcResultCallback(this, 0).invoke(it)
            }
        )
        (model as ProgressViewModel).progress.observe(this,
            ScanObserver {
                it as Int
                FcResultCallback(this, 1).invoke(it)
            }
        )
        (model as ProgressViewModel).finished.observe(this,
            ScanObserver {
                it as Boolean
                FcResultCallback(this, 2).invoke(it)
            }
        )
        (model as ProgressViewModel).progress.setValue(0)
        // Throws if no helper has been created by this point.
        helper!!.onResume()
    }

    override fun isReportEnabled() = false

    /**
     * Auto-scan defaults to true when the launching intent carries no such extra.
     */
    override fun createHelper(): BaseActivityPresenter<*> =
        CloudScanPage(this, ScanCallback(),
            intent.getBooleanExtra(EXTRA_AUTO_SCAN, true)
        )

    override fun onBackPressed() {
        val clickTime = System.currentTimeMillis()

        val elapsedTime = SystemClock.elapsedRealtime()
        // Wall-clock time minus time since boot, for example 1,000,000 − 400,000 = 600,000 ms.
        val bootTime = clickTime - elapsedTime

        Log.d(bootTime.toString(), "$clickTime $elapsedTime $bootTime")



        reportStatus()
        // Second pass after the secondary button: the normal back behaviour runs instead of a new
        // dialog.
        if (exitAllowed) {
            super.onBackPressed()
            return
        }
        // Avoids opening a dialog on an activity that is already closing.
        if (isFinishing) {
            return
        }
        val dialog = CommonDialog.Builder()
        val params = dialog.params
        params.title = getString(R.string.a7)
        params.content = getString(R.string.li)
        exitDialog = dialog.build()
        dialog.setSecondaryButton(
            getString(R.string.jw)
        ) { _ ->
            exitAllowed = true
            // Re-entering with exitAllowed true takes the early-return branch above.
            onBackPressed()
        }
        dialog.setPrimaryButton(
            getString(R.string.jv)
        ) { _ -> }
        StatisticsHelper.reportFcEventThree(this)
        exitDialog!!.show(supportFragmentManager, StringDecoder.decode("", ""))
    }

    override fun finish() {
        super.finish()
        // dismissAllowingStateLoss closes the dialog even after the activity has saved its state.
        if (exitDialog != null && exitDialog!!.isVisible) {
            exitDialog!!.dismissAllowingStateLoss()
            exitDialog = null
        }
    }

    companion object Launcher {
        @JvmField
        val EXTRA_AUTO_SCAN =
            StringDecoder.decode("", "")

        @JvmStatic
        fun start(
            context: EntryActivity,
            function: String?,
            entranceContext: String,
            entranceIndex: Boolean
        ) {
            // Three extras are written: the entrance context, the function value after
            // normalizeValue, and the boolean entranceIndex.
            val intent = Intent(context, ScanActivity::class.java)
            intent.putExtra(
                StringDecoder.decode("",
                    ""), entranceContext)
            intent.putExtra(
                StringDecoder.decode("",
                    ""),
                StatisticsHelper.normalizeValue(function))
            intent.putExtra(StringDecoder.decode("", ""), entranceIndex)
            context.startActivity(intent)
        }
    }

    /**
     * Wraps a lambda as a LiveData Observer. Equality and hash come from the wrapped function, so
     * two wrappers of the same lambda compare equal.
     */
    private class ScanObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
        override fun getFunctionDelegate(): Function<*>
            = function

        override fun onChanged(t: T) {
            function.invoke(t)
        }

        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
        }

        override fun hashCode(): Int = functionDelegate.hashCode()
    }

}
