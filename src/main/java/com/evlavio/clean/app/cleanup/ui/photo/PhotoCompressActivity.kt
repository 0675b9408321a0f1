/*
 * Runs a photo-compression screen: proceed gets a compressor interface from MobileSmart, starts
 * the scan animation and a scan whose callback keeps the start time, and showScanResult then fills
 * an expandable list with the compressible groups and shows the result views. updateSummary reads
 * the compressor's selected list to set the compress button and counters, and the progress and
 * complete callbacks reuse it and open the result screen. The isScanning, isResultShown and
 * isCompleted flags, with the base class's ad state, decide in checkFinish whether a pending ad is
 * shown. Back press opens a confirm dialog instead of leaving, and onDestroy releases the
 * compressor.
 */
package com.evlavio.clean.app.cleanup.ui.photo

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.media3.common.v0_2

import com.qihoo.cleandroid.sdk.MobileSmart
import com.qihoo.cleandroid.sdk.i.IPhotoCompress
import com.qihoo.cleandroid.sdk.i.IPhotoCompressBase
import com.qihoo.cleandroid.sdk.mobilesmart.entry.ImageInfo
import com.qihoo.cleandroid.sdk.utils.FormatUtils
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.dialog.CommonDialog
import com.evlavio.clean.app.scan.ui.BaseFunctionActivity
import com.evlavio.clean.app.fc.ui.result.ResultActivity
import com.evlavio.clean.app.tool.StatisticsHelper
import com.evlavio.clean.lib.log.Logger
import com.evlavio.clean.lib.utils.DoubleClickGuard
import com.evlavio.clean.lib.utils.ThreadUtils
import com.evlavio.clean.mark.R
import app.clean.adapters.PhotoCompressGroupAdapter
import analytics.ScreenLogger
import app.clean.CleanItem
import app.clean.confirm.BaseActivityPresenter
import statistics.StatsTracker
import com.evlavio.clean.app.fc.ui.photo.PhotoCompressSettingsActivity as CompressedPhotoActivity
import ui.viewmodel.CounterViewModel

import databinding.ActivityPhotoCompressBinding

