/*
 * Binds the result page's recommendation list, where each item's type picks both the layout and
 * the binding: type 0 is a clickable card, type 1 an ad slot that fetches and shows a native ad,
 * and type 2 an ad layout left empty. The ad request runs in the activity's lifecycleScope and
 * reads adSlot. It sets adLoaded only after a successful load, so later rebinds skip the request.
 * itemsEnabled is applied to the ad container on every bind, and once the ad is in place
 * setItemsEnabled rebinds the list through notifyDataSetChanged.
 */
package com.evlavio.clean.app.fc.ui.result

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import app.clean.ui.BaseBindingAdapter
import app.clean.ui.ItemViewHolder

import com.advertising.AdInfo
import com.advertising.item.NativeAdItem
import com.advertising.provider.AdLoadResult
import com.advertising.provider.AdLoadTask
import com.advertising.provider.SceneConfig
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.ads.AdEventLogger
import com.evlavio.clean.app.ads.AdManager
import com.evlavio.clean.lib.log.Logger
import com.evlavio.clean.lib.utils.DpUtils
import com.evlavio.clean.mark.R

import databinding.AdCardItemBinding
import databinding.RecommendCardItemBinding

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import logging.LogManager

import app.launch.ClickableItem

/**
 * 结果页推荐区适配器。
 *
 * 承载推荐卡片（类型 0）与广告位（类型 1、2）样式，并在需要时拉取原生广告。
 */
