/*
 * Finishes the result page once its intro animation ends: it hides the animation views, builds the
 * recommendation cards on the first run, may insert an ad card, and shows the list. Cards come
 * from the keys supplied by ValueCallback; each key is mapped to an index, the index picks a card
 * class, and a card is kept only if it reports itself available and its feature is enabled. The
 * listener reads and writes many fields of ResultActivity, including binding, adapter, items,
 * viewModel and resultData, and expects binding, resultData and viewModel to be set before the
 * animation ends. After the list is shown it logs a statistics event and, depending on the page's
 * resumed and pending flags, tries an ad, a rating dialog or a permission dialog, or marks the
 * rating as pending.
 */
package com.evlavio.clean.app.fc.ui.result

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.cleanup.ui.ActionButtonItem
import com.google.android.material.appbar.AppBarLayout
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.ads.AdConfig
import com.evlavio.clean.app.ads.AdManager
import com.evlavio.clean.app.fc.helper.RatingPromptHelper
import com.evlavio.clean.app.push.FullScreenPermissionHelper
import com.evlavio.clean.app.tool.StatisticsHelper
import com.evlavio.clean.lib.log.Logger
import com.evlavio.clean.lib.utils.AppUtils
import app.feature.FeatureConfig
import databinding.ResultActivityBinding
import app.clean.CleanItem
import recommend.AdItem
import recommend.ApkCleanItem
import recommend.AppManageItem
import recommend.BatterySaveItem
import app.launch.ClickAction
import app.launch.ClickableItem
import recommend.CpuCoolItem
import recommend.DeepCleanItem
import recommend.JunkCleanItem
import recommend.LargeFileItem
import recommend.MemoryBoostItem
import recommend.NotificationCleanItem
import recommend.PhotoCleanItem
import recommend.PromoItem
import recommend.ValueCallback
import recommend.VideoCleanItem
import statistics.StatsTracker

/**
 * ResultAnimationListener — 结果页动画完成回调
 */
