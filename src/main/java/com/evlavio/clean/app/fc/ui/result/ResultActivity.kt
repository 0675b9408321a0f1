/*
 * Shows the outcome screen after a clean task and decides what follows it: an interstitial ad, a
 * notification-permission prompt, a rating dialog or a return to the tools screen. setupViews
 * turns the CleanItem's type into insert and extra ad placements on the ResultViewModel. When the
 * Lottie animation ends it may show the insert ad and starts a 400 ms follow-up animator. onResume
 * resumes both animations and, from the second resume on, runs the prompt chain only once the
 * animations are done and no ad is pending. Back presses and ad dismissals both end in
 * finishAfterAd, which flips adsEnabled so the ad path runs once.
 */
package com.evlavio.clean.app.fc.ui.result

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.v0_2
import androidx.recyclerview.widget.RecyclerView

import com.ironsource.sdk.controller.ScreenCallback
import com.evlavio.clean.app.ads.AdManager
import com.evlavio.clean.app.ads.AdPlacements
import com.evlavio.clean.app.dialog.DialogKeyListener
import com.evlavio.clean.app.dialog.FiveStarDialog
import com.evlavio.clean.app.fc.flavor.FirstVirusConfirm
import com.evlavio.clean.app.fc.helper.RatingPromptHelper
import com.evlavio.clean.app.fc.ui.FcResultActivity as ResultDetailActivity
import com.evlavio.clean.app.fc.ui.FcListActivity as ResultOptionActivity
import com.evlavio.clean.app.main.ToolsActivity
import com.evlavio.clean.app.push.FullScreenPermissionHelper
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.tool.StatisticsHelper
import com.evlavio.clean.lib.log.Logger
import com.evlavio.clean.lib.utils.ScreenUtils
import com.evlavio.clean.lib.utils.AppUtils
import com.evlavio.clean.mark.R
import com.advertising.provider.AdLoadTask
import app.clean.CleanItem
import app.launch.ClickableItem
import ui.BaseActivity
import app.adrevenue.AdRevenueSettings
import app.notification.ForegroundNotifier
import app.notification.NotificationPermissionHelper
import statistics.StatsTracker
import ui.viewmodel.ResultViewModel
import databinding.ResultActivityBinding
import prefs.PreferenceFiles as PreferenceStore
import listener.DismissListener

import kotlinx.coroutines.launch

class ResultActivity : BaseActivity<ResultActivityBinding>() {