class PhotoCompressActivity :
    BaseFunctionActivity<ActivityPhotoCompressBinding, CounterViewModel>() {
    /**
     * Null until proceed runs; onDestroy uses a safe call, so destroy is skipped if proceed never
     * ran, while the other methods dereference it with !!.
     */
    var compressor: IPhotoCompress? = null
    var adapter: PhotoCompressGroupAdapter? = null

    /**
     * Read by checkFinish and by onBackPressed to choose the dialog message.
     */
    var isCompleted = false
    var isScanning = false
    var isResultShown = false
    var startTime = 0L
    /**
     * Set in onCreateOptionsMenu; showScanResult dereferences it with !!, so the menu must exist
     * before scan results arrive.
     */
    var menu: Menu? = null
    /**
     * The back-press confirm dialog, kept so showScanResult can dismiss it if results arrive while
     * it is open.
     */
    var dialog5: CommonDialog? = null

    /**
     * Logs, wraps freedSize in a CleanItem, opens ResultActivity with the two launch extras, then
     * posts DelayedAction with code 3 to the UI thread after 300 ms.
     */
    fun showCompressResult(freedSize: Long) {
        ScreenLogger.log(StringDecoder.decode("", ""))
        val result = CleanItem.factory.create(freedSize, StringDecoder.decode("", ""))
        ResultActivity.start(this, result, extraValue, extraValue2)
        ThreadUtils.runOnUiThreadDelayed(DelayedAction(this, 3), 300L)
    }

    fun showScanResult() {
        // Scan results can arrive after the activity is closing, so all view work is skipped then.
        if (!isFinishing && !isDestroyed) {
            // Flipped before checkFinish at the end, which needs scanning off and the result
            // shown.
            isScanning = false
            isResultShown = true
            applyLightToolbar()
            binding!!.q.setVisibility(View.VISIBLE)
            // Reveals the item hidden in onCreateOptionsMenu.
            menu!!.findItem(R.id.b9).setVisible(true)
            StatisticsHelper.sendIfAllowed(extraValue, getPageType(), extraValue2)
            val group = compressor!!.getCanCompressGroupList()
            adapter = PhotoCompressGroupAdapter(group, this)
            adapter!!.selectionListener = SelectionListener(this)
            binding!!.x.setAdapter(adapter)
            // Transparent ColorDrawable(0) removes the default group indicator, dividers and
            // selector.
            binding!!.x.setGroupIndicator(null)
            binding!!.x.setChildDivider(ColorDrawable(0))
            binding!!.x.setDivider(ColorDrawable(0))
            binding!!.x.setSelector(ColorDrawable(0))
            // Only the first group is expanded, and only when the list has one.
            if (adapter!!.getGroupCount() > 0) {
                binding!!.x.expandGroup(0)
            }
            binding!!.w.stop()
            binding!!.p.setVisibility(View.GONE)
            binding!!.y.setVisibility(View.VISIBLE)
            binding!!.v.setVisibility(View.VISIBLE)
            // State loss is allowed because this callback may come after the activity state was
            // saved.
            if (dialog5 != null && dialog5!!.isDialogShowing()) {
                dialog5!!.dismissAllowingStateLoss()
            }
            checkFinish()
            updateSummary()
        }
    }

    public override fun getTitleResId() = R.string.p9
    public override fun getLayoutId() = R.layout.ae
    public override fun getAdContainer(): ViewGroup = binding!!.t
    public override fun getPageType(): String = StringDecoder.decode("", "")
    override fun createModel(): CounterViewModel? = null
    override fun createHelper(): BaseActivityPresenter<*>? = null
    /**
     * True only when views p and s are hidden, neither ad nor dialog is showing, and flagSaved is
     * false; for example a visible p gives needBack true and a false result. flagSaved is cleared
     * after being read, so it blocks just one call.
     */
    override fun isReady2(): Boolean {
        val needBack = binding!!.p.isVisible || binding!!.s.isVisible
        val adShowing = isReady() || isDialogShowing()
        val equalList = !adShowing && !needBack && !flagSaved
        Logger.logDebug(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "") + needBack + StringDecoder.decode("", "") + adShowing +
                StringDecoder.decode("", "") + flagSaved
        )
        if (!equalList) {
            Logger.logDebug(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        }
        if (flagSaved) {
            flagSaved = false
        }
        return equalList
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        createExitIntent()
        this.menuInflater.inflate(R.menu.a, menu)
        this.menu = menu
        // Hidden until showScanResult makes it visible.
        menu.findItem(R.id.b9).setVisible(false)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        // The b9 item opens the settings activity, passing extraValue as an extra; the base
        // handler still runs afterwards.
        if (itemId == R.id.b9) {
            v0_2.B("", "", StatsTracker.getInstance(), StringDecoder.decode("", ""))
            val launcher = extraValue
            val intent = Intent(
                this, CompressedPhotoActivity::class.java
            )
            intent.putExtra(StringDecoder.decode("", ""), launcher)
            startActivity(intent)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // The exit message is posted before super; the compressor is destroyed only after
        // super.onDestroy.
        sendExitMessage()
        super.onDestroy()
        compressor?.destroy(StringDecoder.decode("", ""))
    }

    override fun onRestart() {
        sendExitMessage()
        super.onRestart()
        // Rechecks the ad on return, since checkFinish needs resumed and may have been skipped
        // while the screen was away.
        checkFinish()
    }

    override fun onResume() {
        createExitIntent()
        super.onResume()
    }

    public override fun proceed() {
        super.proceed()
        // Obtained first because the click listeners and the scan callback below use it.
        compressor = MobileSmart.getInstance(this).queryInterface(IPhotoCompress::class.java) as IPhotoCompress
        binding!!.r.setOnClickListener(PhotoCompressClickListener(this, 0))
        val des = getString(R.string.nu)
        val size = StringDecoder.decode("", "")
        binding!!.w.startScan()
        // Link-style text: the string plus a suffix, underlined, with click code 1.
        binding!!.A.setText(des + " " + size)
        binding!!.A.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG)
        binding!!.A.getPaint().setAntiAlias(true)
        binding!!.A.setOnClickListener(PhotoCompressClickListener(this, 1))
        Logger.logDebug(TAG, StringDecoder.decode("", ""))
        StatisticsHelper.sendEventUnchecked(extraValue, getPageType(), extraValue2)
        // The start time and isScanning are set before scan is called so the callback sees both.
        val start = System.currentTimeMillis()
        isScanning = true
        compressor!!.scan(GroupCompressCallback(this, start), false)
    }

    /**
     * Returns a new Intent with a fixed action plus context and index extras; this method neither
     * starts nor broadcasts it.
     */
    fun createExitIntent(): Intent {
        val intent = Intent("com.evlavio.clean.app.intent")
        intent.putExtra("context", "com.evlavio.clean.app")
        intent.putExtra("index", 72000)
        return intent
    }

    /**
     * Posts a Message carrying the package name, with its what code from a_2.d(100000), to a new
     * main-looper Handler.
     */
    fun sendExitMessage() {
        val message = Message.obtain()
        message.obj = "com.evlavio.clean.app"
        message.what = com.applovin.mediation.adapters.a_2.d(100000)
        Handler(Looper.getMainLooper()).sendMessage(message)
    }

    /**
     * The button is enabled only when at least one image is selected; its text shows the selected
     * freed size via formatTrashSize, and B shows the uncompressed count.
     */
    fun updateSummary() {
        binding!!.r.setEnabled(compressor!!.getSelectedList().mSelectedCount > 0)
        binding!!.r.setText(String.format(getString(R.string.oo), FormatUtils.formatTrashSize(compressor!!.getSelectedList().mFreedSpaceSizes)))
        binding!!.B.setText(compressor!!.getSelectedList().mUnCompressedCount.toString())
    }

    /**
     * Ignores both arguments and refreshes the summary from the compressor's current selection.
     */
    fun onCompressProgress(current: Int, info: IPhotoCompressBase.ProgressResultInfo) {
        updateSummary()
    }

    fun onCompressComplete(info: IPhotoCompressBase.CompleteResultInfo<ImageInfo>) {
        binding!!.compressingLayout.visibility = View.GONE
        showCompressResult(startTime)
    }

    /**
     * canShowInsertAd is always cleared. The pending ad shows only when all conditions hold; for
     * example a call from showScanResult while not resumed does nothing, and onRestart tries
     * again.
     */
    fun checkFinish() {
        if (canShowInsertAd) {
            canShowInsertAd = false
        }
        if (!isCompleted && !isScanning && !adShown && isResultShown && !isFinishing && !isDestroyed && resumed) {
            showPendingAd()
        }
    }

    override fun onBackPressed() {
        createExitIntent()
        // DoubleClickGuard drops repeated taps, and super is never called, so leaving goes through
        // the dialog buttons with codes 2 and 3.
        if (DoubleClickGuard.getInstance().isSingleClick && binding != null && !isFinishing && !isDestroyed) {
            val builder = CommonDialog.Builder()
            val title = getString(R.string.p9)
            builder.params.title = title
            val msg = if (isCompleted) getString(R.string.kp) else getString(R.string.o1)
            builder.params.message = msg
            dialog5 = builder.build()
            builder.setSecondaryButton(getString(R.string.jw), PhotoCompressClickListener(this, 2))
            builder.setPrimaryButton(getString(R.string.jv), PhotoCompressClickListener(this, 3))
            StatisticsHelper.reportFcEventThree(this)
            dialog5!!.show(supportFragmentManager, StringDecoder.decode("", ""))
        }
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode("", "")

        @JvmStatic
        fun start(context: Activity, comeFrom: String?, sourcePage: String) {
            val intent = Intent(context, PhotoCompressActivity::class.java)
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(StringDecoder.decode("", ""), comeFrom)
            intent.putExtra(StringDecoder.decode("", ""), sourcePage)
            context.startActivity(intent)
        }
    }
}
