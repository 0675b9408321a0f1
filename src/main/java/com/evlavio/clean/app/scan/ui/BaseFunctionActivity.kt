/*
 * Base for scan-style screens: it tracks a numeric state through a scan, picks up to four ad
 * placements from the source type and starts loading them, and hands off to the result screen.
 * setupViews reports deeplink and page-open statistics, reads extraValue2 and builds the model
 * before the parent setup runs. proceed creates the helper once, chooses placements with a when on
 * sourceType, loads each non-null one, and shows interstitialAd in getAdContainer when a container
 * exists. The state field becomes 2 on scan start, 0 on stop, 3 on finish, 4 when results show and
 * 5 when startResult opens ResultActivity.
 */
package com.evlavio.clean.app.scan.ui

import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.advertising.AdInfo
import com.advertising.provider.AdLoadResult
import com.advertising.provider.AdLoadTask
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.ads.AdManager
import com.evlavio.clean.app.ads.AdPlacements
import com.evlavio.clean.app.fc.tip.ScanProgressTips
import com.evlavio.clean.app.cleanup.ui.photo.FakeDeleteActivity
import com.evlavio.clean.app.cleanup.ui.photo.WeChatClearUpActivity
import com.evlavio.clean.app.fc.ui.result.ResultActivity
import com.evlavio.clean.app.push.PushReporter
import com.evlavio.clean.app.tool.StatisticsHelper
import kotlinx.coroutines.launch
import listener.DismissListener
import analytics.ScreenLogger
import app.clean.CleanItem
import app.clean.confirm.BaseActivityPresenter
import statistics.StatsTracker
import ui.viewmodel.CounterViewModel

abstract class BaseFunctionActivity<BINDING : ViewDataBinding, MODEL : CounterViewModel> : PermissionBaseActivity<BINDING>() {

    companion object {
        /**
         * Intent extra keys read in setupViews: when the boolean under showAdExtra is true, the
         * string under adSourceExtra is sent to StatisticsHelper.
         */
        val showAdExtra = StringDecoder.decode("","")
        val adSourceExtra = StringDecoder.decode("","")
        /**
         * Loads directly through AdManager.loadAd and shows the ad only on AdLoadResult.Success,
         * with an empty completion callback; adShown records whether the load succeeded, not
         * whether the ad was displayed or dismissed.
         */
        fun showAd(activity: BaseFunctionActivity<*,*>, adInfo: AdInfo) {
            val loadResult = AdManager.loadAd(AdLoadTask(activity = activity, info = adInfo))
            val success = loadResult is AdLoadResult.Success
            if (loadResult is AdLoadResult.Success) {
                loadResult.value.show(activity, adInfo) {
                }
            }
            activity.adShown = success
        }

    }

    /**
     * Set only by showAd; it is true when the most recent load through showAd succeeded.
     */
    var adShown = false

    /**
     * Placements chosen in proceed. Each stays null until then, and a branch that skips a field
     * keeps the value it held before, so a second proceed call can reuse earlier placements.
     */
    var bannerAd: AdInfo? = null
    var interstitialAd: AdInfo? = null
    var nativeAd: AdInfo? = null
    var interstitialRewardAd: AdInfo? = null

    /**
     * Marks the scan as running (state 2), sends a statistics event only if StatisticsHelper
     * allows it, and stops the progress tips.
     */
    open fun onScanStart2(typr: String?, fromInside: Boolean) {
        state = 2
        StatisticsHelper.sendIfAllowed(logTag, getPageType(), extraValue2)
        scanProgressTips.cancelJob()
    }

    /**
     * Returns to state 0, sends the event without the allow check, then restarts the progress
     * tips, the reverse of onScanStart2.
     */
    open fun onScanStop() {
        state = 0
        StatisticsHelper.sendEventUnchecked(logTag, getPageType(), extraValue2)
        scanProgressTips.start()
    }

    /**
     * Scan lifecycle code: 0 after stop, 2 while scanning, 3 finished, 4 result shown, 5 result
     * page opened; in this class 1 is only tested by isReady2.
     */
    @JvmField
    var state = 0

    /**
     * Created on first use with the page type, so getPageType must already be callable when a scan
     * starts or stops.
     */
    private val scanProgressTips by lazy { ScanProgressTips(this, getPageType()) }
    fun resetScanProgressTips() = scanProgressTips.cancelJob()
    open fun isSpecialPage():Boolean{
        return this is SpecialPageActivity
    }

    /**
     * True for states 0 and 1; reportStatus uses it to decide whether to send its first event.
     */
    open fun isReady2():Boolean{
        return state == 0 || state == 1
    }

    /**
     * Subclasses return a container to have interstitialAd shown in it by proceed; null skips that
     * step.
     */
    open fun getAdContainer(): ViewGroup? {
        return null
    }

    @JvmField
    var model: MODEL? = null