    companion object {
        val LOG_TAG = StringDecoder.decode("", "")
        val EXTRA_RESULT_DATA = StringDecoder.decode("", "")
        val EXTRA_SOURCE = StringDecoder.decode("", "")

        /**
         * A null context starts nothing. A context that is not an AppCompatActivity gets
         * FLAG_ACTIVITY_NEW_TASK, because Android needs that flag to start an activity outside an
         * existing task.
         */
        fun start(context: Context?, cleanItem: CleanItem?, source: String?, entry: String) {
            Intent(context, ResultActivity::class.java).apply {
                if (context !is AppCompatActivity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                putExtra(StringDecoder.decode("", ""), source)
                putExtra(StringDecoder.decode("", ""), cleanItem)
                putExtra(StringDecoder.decode("", ""), entry)
            }.let {
                context?.startActivity(it)
            }
        }
    }

    /**
     * The shown code never reads or writes this list.
     */
    var items: ArrayList<ClickableItem>? = null
    /**
     * Set only when the insert ad is shown from the animation-end callback.
     */
    var dismissPending = false
    /**
     * Set when showAdIfAvailable opens the notification-permission dialog. While it is true, later
     * onResume calls stop before the rating and permission prompts.
     */
    var adPending = false
    /**
     * Set when showRatingDialog has to defer because fragment state is saved. The next eligible
     * onResume clears it and retries.
     */
    var ratingPending = false
    /**
     * Makes showAdIfAvailable a one-shot: after the first call it always returns false.
     */
    var ratingChecked = false
    /**
     * Becomes true only in the Lottie onAnimationEnd callback. It gates the prompt chain in
     * onResume and the result of isNotMainActivity.
     */
    var animationDone = false
    var resultAdLoaded = false
    var resultData: CleanItem? = null
    var viewModel: ResultViewModel? = null
    var adapter: ResultRecommendCardAdapter? = null
    var fiveStarDialog: FiveStarDialog? = null
    /**
     * The 0→1 animator created after the Lottie animation ends. It stays null until then, so every
     * use checks for null.
     */
    var animator3: ValueAnimator? = null

    /**
     * Disables adapter items while the list is dragging or settling and re-enables them at
     * SCROLL_STATE_IDLE. It only toggles when the state differs, so no redundant updates happen.
     * It dereferences adapter with !!, so the adapter must exist before any scroll event.
     */
    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, scrollState: Int) {
            if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                if (!adapter!!.itemsEnabled) {
                    adapter!!.setItemsEnabled(true)
                }
            } else if (adapter!!.itemsEnabled) {
                adapter!!.setItemsEnabled(false)
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}
    }

    var firstResume = true

    /**
     * While resultLayout is hidden the press is swallowed, so back does nothing until the result
     * is shown. The first press with the list visible goes down the ad path, and finishAfterAd
     * then sets adsEnabled. That makes a later press fall through to the else branch, which opens
     * ToolsActivity and finishes.
     */
    override fun onBackPressed() {
        postUiMessage()
        if (binding!!.resultLayout.visibility != View.VISIBLE) {
            return
        } else if (binding!!.recyclerView.visibility == View.VISIBLE) {
            val source = this.extraValue
            val data = this.resultData!!
            val entry = this.viewModel!!.entry
            StatsTracker.getInstance().logEventWithParams(data.type, data.type + StringDecoder.decode("", ""), source, entry)
        }
        // All four conditions must hold: the list is visible, the ad path has not run yet, an ad
        // is cached for the insert placement, and the app check on preference slot 8 passes.
        if (binding!!.recyclerView.visibility == View.VISIBLE && !adsEnabled && AdManager.hasAvailableAd(this.viewModel!!.insertPlacement) && AppUtils.isAppAllowedWithLog(PreferenceStore.read(8, "", null), "", "")) {
            val source = this.extraValue
            val data = this.resultData!!
            val entry = this.viewModel!!.entry
            StatsTracker.getInstance().logEventWithParams(data.type, StringDecoder.decode("", ""), source, entry)
            Logger.logDebug(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            // With an ad available but shouldShowInsertAd false, the activity goes straight to
            // finishAfterAd without showing anything.
            if (this.shouldShowInsertAd(this.viewModel!!.insertPlacement)) {
                this.showInsertAd(object : DismissListener {
                    override fun onDismiss() {
                        finishAfterAd()
                    }
                })
            } else {
                this.finishAfterAd()
            }
        } else {
            ToolsActivity.createIntent(this, StringDecoder.decode("", "")).let {
                this@ResultActivity.startActivity(it)
            }
            super.onBackPressed()
        }
    }

    override fun onPause() {
        // Boot time is wall-clock time minus time since boot. For example, 1,000,000 ms now and
        // 400,000 ms since boot gives 600,000 ms.
        val currentTimeMillis = System.currentTimeMillis()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // 当前时间减去开机时长
        val bootTime = currentTimeMillis - elapsedRealtime
        val bootTimeText = bootTime.toString()
        com.mbridge.msdk.video.bt.component.StringLogHelpers.logTiming(
            com.mbridge.msdk.video.bt.component.StringLogHelpers.startTimingLine(currentTimeMillis, ' ', elapsedRealtime),
            ' ', bootTime, bootTimeText
        )
        super.onPause()
        binding!!.lottieView.pauseAnimation()
        // The animator is paused rather than cancelled so onResume can continue it. It is
        // cancelled only when the activity is finishing, because it will not resume then.
        if (animator3 != null && animator3!!.isRunning) {
            animator3!!.pause()
            if (isFinishing) {
                animator3!!.cancel()
            }
        }
    }

    override fun getMenuResId(): Int {
        // Only two result types get a menu. Every other type returns -1.
        val menuResId = if (this.resultData!!.type == StringDecoder.decode("", "")) {
            R.menu.e
        } else if (this.resultData!!.type == StringDecoder.decode("", "")) {
            FirstVirusConfirm()
            R.menu.h
        } else {
            -1
        }
        return menuResId
    }

    override fun onResume() {
        postUiMessage()
        super.onResume()
        // 恢复动画播放
        val lottieView = binding!!.lottieView
        lottieView.resumeAnimation()
        if (animator3 != null && animator3!!.isPaused) {
            animator3!!.resume()
        }

        // Resuming always clears canShowInsertAd. finishAfterAd returns early while that flag is
        // set.
        if (canShowInsertAd)
            canShowInsertAd = false

        if (adapter != null && !adapter!!.adLoaded) {
            adapter!!.notifyDataSetChanged()
        }

        if (adapter != null) {
            adapter!!.notifyDataSetChanged()
        }

        // Hides the permission banner once notifications are allowed and refreshes the foreground
        // notification, but only on the transition from visible. This avoids refreshing on every
        // resume.
        if (NotificationPermissionHelper.InstanceHolder.areNotificationsEnabled()) {
            if (binding!!.permissionBanner.visibility != View.GONE) {
                binding!!.permissionBanner.visibility = View.GONE
                ForegroundNotifier.refreshNotification()
            }
        } else if (binding!!.permissionBanner.visibility != View.VISIBLE) {
            binding!!.permissionBanner.visibility = View.VISIBLE
            // Pushes the banner below the status bar. For example, a top offset of 10 and a status
            // bar height of 63 give a top margin of 73.
            val layoutParams = binding!!.permissionBanner.layoutParams as ConstraintLayout.LayoutParams
            val statusBarHeight = ScreenUtils.getStatusBarHeight(this)
            layoutParams.topMargin = ScreenUtils.getTopOffset() + statusBarHeight
            binding!!.permissionBanner.layoutParams = layoutParams
            binding!!.permissionBanner.from = StringDecoder.decode("", "")
        }

        // Preloads the insert placement on every resume, so an ad is more likely to be ready when
        // back is pressed.
        AdManager.adController.provider.load(AdLoadTask(this, this.viewModel!!.insertPlacement))
        // The first resume follows creation and is skipped. Prompts run only when the user returns
        // to the screen later.
        if (firstResume) {
            firstResume = false
        } else {
            if (adPending) {
                Logger.logDebug(LOG_TAG, StringDecoder.decode("", ""))
                return
            }

            if (!animationDone) {
                Logger.logDebug(LOG_TAG, StringDecoder.decode("", ""))
                return
            }

            // 动画还未播放完毕
            if (animator3 != null && animator3!!.animatedFraction < 1f) {
                Logger.logDebug(LOG_TAG, StringDecoder.decode("", ""))
                return
            }

            // The rating or full-screen-permission prompt runs only when no
            // notification-permission dialog was opened, and only if a rating was deferred
            // earlier.
            if (!showAdIfAvailable()) {
                if (ratingPending) {
                    ratingPending = false
                    if (RatingPromptHelper.shouldPromptRating()) {
                        showRatingDialog(this)
                    } else {
                        FullScreenPermissionHelper.showPermissionDialog(this, ResultFlagSetter(this, 1))
                    }
                }
            }
        }

    }

    /**
     * Despite its name, opens the notification-permission dialog when the helper asks for it and
     * reports whether it did. ratingChecked is set before the check, so even a false result
     * prevents any later attempt.
     */
    fun showAdIfAvailable(): Boolean {
        if (ratingChecked) return false
        var result = false
        ratingChecked = true
        if (NotificationPermissionHelper.InstanceHolder.getInstance()!!.shouldShowPermissionDialog()) {
            result = true
            adPending = true

            NotificationPermissionHelper.InstanceHolder.getInstance()!!.show(
                this,
                StringDecoder.decode("", ""),
                ResultFlagSetter(this, 2)
            )
        }
        return result
    }

    /**
     * If fragment state is already saved, showing a DialogFragment would throw. The request is
     * instead stored in ratingPending for the next onResume. The dialog and its submit listener
     * are created once and reused, while the key listener is replaced on each show.
     */
    fun showRatingDialog(activity: ResultActivity?) {
        if (activity != null && !activity.isFinishing) {
            if (supportFragmentManager.isStateSaved()) {
                ratingPending = true
                Logger.logDebug(LOG_TAG, StringDecoder.decode("", ""))
                return
            }

            if (fiveStarDialog == null) {
                fiveStarDialog = FiveStarDialog().apply {
                    submitListener = androidx.core.view.inputmethod.ResultRatingSubmitListener(this@ResultActivity, 17)
                }
            }
            fiveStarDialog!!.keyListener = DialogKeyListener(this, 3)
            fiveStarDialog!!.show(activity.supportFragmentManager, StringDecoder.decode("", ""))
        }
    }

    /**
     * Returns true only when nothing is blocking: the animation has finished, and no ad,
     * permission or rating dialog is showing, and flagSaved is false. flagSaved is cleared after
     * it is read, so it blocks exactly one call. For example, with everything idle and flagSaved
     * true, the first call returns false and the next returns true.
     */
    override fun isNotMainActivity(): Boolean {
        val animationPending = !animationDone
        val adDialogShowing = isDialogShowing() || isReady()
        val permDialogShowing = NotificationPermissionHelper.InstanceHolder.getInstance()!!.isDialogShowing(this)
        val submitDialogShowing = fiveStarDialog != null && fiveStarDialog!!.isDialogShowing()

        var startMain = animationPending || adDialogShowing || permDialogShowing || submitDialogShowing || flagSaved
        startMain = !startMain

        Logger.logDebug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + permDialogShowing +
                StringDecoder.decode("", "") + animationPending +
                StringDecoder.decode("", "") + submitDialogShowing +
                StringDecoder.decode("", "") + adDialogShowing +
                StringDecoder.decode("", "") + flagSaved)
        if (!startMain) {
            Logger.logDebug(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        }
        if (flagSaved) {
            flagSaved = false
        }
        return startMain
    }

    override fun getLayoutId(): Int {
        return R.layout.aq
    }

    override fun onDestroy() {
        postUiMessage()
        super.onDestroy()
        // Removes the listener added in setupViews so the RecyclerView no longer calls into this
        // activity.
        binding!!.recyclerView.removeOnScrollListener(scrollListener)
    }

    override fun getTitleResId(): Int {
        // Falls back to 0 when no result item arrived in the intent.
        return resultData?.titleRes ?: 0
    }

    /**
     * Runs before setupViews and fills resultData and viewModel, both of which setupViews needs.
     * ViewModelProvider hands back the same ViewModel across configuration changes, so entry is
     * simply reassigned from the intent each time. A missing extra becomes an empty string.
     */
    override fun onPreCreate() {
        intent?.let {
            resultData = it.getParcelableExtra(EXTRA_RESULT_DATA)
            ViewModelProvider(this@ResultActivity).get(ResultViewModel::class.java).apply {
                viewModel = this
                entry = it.getStringExtra(EXTRA_SOURCE) ?: ""
            }
        }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        postUiMessage()
        // Without either the result item or the ViewModel there is nothing to show, so the
        // activity finishes at the end.
        if (viewModel != null && resultData != null) {
            viewModel!!.let {
                val data = resultData!!
                // Several types share sharedInsert. Types that do not match give a null placement,
                // which is passed to AdManager as is.
                it.insertPlacement = when (data.type) {
                    StringDecoder.decode("", "") -> AdPlacements.firstInsert
                    StringDecoder.decode("", "") -> AdPlacements.secondInsert
                    StringDecoder.decode("", "") -> AdPlacements.thirdInsert
                    StringDecoder.decode("", "") -> AdPlacements.sharedInsert
                    StringDecoder.decode("", "") -> AdPlacements.sharedInsert
                    StringDecoder.decode("", "") -> AdPlacements.fourthInsert
                    StringDecoder.decode("", "") -> AdPlacements.fifthInsert
                    StringDecoder.decode("", "") -> AdPlacements.sixthInsert
                    StringDecoder.decode("", "") -> AdPlacements.seventhInsert
                    StringDecoder.decode("", "") -> AdPlacements.eighthInsert
                    StringDecoder.decode("", "") -> AdPlacements.ninthInsert
                    StringDecoder.decode("", "") -> AdPlacements.sharedInsert
                    StringDecoder.decode("", "") -> AdPlacements.tenthInsert
                    StringDecoder.decode("", "") -> AdPlacements.sharedInsert
                    StringDecoder.decode("", "") -> AdPlacements.eleventhInsert
                    else -> null
                }

                // Follows the same type mapping as the insert placements, but selects the extra
                // placements.
                it.extraPlacement = when (data.type) {
                    StringDecoder.decode("", "") -> AdPlacements.firstExtra
                    StringDecoder.decode("", "") -> AdPlacements.secondExtra
                    StringDecoder.decode("", "") -> AdPlacements.thirdExtra
                    StringDecoder.decode("", "") -> AdPlacements.sharedExtra
                    StringDecoder.decode("", "") -> AdPlacements.sharedExtra
                    StringDecoder.decode("", "") -> AdPlacements.fourthExtra
                    StringDecoder.decode("", "") -> AdPlacements.fifthExtra
                    StringDecoder.decode("", "") -> AdPlacements.sixthExtra
                    StringDecoder.decode("", "") -> AdPlacements.seventhExtra
                    StringDecoder.decode("", "") -> AdPlacements.eighthExtra
                    StringDecoder.decode("", "") -> AdPlacements.ninthExtra
                    StringDecoder.decode("", "") -> AdPlacements.sharedExtra
                    StringDecoder.decode("", "") -> AdPlacements.tenthExtra
                    StringDecoder.decode("", "") -> AdPlacements.sharedExtra
                    StringDecoder.decode("", "") -> AdPlacements.eleventhExtra
                    else -> null
                }
            }

            viewModel!!.items.observe(this, ScreenCallback(this, 5))
            // 仅读取该配置项，结果未使用
            AdRevenueSettings.valueSent
            val item = resultData
            if (item != null) {
                binding!!.titleText.text = resultData!!.summary
                binding!!.resultTitle.text = resultData!!.summary
                // An empty result (zero or negative size) of one particular type gets an extra
                // header layout, inflated directly into headerContainer.
                if (item.sizeBytes <= 0L && item.type == StringDecoder.decode("", "")) {
                    val container = binding!!.headerContainer
                    FirstVirusConfirm()
                    LayoutInflater.from(container.context).inflate(R.layout.hi, container, true)
                }
            }

            binding!!.lottieView.addAnimatorListener(object : AnimatorListenerAdapter() {
                // Everything after the animation depends on this callback: it marks the animation
                // done, optionally shows the insert ad, and starts the 400 ms animator.
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    animationDone = true
                    if (AdManager.hasAvailableAd(viewModel!!.insertPlacement)) {
                        // 动画播放完毕后在insert类型下展示广告
                        if (shouldShowInsertAd(viewModel!!.insertPlacement)) {
                            dismissPending = true
                            showInsertAd(object : DismissListener {
                                override fun onDismiss() {
                                    finishAfterAd()
                                }
                            })
                        } else {
                            finishAfterAd()
                        }
                    }
                    // The Lottie view's width is read once here and handed to the update listener,
                    // which moves the result views as the fraction goes from 0 to 1.
                    animator3 = ValueAnimator.ofFloat(0f, 1f)
                    // 读取结果未使用
                    binding!!.topView.top
                    val width = binding!!.lottieView.width.toFloat()
                    binding!!.bottomView.bottom
                    animator3?.addUpdateListener(ResultViewAnimationListener(this@ResultActivity, width))
                    animator3?.addListener(ResultAnimationListener(this@ResultActivity))
                    animator3?.duration = 400
                    animator3?.start()
                    if (resultData != null && resultData!!.type == StringDecoder.decode("", "")) {
                        v0_2.B("", "", StatsTracker.getInstance(), StringDecoder.decode("", ""))
                    }
                }
            })

            viewModel?.let {
                // Preloads the extra placement once per setup. The insert placement is loaded on
                // every onResume.
                AdManager.adController.provider.load(AdLoadTask(this, it.extraPlacement))
            }

            // Four types always show the action button with listener mode 0. One other type shows
            // it with mode 1 only when its subtitle is non-empty. All other types hide it.
            if (resultData!!.type != StringDecoder.decode("", "") && resultData!!.type != StringDecoder.decode("", "") && resultData!!.type != StringDecoder.decode("", "") && resultData!!.type != StringDecoder.decode("", "")) {
                if (resultData!!.type == StringDecoder.decode("", "") && resultData!!.subtitle.isNotEmpty()) {
                    binding!!.actionButton.text = resultData!!.subtitle
                    binding!!.actionButton.visibility = View.VISIBLE
                    binding!!.actionButton.setOnClickListener(ResultActionClickListener(this, 1))
                } else {
                    binding!!.actionButton.visibility = View.GONE
                }
            } else {
                binding!!.actionButton.visibility = View.VISIBLE
                binding!!.actionButton.setOnClickListener(ResultActionClickListener(this, 0))
            }
            binding!!.recyclerView.addOnScrollListener(scrollListener)
            binding!!.permissionBanner.setOnPermClickListener(ResultDismissListener(this))
            // Sends the statistics event only when the intent carries the boolean flag, and passes
            // along the companion string extra.
            if (intent.getBooleanExtra(StringDecoder.decode("", ""), false)) {
                StatisticsHelper.sendEvent(
                    extraValue,
                    intent.getStringExtra(StringDecoder.decode("", ""))
                )
            }


        } else {
            finish()
        }
    }

    /**
     * Does nothing while canShowInsertAd is set. Otherwise it marks the ad path as used through
     * adsEnabled and loads the next ad in lifecycleScope, which cancels the load if the activity
     * is destroyed.
     */
    fun finishAfterAd() {
        if (canShowInsertAd) {
            Logger.logDebug(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            return
        }
        adsEnabled = true
        lifecycleScope.launch { ResultAdLoader(this@ResultActivity).load() }
    }

    override fun onMenuItemClicked(itemId: Int) {
        // Only the two types that have a menu in getMenuResId react to item clicks. Each routes
        // its own item id to a different activity and logs the source and type.
        if (this.resultData!!.type == StringDecoder.decode("", "")) {
            if (itemId == R.id.b9) {
                StatsTracker.getInstance().logEventWithParams(StringDecoder.decode("", ""), StringDecoder.decode("", ""), this.extraValue, this.resultData!!.type)
                ResultOptionActivity.start(this, this.extraValue, resultData!!.type)
            }
        } else if (this.resultData!!.type == StringDecoder.decode("", "")) {
            val source = this.extraValue
            val page = this.resultData!!.type
            FirstVirusConfirm()
            if (itemId == R.id.bc) {
                ResultDetailActivity.start(this, source, page)
                StatsTracker.getInstance().logEventWithParams(StringDecoder.decode("", ""), StringDecoder.decode("", ""), source, page)
            }
        }
    }

    /**
     * Obtains a pooled Message with a fixed object and a computed what. It then sends it through a
     * new Handler bound to the main looper, which is why it can be called from any lifecycle
     * method.
     */
    fun postUiMessage() {
        val message = Message.obtain()
        message.obj = ""
        message.what = com.applovin.mediation.adapters.a_2.d(100000)
        Handler(Looper.getMainLooper()).sendMessage(message)
    }
}
