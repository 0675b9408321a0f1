/*
 * Runs a similar-photo scan screen and lists what it finds by category. proceed() starts a forced
 * scan on the inherited photoSimilar engine, along with the scan animation, a local
 * finish-broadcast receiver and rotating progress tips. The scan callbacks only log and report
 * events until onScanFinishedAll schedules completeRunnable one second later. That runnable marks
 * scanFinished, may show a pending ad, cancels the tips and calls refreshResults to rebuild
 * categories, counts and visibility. Lifecycle methods share the scanFinished, restarted and
 * pendingAd flags, and onDestroy stops any running scan, unregisters the receiver and removes the
 * delayed runnable.
 */
package com.evlavio.clean.app.fc.ui.photo

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.SystemClock
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media3.common.v0_2
import androidx.recyclerview.widget.LinearLayoutManager
import com.mbridge.msdk.video.bt.component.StringLogHelpers
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarCategory
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.dialog.CommonDialog
import com.evlavio.clean.app.fc.tip.ScanProgressTips
import com.evlavio.clean.app.main.ToolsActivity
import com.evlavio.clean.app.tool.StatisticsHelper
import com.evlavio.clean.lib.log.Logger
import com.evlavio.clean.lib.utils.DoubleClickGuard
import com.evlavio.clean.lib.utils.ThreadUtils
import com.evlavio.clean.mark.R
import app.clean.adapters.PhotoCategoryAdapter
import app.clean.confirm.BaseActivityPresenter
import analytics.ScreenLogger
import statistics.StatsTracker
import databinding.HeaderView
import databinding.FooterView
import databinding.PhotoSimilarBinding
import ui.viewmodel.CounterViewModel
import java.lang.ref.WeakReference
import com.evlavio.clean.app.cleanup.ui.photo.PhotoSimilarBase
import com.evlavio.clean.app.fc.ui.photo.FC14PhotoRecyclerActivity as PhotoSimilarMenuActivity

/**
 * PhotoSimilar 结果页面。
 * 负责展示扫描结果、删除照片，以及与进度提示交互。
 */
class PhotoSimilarActivity : PhotoSimilarBase<PhotoSimilarBinding, CounterViewModel>() {

    /**
     * Kept so refreshResults can reveal item b7 once results exist; it stays null until
     * onCreateOptionsMenu has run, and refreshResults then skips that step.
     */
    private var menu: Menu? = null
    /**
     * Built on the first refreshResults call; later calls reuse it and pass the refilled list
     * through setItems.
     */
    private var adapter: PhotoCategoryAdapter? = null
    /**
     * Set to true only inside completeRunnable; it gates isNotMainActivity, the exit dialog's
     * message and the ad path in onResume.
     */
    private var scanFinished = false
    var exitDialog: CommonDialog? = null
    /**
     * Set by onRestart and cleared by onResume, so the onResume ad path only runs when returning
     * from the stopped state.
     */
    private var restarted = false
    /**
     * Once true, the onResume condition can no longer pass, so that path shows the pending ad at
     * most once after completeRunnable or an earlier onResume has set it.
     */
    private var pendingAd = false

    /**
     * Created in proceed and unregistered in onDestroy; it stays null if proceed never ran, and
     * the ?.let there skips unregistering.
     */
    private var receiver: FinishReceiver? = null
    /**
     * Holds the activity weakly, so the registered receiver does not keep a destroyed screen
     * reachable; a matching broadcast just finishes whatever activity is still referenced.
     */
    class FinishReceiver(private val activityRef: WeakReference<Activity>) : BroadcastReceiver() {
        companion object {
            @JvmField
            val ACTION: String = StringDecoder.decode("", "")
        }
        override fun onReceive(context: Context, intent: Intent) {
            // TextUtils.equals treats a null action as unequal instead of throwing.
            if (TextUtils.equals(intent.action, ACTION)) {
                activityRef.get()?.finish()
            }
        }
    }