    open fun onScanFinish() {
        state = 3
    }

    @JvmField
    var helper: BaseActivityPresenter<*>? = null

    open fun isReportEnabled(): Boolean {
        return true
    }

    /**
     * Called from proceed while helper is null; a null return means it is tried again on the next
     * proceed.
     */
    abstract fun createHelper(): BaseActivityPresenter<*>?

    override fun setupViews(savedInstanceState: Bundle?) {
        intent?.run {
            // A non-blank deeplink source triggers a PushReporter report; the scene falls back to
            // a decoded default and the action falls back to empty.
            val deeplinkSource = getStringExtra(StringDecoder.decode("",""))
            if (!deeplinkSource.isNullOrBlank()) {
                val deeplinkScene = getStringExtra(StringDecoder.decode("","")) ?: StringDecoder.decode("","")
                val deeplinkAction = getStringExtra(StringDecoder.decode("","")) ?: ""
                PushReporter.report(StringDecoder.decode("",""), deeplinkSource, deeplinkScene, deeplinkAction)
            }
        }
        extraValue2 = intent.getStringExtra(StringDecoder.decode("","")) ?: ""
        // The model is created before super.setupViews, so it is already set when the parent setup
        // runs.
        model = createModel()
        // The open event is skipped for SpecialPageActivity pages and when a subclass turns
        // reporting off.
        if (!isSpecialPage() && isReportEnabled()) {
            StatsTracker.getInstance().logEventWithParams(getPageType(), StringDecoder.decode("",""), logTag, extraValue2)
        }
        super.setupViews(savedInstanceState)
        if (intent.getBooleanExtra(showAdExtra, false)) {
            val source: String? = intent.getStringExtra(adSourceExtra)
            StatisticsHelper.sendEvent(logTag, source)
        }
    }

    abstract fun createModel(): MODEL?

    override fun proceed() {
        // Closes a visible dialog without requiring saved state, so proceed can run after the
        // activity state has been saved.
        if (dialog?.isVisible == true) {
            dialog!!.dismissAllowingStateLoss()
        }
        if (helper == null) helper = createHelper()
        // Maps sourceType to placements. Several branches assign the same set, and the
        // FakeDeleteActivity checks pick bannerSlot5 instead of bannerSlot4 for that screen.
        // Branches that set only two fields leave interstitialAd and interstitialRewardAd
        // unchanged, while else assigns all four.
        when (sourceType) {
            StringDecoder.decode("","") -> {
                bannerAd = AdPlacements.interstitialSlot11
                nativeAd = AdPlacements.nativeSlot12
            }
            StringDecoder.decode("","") -> {
                bannerAd = AdPlacements.interstitialSlot4
                nativeAd = AdPlacements.nativeSlot4
            }
            StringDecoder.decode("","") -> {
                bannerAd = AdPlacements.interstitialSlot8
                nativeAd = AdPlacements.nativeSlot8
            }
            StringDecoder.decode("","") -> {
                bannerAd = AdPlacements.interstitialSlot5
                nativeAd = AdPlacements.nativeSlot5
                interstitialAd = if (this is FakeDeleteActivity) AdPlacements.bannerSlot5 else AdPlacements.bannerSlot4
                interstitialRewardAd = AdPlacements.interstitialSlot14
            }
            StringDecoder.decode("","") -> {
                bannerAd = AdPlacements.interstitialSlot5
                nativeAd = AdPlacements.nativeSlot5
                interstitialAd = if (this is FakeDeleteActivity) AdPlacements.bannerSlot5 else AdPlacements.bannerSlot4
                interstitialRewardAd = AdPlacements.interstitialSlot14
            }
            StringDecoder.decode("","") -> {
                bannerAd = AdPlacements.interstitialSlot7
                nativeAd = AdPlacements.nativeSlot7
            }
            StringDecoder.decode("","") -> {
                bannerAd = AdPlacements.interstitialSlot2
                nativeAd = AdPlacements.nativeSlot2
                interstitialAd = AdPlacements.bannerSlot2
                interstitialRewardAd = AdPlacements.interstitialSlot13
            }
            StringDecoder.decode("","") -> {
                bannerAd = AdPlacements.interstitialSlot1
                nativeAd = AdPlacements.nativeSlot1
                interstitialAd = AdPlacements.bannerSlot1
                interstitialRewardAd = AdPlacements.interstitialSlot12
            }
            StringDecoder.decode("","") -> {
                bannerAd = AdPlacements.interstitialSlot6
                nativeAd = AdPlacements.nativeSlot6
                interstitialAd = AdPlacements.bannerSlot6
                interstitialRewardAd = AdPlacements.interstitialSlot15
            }
            StringDecoder.decode("","") -> {
                bannerAd = AdPlacements.interstitialSlot9
                nativeAd = AdPlacements.nativeSlot10
                interstitialAd = AdPlacements.bannerSlot7
                interstitialRewardAd = AdPlacements.interstitialSlot16
            }
            StringDecoder.decode("","") -> {
                bannerAd = AdPlacements.interstitialSlot5
                nativeAd = AdPlacements.nativeSlot5
                // Other activities keep the previously assigned ad
                when (this) {
                    is WeChatClearUpActivity -> interstitialAd = AdPlacements.bannerSlot4
                    is FakeDeleteActivity -> interstitialAd = AdPlacements.bannerSlot5
                }
                interstitialRewardAd = AdPlacements.interstitialSlot14
            }
            StringDecoder.decode("","") -> {
                bannerAd = AdPlacements.interstitialSlot26
                nativeAd = AdPlacements.nativeSlot14
            }
            StringDecoder.decode("","") -> {
                bannerAd = AdPlacements.interstitialSlot5
                nativeAd = AdPlacements.nativeSlot5
                interstitialAd = if (this is FakeDeleteActivity) AdPlacements.bannerSlot5 else AdPlacements.bannerSlot4
                interstitialRewardAd = AdPlacements.interstitialSlot14
            }
            StringDecoder.decode("","") -> {
                bannerAd = AdPlacements.interstitialSlot10
                nativeAd = AdPlacements.nativeSlot11
                interstitialAd = AdPlacements.bannerSlot8
                interstitialRewardAd = AdPlacements.interstitialSlot17
            }
            else -> {
                bannerAd = AdPlacements.interstitialSlot3
                nativeAd = AdPlacements.nativeSlot3
                interstitialAd = AdPlacements.bannerSlot3
                interstitialRewardAd = AdPlacements.interstitialSlot18
            }
        }

        // Each non-null placement starts loading through the provider before any of them is shown.
        bannerAd?.let { AdManager.adController.provider.load(AdLoadTask(this, it)) }
        nativeAd?.let { AdManager.adController.provider.load(AdLoadTask(this, it)) }
        interstitialAd?.let { AdManager.adController.provider.load(AdLoadTask(this, it)) }
        interstitialRewardAd?.let { AdManager.adController.provider.load(AdLoadTask(this, it)) }
        // showBannerAd is launched in lifecycleScope only when both a container and interstitialAd
        // exist, which ties it to this activity's lifecycle.
        getAdContainer()?.let {
            interstitialAd?.let { ad ->
                lifecycleScope.launch { showBannerAd(AdLoadTask(this@BaseFunctionActivity, ad), this@BaseFunctionActivity,it,ad) }
            }
        }

    }