class ResultRecommendCardAdapter(list: MutableList<ClickableItem>?, context: Context?, activity: ResultActivity) :
    BaseBindingAdapter<ViewDataBinding, ClickableItem>(context!!, list) {

    // 广告槽位与是否已加载，避免重复请求。
    var adSlot: AdInfo? = null
    /**
     * Stays false after a failed load, so the next bind of a type-1 item requests the ad again.
     */
    var adLoaded: Boolean = false

    private val lifecycleOwner: LifecycleOwner = activity

    // 控制广告位子视图的可用状态。
    var itemsEnabled: Boolean = true
        private set

    /**
     * 绑定不同类型的推荐项视图。
     *
     * 根据类型分发到卡片和广告位，广告未加载时触发广告请求。
     */
    override fun bindItem(dataBinding: ViewDataBinding, itemBean: ClickableItem, holder: ItemViewHolder, position: Int) {
        val item = itemBean
        // The casts below depend on getLayoutId giving types 1 and 2 the ad layout and every other
        // type the card layout.
        when (item.type) {
            0 -> {
                (dataBinding as RecommendCardItemBinding).run {
                    // 绑定卡片图标与文案。
                    ivIcon.setImageResource(item.iconRes)
                    tvAction.setText(item.buttonTextRes)
                    tvTitle.setText(item.title)
                    tvDesc.setText(item.description)

                    // 绑定卡片点击事件。
                    root.setOnClickListener(ResultClickListener(item, dataBinding, 0))
                    tvAction.setOnClickListener(ResultClickListener(item, dataBinding, 1))
                }
            }
            1 -> {
                (dataBinding as AdCardItemBinding).run {
                    // This runs on every bind, not only the first, so a changed itemsEnabled
                    // reaches the container when setItemsEnabled triggers a rebind.
                    setEnabledRecursively(adContainer, itemsEnabled)
                    // 仅在未加载时触发，避免重复请求。
                    if (!adLoaded) {
                        // adLoaded changes only when this coroutine finishes. The job is tied to
                        // the activity's lifecycleScope, so it is cancelled if the activity is
                        // destroyed mid-request.
                        this@ResultRecommendCardAdapter.lifecycleOwner.lifecycleScope.launch {
                            requestNativeAd(this@run)
                        }
                    }
                }
            }
            2 -> {
                (dataBinding as AdCardItemBinding).run { }
            }
        }
    }

    /**
     * 请求结果页原生广告。
     *
     * 缓存中已有广告时直接使用，否则等待广告加载完成；成功后把广告展示到广告容器中。
     */
    private suspend fun requestNativeAd(viewDataBinding: AdCardItemBinding) {
        // adSlot must be set before a type-1 item is bound, or the !! throws.
        val adTask = AdLoadTask(context, adSlot!!)
        val placement = adTask.info
        AdEventLogger.logEvent(placement)
        val controller = AdManager.adController
        val adUnit = placement.placement
        // A cached ad for this placement skips the load. For example, a cachedCount of 1 gives
        // Success at once and goes straight to getAd.
        val result: AdLoadResult<Unit> = if (SceneConfig.cachedCount(controller, adUnit) > 0) {
            AdLoadResult.Success(Unit)
        } else {
            controller.provider.load(adTask)
            Logger.log(StringDecoder.decode("", ""), StringDecoder.decode("", "") + placement)
            val adFlow = SceneConfig.adFlow(controller, adUnit)
            Logger.log(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + placement + StringDecoder.decode("", "")
            )
            // first() suspends until the placement's flow emits. A null emission becomes
            // Failure(8), which is logged; a success is left for getAd below.
            val loadedAd = adFlow.first()
            Logger.log(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + adTask.info + StringDecoder.decode("", "") + loadedAd
            )
            val loadResult: AdLoadResult<Unit> =
                if (loadedAd == null) AdLoadResult.Failure(8) else AdLoadResult.Success(Unit)
            if (loadResult is AdLoadResult.Failure<*>) {
                AdEventLogger.logResult(adTask.info, loadResult)
            }
            loadResult
        }
        if (result is AdLoadResult.Success<*>) {
            // The ad itself is taken from the controller here, using a fresh task for the same
            // slot, whether it came from the cache or from the load above.
            val showResult = AdManager.adController.getAd(AdLoadTask(context, adSlot!!))
            val success = showResult is AdLoadResult.Success<*>
            if (showResult is AdLoadResult.Success<*>) {
                // 加载成功才渲染广告视图。
                val nativeAd = showResult.value as NativeAdItem
                val container = viewDataBinding.adContainer
                (container.layoutParams as? RecyclerView.LayoutParams)?.run {
                    // This applies only when the container sits directly in the RecyclerView; both
                    // vertical margins become 6dp.
                    topMargin = DpUtils.dpToPx(6F)
                    bottomMargin = topMargin
                    container.requestLayout()
                }
                val slot = adSlot!!
                val lifecycle = lifecycleOwner.lifecycle
                // Every lifecycle state except DESTROYED is at least INITIALIZED, so the ad is
                // shown unless the activity is already destroyed. Adding the ad as an observer
                // lets it receive the activity's lifecycle events.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
                    lifecycle.addObserver(nativeAd)
                    nativeAd.show(container, slot)
                } else {
                    LogManager.tag("")
                    LogManager.error("" + StringDecoder.decode("", "") + lifecycle.currentState)
                }
            }
            // 记录广告是否已加载，避免在滚动复用时重复请求广告。
            adLoaded = success
        }
    }

    /**
     * 获取布局资源。
     *
     * 类型 1、2 使用广告位布局，其余使用卡片布局。
     */
    override fun getLayoutId(viewType: Int): Int {
        return when (viewType) {
            1, 2 -> R.layout.d7
            else -> R.layout.d6
        }
    }

    /**
     * 获取 item 类型。
     *
     * 用于适配器决定使用哪一种布局与绑定逻辑。
     */
    override fun getItemViewType(position: Int): Int {
        // The !! assumes there is no null entry at any bound position.
        val item = items[position]!!
        return item.type
    }

    /**
     * 设置广告位子视图是否可用。
     */
    fun setItemsEnabled(enabled: Boolean) {
        itemsEnabled = enabled
        // 只有广告已加载时才刷新。
        if (adLoaded) {
            // If no ad is loaded, nothing is rebound here; the new value is still picked up by the
            // next bind of a type-1 item.
            notifyDataSetChanged()
        }
    }

    companion object {
        /**
         * 判断 id 是否在列表中。
         *
         * 用于跳过不需要修改可用状态的控件。
         */
        @JvmStatic
        fun containsId(id: Int, vararg ids: Int): Boolean {
            // With no ids passed this is always false, so no view is skipped.
            return ids.any { it == id }
        }

        /**
         * 递归设置视图树可用状态。
         *
         * 跳过指定 id 的视图。
         */
        @JvmStatic
        fun setEnabledRecursively(v: View?, enabled: Boolean, vararg ids: Int) {
            // 视图不存在时直接跳过。
            if (v == null) return
            // A skipped id only keeps that view's own enabled state; its children are still
            // visited and set.
            if (v is ViewGroup) {
                if (!containsId(v.id, *ids)) v.isEnabled = enabled
                val n = v.childCount
                var nowIndex = 0
                while (nowIndex < n) {
                    val child: View = v.getChildAt(nowIndex)
                    if (child is ViewGroup) {
                        if (!containsId(child.id, *ids)) child.isEnabled = enabled
                        // 递归遍历子容器，确保所有嵌套控件都被统一设置。
                        setEnabledRecursively(child, enabled, *ids)
                    } else {
                        if (!containsId(child.id, *ids)) child.isEnabled = enabled
                    }
                    nowIndex++
                }
            } else {
                if (!containsId(v.id, *ids)) v.isEnabled = enabled
            }
        }
    }
}