    /**
     * This order decides the order of categories, and therefore the order of rows passed to the
     * adapter.
     */
    private val photoSimilarTypes = arrayOf(
        IPhotoSimilar.EnumPhotoSimilarType.MORE_SHOOTING,
        IPhotoSimilar.EnumPhotoSimilarType.BLUR,
        IPhotoSimilar.EnumPhotoSimilarType.CONTINUOUS_SHOOTING,
        IPhotoSimilar.EnumPhotoSimilarType.SNAPSHOT,
        IPhotoSimilar.EnumPhotoSimilarType.SIMPLE,
        IPhotoSimilar.EnumPhotoSimilarType.BEAUTIFY_PHOTO,
        IPhotoSimilar.EnumPhotoSimilarType.DARK_BRIGHT,
        IPhotoSimilar.EnumPhotoSimilarType.OTHER
    )
    /**
     * The same list instance is handed to PhotoCategoryAdapter, so refreshResults clears and
     * refills it in place.
     */
    private val categories = ArrayList<PhotoSimilarCategory>()

    /**
     * Lazy, so getPageType is called on first use rather than during construction;
     * completeRunnable reaches it through progressTipsOf.
     */
    private val progressTips: ScanProgressTips by lazy {
        ScanProgressTips(this, getPageType())
    }

    override fun getPageType(): String {
        return StringDecoder.decode("", "")
    }

    override fun getAdContainer(): ViewGroup? {
        return binding!!.adContainer
    }

    override fun createModel(): CounterViewModel? = null

    override fun createTopBinding(): HeaderView? = null

    override fun createFooterBinding(): FooterView? = null

    /**
     * Calls super first, then starts the scan, the animation, the receiver registration and the
     * tips, so the tips begin only after the scan has been requested.
     */
    override fun proceed() {
        super.proceed()
        if (TextUtils.equals(sourceType, StringDecoder.decode("", ""))) {
            v0_2.B("", "", StatsTracker.getInstance(), StringDecoder.decode("", ""))
        }
        // When no engine is present the ?. call skips the scan, but the animation and tips still
        // start.
        photoSimilar?.startForceScan()
        binding!!.scanAnimView.startScanAnim()
        // Registered through LocalBroadcastManager, so only broadcasts sent inside this process
        // reach it.
        receiver = FinishReceiver(WeakReference(this))
        val filter = IntentFilter()
        filter.addAction(StringDecoder.decode("", ""))
        receiver?.let {
            LocalBroadcastManager.getInstance(this).registerReceiver(it, filter)
        }
        progressTips.start()
    }