class ResultAnimationListener(
    private val page: ResultActivity
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animator: Animator) {
        super.onAnimationEnd(animator)

        (page.binding!! as ResultActivityBinding).animationView.removeAllAnimatorListeners()
        (page.binding!! as ResultActivityBinding).animationView.clearAnimation()
        (page.binding!! as ResultActivityBinding).animationLayout.visibility = View.GONE
        (page.binding!! as ResultActivityBinding).animationMask.visibility = View.GONE
        (page.binding!! as ResultActivityBinding).headerLayout.visibility = View.VISIBLE

        // 初始化推荐卡片
        if (page.adapter == null) {
            // Cards are built only while the page has no adapter yet, so a repeated end callback
            // keeps the existing list. ValueCallback supplies the keys iterated below, the
            // activity handed to each card and the two keys matched for the ad and promo cards.
            val callback: ValueCallback = ValueCallback(page)
            val cleanItem: CleanItem = page.resultData!!
            val items = ArrayList<ClickableItem>()

            // Keys are visited in the order callback.keys yields them, and that order becomes the
            // card order before any ad is inserted.
            for (dataKey in callback.keys) {
                val dataType: String = dataKey
                if (TextUtils.equals(
                        dataKey,
                        StringDecoder.decode("", "")
                    ) && !AppUtils.isPackageInstalled(StringDecoder.decode("", ""))
                ) {
                    // One particular key is dropped when a given package is not installed on the
                    // device.
                    continue
                }

                val resultKey: String = cleanItem.type
                // The card for the feature that produced this result is never recommended back on
                // its own result page.
                if (TextUtils.equals(resultKey, dataKey)) {
                    continue
                }

                // hashCheck maps the key to a card index: the hash picks a case and an exact
                // string comparison confirms it, so a different string with the same hash still
                // yields -1, as do keys matching no case.
                var hashCheck = -1
                when (dataType.hashCode()) {
                    1349367698 -> hashCheck =
                        if (dataType == StringDecoder.decode("", "")) 0 else -1

                    -1500576267 -> hashCheck =
                        if (dataType == StringDecoder.decode("", "")) 1 else -1

                    -105394128 -> hashCheck =
                        if (dataType == StringDecoder.decode("", "")) 2 else -1

                    735007067 -> hashCheck =
                        if (dataType == StringDecoder.decode("", "")) 3 else -1

                    1370596741 -> hashCheck =
                        if (dataType == StringDecoder.decode("", "")) 4 else -1

                    1934780818 -> hashCheck =
                        if (dataType == StringDecoder.decode("", "")) 5 else -1

                    1429105148 -> hashCheck =
                        if (dataType == StringDecoder.decode("", "")) 6 else -1

                    1773369904 -> hashCheck =
                        if (dataType == StringDecoder.decode("", "")) 7 else -1

                    -996862552 -> hashCheck =
                        if (dataType == StringDecoder.decode("", "")) 8 else -1

                    -482830812 -> hashCheck =
                        if (dataType == StringDecoder.decode("", "")) 9 else -1

                    1366275791 -> hashCheck =
                        if (dataType == StringDecoder.decode("", "")) 10 else -1

                    -2099292965 -> hashCheck =
                        if (dataType == StringDecoder.decode("", "")) 11 else -1

                    -1690947680 -> hashCheck =
                        if (dataType == StringDecoder.decode("", ""))
                            12 else -1

                    1667442756 -> hashCheck =
                        if (dataType == StringDecoder.decode("", "")) 13 else -1

                    1566201066 -> hashCheck =
                        if (dataType == StringDecoder.decode("", "")) 14 else -1

                    -1543207689 -> hashCheck =
                        if (dataType == StringDecoder.decode("", "")) 15 else -1

                    -1562997167 -> hashCheck =
                        if (dataType == StringDecoder.decode("", "")) 16 else -1

                    926891325 -> hashCheck =
                        if (dataType == StringDecoder.decode("", ""))
                            17 else -1

                    -1008233141 -> hashCheck =
                        if (dataType == callback.keyA) 18 else -1

                    // This case and the one above compare against callback.keyB and callback.keyA
                    // rather than decoded strings, giving index 19 or 18.
                    1664796691 -> hashCheck =
                        if (dataType == callback.keyB) 19 else -1
                }


                // Indices 0 to 11 each get their own card class, 12 to 17 share ClickAction, which
                // also receives the key itself, 18 and 19 make ad and promo cards, and -1 leaves
                // item null so the key is skipped.
                var item: ClickableItem? = null
                when (hashCheck) {
                    0 -> item = JunkCleanItem(callback.activity, resultKey)
                    1 -> item = MemoryBoostItem(callback.activity, resultKey)
                    2 -> item = CpuCoolItem(callback.activity, resultKey)
                    3 -> item = BatterySaveItem(callback.activity, resultKey)
                    4 -> item = AppManageItem(callback.activity, resultKey)
                    5 -> item = NotificationCleanItem(callback.activity, resultKey)
                    6 -> item = PhotoCleanItem(callback.activity, resultKey)
                    7 -> item = VideoCleanItem(callback.activity, resultKey)
                    8 -> item = LargeFileItem(callback.activity, resultKey)
                    9 -> item = ApkCleanItem(callback.activity, resultKey)
                    10 -> item = DeepCleanItem(callback.activity, resultKey)
                    11 -> item = ActionButtonItem(callback.activity, resultKey)
                    12, 13, 14, 15, 16, 17 -> item = ClickAction(
                        callback.activity,
                        dataType,
                        resultKey
                    )

                    18 -> item = AdItem()
                    19 -> item = PromoItem()
                    else -> item = null
                }

                // A card is added only when it reports itself available and FeatureConfig enables
                // its key; each added card logs an event named from its stat name with the result
                // type as parameter.
                if (item != null && item.isAvailable()) {
                    if (FeatureConfig.isFeatureEnabled(dataType)) {
                        items.add(item)
                        StatsTracker.getInstance().logEventWithParam(
                            StringDecoder.decode("", ""),
                            item.getStatName() + StringDecoder.decode("", ""),
                            resultKey
                        )
                    }
                }
            }

            // 广告注入
            val adSlot = page.viewModel!!.extraPlacement
            val adConfig: AdConfig = AdManager.loadConfig(adSlot)
            if (AdManager.isAdAllowed(page.viewModel!!.extraPlacement)) {
                // The configured position is treated as 1-based: 0 or negative goes to index 0,
                // otherwise it is decremented. Example: position 3 with 5 cards inserts at index
                // 2, ahead of the third card.
                var adPosition = adConfig.position
                if (adPosition < 0 || adPosition == 0) {
                    adPosition = 0
                } else {
                    adPosition--
                }
                // A position past the end falls back to the top, while a position equal to
                // items.size appends. Example: position 7 with 4 cards gives 6, which exceeds 4,
                // so the ad goes to index 0.
                if (adPosition > items.size) {
                    Logger.logDebug(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                    adPosition = 0
                }
                items.add(adPosition, AdItem())
            }

            // items is stored on the page and then passed to the adapter built below.
            page.items = items

            val layoutManager: LinearLayoutManager? = LinearLayoutManager(page.applicationContext)
            (page.binding!! as ResultActivityBinding).recyclerView.layoutManager = layoutManager
            page.adapter = ResultRecommendCardAdapter(
                page.items, page.applicationContext, page
            )

            // The adapter gets the same ad placement that was checked above.
            page.adapter!!.adSlot = page.viewModel!!.extraPlacement

            (page.binding!! as ResultActivityBinding).recyclerView.adapter = page.adapter
        }

        val layoutParams = (page.binding!! as ResultActivityBinding).headerLayout.layoutParams
                as AppBarLayout.LayoutParams
        // 1 is AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL, letting the header scroll away with
        // the list now that the cards are shown.
        layoutParams.scrollFlags = 1
        (page.binding!! as ResultActivityBinding).headerLayout.layoutParams = layoutParams
        (page.binding!! as ResultActivityBinding).recyclerView.visibility = View.VISIBLE
        (page.binding!! as ResultActivityBinding).recyclerView.scheduleLayoutAnimation()

        // 统计
        val extra: String? = page.extraValue
        val resultItem: CleanItem = page.resultData!!
        val viewModel = page.viewModel!!
        val allowedActions = StatisticsHelper.ALLOWED_ACTIONS
        // Logged on every animation end, whether or not cards were just built, with the page's
        // extra value and the view model's entry as parameters.
        StatsTracker.getInstance().logEventWithParams(
            resultItem.type,
            resultItem.type + StringDecoder.decode("", ""),
            *arrayOf<String?>(extra, viewModel.entry)
        )

        // Follow-up prompts run only while the page is resumed and not about to be dismissed;
        // otherwise ratingPending records that this step was skipped.
        if (page.resumed && !page.dismissPending) {
            // When an ad is already pending only a debug line is written; otherwise an ad is tried
            // first, and the rating or permission dialog is considered only if showAdIfAvailable
            // returns false.
            if (page.adPending) {
                Logger.logDebug(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
            } else if (!page.showAdIfAvailable()) {
                if (RatingPromptHelper.shouldPromptRating()) {
                    page.showRatingDialog(page)
                } else if (page.resultData!!.type == StringDecoder.decode("", "")) {
                    // The permission dialog is shown only for one result type and only when no
                    // rating prompt is due.
                    FullScreenPermissionHelper.showPermissionDialog(
                        page,
                        ResultFlagSetter(page, 0)
                    )
                }
            }
        } else {
            page.ratingPending = true
            Logger.logDebug(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
        }
    }

    companion object {
        @JvmField
        val INITIAL_STATE = 0
    }
}