    /**
     * Sets state 5 before openResultPage, which finishes the activity.
     */
    fun startResult(count: Long) {
        state = 5
        openResultPage(count)
    }
    override fun onBackPressed() {

        super.onBackPressed()
    }
    open fun onResultShown() {
        state = 4
    }


     /**
      * Logs the source type, starts ResultActivity with a CleanItem built from count and
      * sourceType plus logTag and extraValue2, then finishes; a count of 0 still opens the result
      * page.
      */
     fun openResultPage(count: Long) {
        ScreenLogger.log(sourceType)
        ResultActivity.start(
            this,
            CleanItem.factory.create(count, sourceType) ,logTag, extraValue2
        )
        finish()
    }

    /**
     * Can send two events: one when isReady2 holds (state 0 or 1) and one while scanning (state 2)
     * if the page type is in ALLOWED_ACTIONS. In states 3 to 5 nothing is sent.
     */
    fun reportStatus() {
        if (isReady2()) {
            StatsTracker.getInstance().logEventWithParams(getPageType(), StringDecoder.decode("",""), logTag, extraValue2)
        }
        if (state == 2) {
            if (StatisticsHelper.ALLOWED_ACTIONS.contains(getPageType())) {
                StatsTracker.getInstance().logEventWithParams(getPageType(), StringDecoder.decode("",""), logTag, extraValue2)
            }
        }
    }



     /**
      * Waits until the activity is resumed, then shows interstitialRewardAd. When
      * shouldShowInsertAd allows it, the insert ad is shown first and the reward ad follows only
      * when that ad is dismissed. Nothing happens if proceed set no reward placement.
      */
     fun showPendingAd(){
        interstitialRewardAd?.let {ad->
            lifecycleScope.launch {
                withResumed {
                    if(shouldShowInsertAd(ad)){
                        showInsertAd(object :DismissListener{
                            override fun onDismiss() {
                                 showAd(this@BaseFunctionActivity, ad)
                            }
                        })
                    }else{
                        showAd(this@BaseFunctionActivity, ad)
                    }
                }
            }
        }
    }

    /**
     * helper.onDestroy runs here, before the activity finishes.
     */
    override fun finish() {
        helper?.onDestroy()
        super.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        helper?.onCreate()
    }
}