    fun refreshResults() {
        // Without an engine, the method returns before any view is touched.
        val photoSimilar = photoSimilar ?: return
        onScanFinish()
        binding!!.resultLayout.visibility = View.VISIBLE
        var totalCount = 0
        categories.clear()
        for (type in photoSimilarTypes) {
            val category = photoSimilar.getCategory(type)
            val count = category.count
            // Categories with a count of zero or below are left out of both the list and the
            // total.
            if (count <= 0) continue
            // A MORE_SHOOTING category is kept only if at least one single item is not marked
            // best; if every item is best, the whole category is skipped.
            if (category.similarType == IPhotoSimilar.EnumPhotoSimilarType.MORE_SHOOTING) {
                var hasUnbest = false
                for (info in category.getSingleList()) {
                    if (!info.isBest) {
                        hasUnbest = true
                        break
                    }
                }
                if (!hasUnbest) {
                    continue
                }
                // Iterates over a copy so that removing from mGroupList does not break the loop.
                // For example, a count of 5 with two groups holding one best item each is reduced
                // to 3, and 3 is added to the total.
                for (item in category.mGroupList.toList()) {
                    if (item.mItemList.size == 1 && item.mItemList[0].isBest) {
                        category.mGroupList.remove(item)
                        category.count--
                    }
                }
                totalCount += category.count
            } else {
                totalCount += count
            }
            categories.add(category)
        }
        // The empty view shows only when no kept category contributed any items.
        if (totalCount > 0) {
            binding!!.emptyLayout.emptyView.visibility = View.GONE
        } else {
            binding!!.emptyLayout.emptyView.visibility = View.VISIBLE
            ScreenLogger.log(StringDecoder.decode("", ""))
        }
        // The menu item is hidden in onCreateOptionsMenu and becomes visible only here.
        menu?.let { it.findItem(R.id.b7).isVisible = true }
        // The visibility check keeps repeated refreshes from stopping the animation again.
        if (binding!!.scanningLayout.visibility != View.GONE) {
            binding!!.scanningLayout.visibility = View.GONE
            binding!!.scanAnimView.stopScanAnim()
        }
        if (binding!!.contentLayout.visibility != View.VISIBLE) {
            binding!!.contentLayout.visibility = View.VISIBLE
        }
        if (binding!!.recyclerView.visibility != View.VISIBLE) {
            binding!!.recyclerView.visibility = View.VISIBLE
        }
        val adapterInstance = adapter
        // The first call sets the layout manager and creates the adapter, which needs sourceType
        // to be non-null because of the !! operator.
        if (adapterInstance == null) {
            val tempLayoutManager = LinearLayoutManager(this)
            binding!!.recyclerView.layoutManager = tempLayoutManager
            adapter = PhotoCategoryAdapter(this, sourceType!!, categories)
            binding!!.recyclerView.adapter = adapter
        } else {
            adapterInstance.setItems(categories)
        }
        binding!!.countText.text = "$totalCount"
        // Any open exit dialog is closed once results show; dismissAllowingStateLoss lets this
        // happen even after the state has been saved.
        val dialog = exitDialog
        if (dialog != null && dialog.isDialogShowing()) {
            dialog.dismissAllowingStateLoss()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        StringLogHelpers.buildExitIntent("com.evlavio.clean.app.intent", "context", "com.evlavio.clean.app", "index", 72000)
        menuInflater.inflate(R.menu.f, menu)
        this.menu = menu
        menu.findItem(R.id.b7).isVisible = false
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Returns true only if the scan finished, no dialog is showing, isReady() is false and
     * flagSaved is false. Because flagSaved is cleared as a side effect, a second call can return
     * true where the first returned false.
     */
    override fun isNotMainActivity(): Boolean {
        if (!scanFinished) {
            Logger.logDebug(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        }
        var dialogIsShowing = false
        if (isDialogShowing() || isReady()) {
            Logger.logDebug(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            dialogIsShowing = true
        }
        val isNotMain = (scanFinished && !dialogIsShowing && !flagSaved)
        Logger.logDebug(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "") + !scanFinished
                    + StringDecoder.decode("", "") + dialogIsShowing
                    + StringDecoder.decode("", "") + flagSaved
        )
        if (flagSaved) {
            flagSaved = false
        }
        return isNotMain
    }

    override fun initViews() {
        // do nothing
    }

    override fun getLayoutId(): Int {
        return R.layout.a_
    }

    override fun getTitleResId(): Int {
        return R.string.p8
    }

    override fun createHelper(): BaseActivityPresenter<*>? {
        return null
    }

    override fun onBackPressed() {
        clockOffset()
        // With no categories and the result layout visible, back opens the tools screen and leaves
        // without asking.
        if (categories.isEmpty() && binding!!.resultLayout.visibility == View.VISIBLE) {
            val sourceType = StringDecoder.decode("", "")
            startActivity(ToolsActivity.createIntent(this, sourceType))
            super.onBackPressed()
            return
        }
        // Rapid repeated presses, or presses while the screen is finishing or destroyed, are
        // ignored.
        if (!DoubleClickGuard.getInstance().isSingleClick()) return
        if (binding == null || isFinishing || isDestroyed) return

        val builder = CommonDialog.Builder()
        builder.params.title = getString(R.string.p8)
        // The message depends on whether the scan has already finished.
        builder.params.message = getString(if (scanFinished) R.string.lh else R.string.li)
        exitDialog = builder.build()
        // Leaving first stops a scan that is still running, then finishes the activity.
        builder.setSecondaryButton(getString(R.string.jw)) { _ ->
            photoSimilar?.let {
                if (it.isScanning) {
                    it.stop()
                }
            }
            finish()
        }
        builder.setPrimaryButton(getString(R.string.jv)) { _ ->

        }
        StatisticsHelper.reportFcEventThree(this)
        exitDialog?.show(supportFragmentManager, StringDecoder.decode("", ""))
    }

    override fun onDeleteCompleted(deleted: Boolean) {
        Logger.logDebug(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        this.finish()
        this.refreshResults()
    }

    override fun onRestart() {
        clockOffset()
        super.onRestart()
        restarted = true
    }

    override fun onResume() {
        clockOffset()
        super.onResume()
        if (canShowInsertAd) {
            canShowInsertAd = false
        }
        photoSimilar?.let {
            // The ad is shown here only after the scan is done, the screen has come back from
            // onRestart, and no ad has been marked pending yet.
            if (!it.isScanning && !pendingAd && scanFinished && restarted) {
                restarted = false
                pendingAd = true
                showPendingAd()
            }
        }
    }

    override fun onDestroy() {
        clockOffset()
        super.onDestroy()
        // The UI callback is unregistered before clearing, and clearResultAsync is posted to the
        // root view so it runs after onDestroy returns.
        photoSimilar?.let { similar ->
            if (similar.isScanning) {
                similar.stop()
            }
            similar.unregisterUiCallback(this)
            binding!!.root.post {
                similar.clearResultAsync()
            }
        }
        receiver?.let {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(it)
        }
        // Removes the delayed completion so it cannot run after the activity is destroyed.
        ThreadUtils.mainHandler.removeCallbacks(completeRunnable)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.b7 && DoubleClickGuard.getInstance().isSingleClick()) {
            StatsTracker.getInstance().logEventWithParams(getPageType(),
                StringDecoder.decode("", ""), sourceType, extraValue2)
            // Opens FC14PhotoRecyclerActivity, imported under the alias PhotoSimilarMenuActivity,
            // passing on the current sourceType.
            PhotoSimilarMenuActivity.start(this, sourceType, StringDecoder.decode("", ""))
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onScanStart() {
        Logger.logDebug(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        StatisticsHelper.sendEventUnchecked(sourceType, getPageType(), extraValue2)
    }

    override fun onScanProgress(current: Int, total: Int, found: Int, elapsedMillis: Long) {
        Logger.logDebug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + current + "," + total + "," + found + "," + elapsedMillis)
    }

    override fun onScanFinishedAll() {
        Logger.logDebug(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        // Completion is delayed by 1000 ms on the UI thread, and onDestroy can cancel it through
        // removeCallbacks.
        ThreadUtils.runOnUiThreadDelayed(completeRunnable, 1_000)
    }

    private val completeRunnable = object : Runnable {
        override fun run() {
            StatisticsHelper.sendIfAllowed(sourceType, getPageType(), extraValue2)
            scanFinished = true
            // Shows the ad right away only if the activity is resumed; otherwise the onResume path
            // can show it after the next restart.
            if (resumed) {
                pendingAd = true
                showPendingAd()
            }
            progressTipsOf(this@PhotoSimilarActivity).cancelJob()
            this@PhotoSimilarActivity.refreshResults()
        }
    }

    override fun onScanFoundOneGroup(type: IPhotoSimilar.EnumPhotoSimilarType) {
        Logger.logDebug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + type)
    }

    override fun onSelectStateChanged() {
        Logger.logDebug(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
    }

    /**
     * Computes wall-clock time minus time since boot. For example, 5,000,000 minus 1,200,000 gives
     * 3,800,000; both values are logged and the difference is returned.
     */
    fun clockOffset(): Long {
        val a = System.currentTimeMillis()
        val b = SystemClock.elapsedRealtime()
        val delta = a - b
        val deltaText = delta.toString()
        StringLogHelpers.logTiming(StringLogHelpers.startTimingLine(a, ' ', b), ' ', delta, deltaText)
        return delta
    }

    companion object {

        /**
         * Exposes the private lazy progressTips to the runnable defined inside this class.
         */
        fun progressTipsOf(activity: PhotoSimilarActivity) = activity.progressTips

        @JvmStatic
        fun createIntent(context: Context, sourceType: String): Intent {
            return Intent(context, PhotoSimilarActivity::class.java).apply {
                if (context !is AppCompatActivity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                putExtra(StringDecoder.decode("", ""), sourceType)
            }
        }

        @JvmStatic
        fun start(activity: Activity, sourceType: String, extraValue2: String) {
            val intent = createIntent(activity, sourceType)
            intent.putExtra(StringDecoder.decode("", ""), extraValue2)
            activity.startActivity(intent)
        }
    }

}
