/*
 * Binds the rows of a tool list in one of two ways. An AdToolItem row hides the tool grid and, in
 * a coroutine tied to the lifecycle owner, loads a native ad for a single placement and shows it
 * in the ad container. It uses a cached ad when one exists, or else requests one and waits for the
 * first value of the ad flow. Any other row builds its sub-items into rows of three equally
 * weighted cells inside the tools container.
 */
package com.evlavio.clean.app.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.cards.AdToolItem
import app.cards.ToolItem
import app.clean.ui.BaseBindingAdapter
import app.clean.ui.ItemViewHolder
import com.advertising.item.NativeAdItem
import com.advertising.provider.AdLoadResult
import com.advertising.provider.AdLoadTask
import com.advertising.provider.SceneConfig
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.ads.AdEventLogger
import com.evlavio.clean.app.ads.AdManager
import com.evlavio.clean.app.ads.AdPlacements
import com.evlavio.clean.lib.log.Logger
import com.evlavio.clean.lib.utils.DpUtils
import com.evlavio.clean.mark.R
import databinding.ToolItemBinding
import databinding.ToolSubItemBinding
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logging.LogManager

class ToolAdapter(list: ArrayList<ToolItem>?, context: Context, private val lifecycleOwner: LifecycleOwner) : BaseBindingAdapter<ViewDataBinding, ToolItem>(context, list) {

    override fun bindItem(binding: ViewDataBinding, item: ToolItem, holder: ItemViewHolder, position: Int) {
        // Both casts rely on the layout from getLayoutId and on R.layout.db inflating these
        // binding types; any other layout throws ClassCastException.
        val clean = binding as ToolItemBinding
        val model = item
        val viewList: MutableList<View> = ArrayList()
        val isAd : Boolean = model is AdToolItem
        // Every visibility is set on each bind, so state left by an earlier bind of this binding
        // never carries over.
        clean.adContainer.visibility =  if (isAd) View.VISIBLE else View.GONE
        clean.tools.visibility = if (isAd) View.GONE else View.VISIBLE
        clean.title.visibility = if (isAd) View.GONE else View.VISIBLE
        clean.title.setText(model.titleRes)

        if (isAd){
            val scope = lifecycleOwner.lifecycleScope
            // lifecycleScope cancels this work when the owner is destroyed; each bind of an ad row
            // starts its own load.
            scope.launch {
                val loadAd = AdLoadTask(context, AdPlacements.nativeSlot9)
                val adInfo = loadAd.info
                AdEventLogger.logEvent(adInfo)
                // A cached ad for the placement counts as success without issuing a new load.
                val loadResult = if (SceneConfig.cachedCount(AdManager.adController, loadAd.info.placement)>0){
                    AdLoadResult.Success(Unit)
                }else{
                    AdManager.adController.provider.load(loadAd)
                    Logger.logDebug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + adInfo)
                    val ads = SceneConfig.adFlow(AdManager.adController, loadAd.info.placement)
                    Logger.logDebug(StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") + adInfo + StringDecoder.decode("", ""))
                    // Suspends until the flow emits; a null emission is treated as a failed load.
                    val ad = ads.first()
                    Logger.logDebug(StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") + loadAd.info + StringDecoder.decode("", "") + ad)
                    val result = if (ad == null) {
                        // Only failures are reported to AdEventLogger here; a success goes
                        // straight on to fetching the ad.
                        AdLoadResult.Failure(8)
                    } else {
                        AdLoadResult.Success(Unit)
                    }
                    if (result is AdLoadResult.Failure) {
                        AdEventLogger.logResult(adInfo, result)
                    }
                    result
                }
                if (loadResult is AdLoadResult.Success<*>){
                    // Asks the controller for the ad with a new AdLoadTask for the same slot
                    // rather than reusing loadAd.
                    val adResult = AdManager.adController.getAd(AdLoadTask(context, AdPlacements.nativeSlot9))
                    if (adResult is AdLoadResult.Success<*>){
                        // Assumes the controller returns a NativeAdItem for this slot; any other
                        // type throws here.
                        val value = adResult.value as NativeAdItem
                        val p = clean.adContainer.layoutParams as LinearLayout.LayoutParams
                        p.topMargin = DpUtils.dpToPx(CONTENT_MARGIN)
                        clean.adContainer.layoutParams = p
                        lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)
                        // DESTROYED ranks below INITIALIZED, so a destroyed owner gets a log line
                        // instead of an observer and a shown ad.
                        if (lifecycleOwner.lifecycle.currentState >= Lifecycle.State.INITIALIZED){
                            // The ad is registered as a lifecycle observer before it is shown, so
                            // it receives the owner's later lifecycle events.
                            lifecycleOwner.lifecycle.addObserver(value)
                            value.show(clean.adContainer, AdPlacements.nativeSlot9)
                        }else{
                            LogManager.e("${StringDecoder.decode("", "")}${StringDecoder.decode("", "")}${lifecycleOwner.lifecycle.currentState}")
                        }
                    }
                }
            }
        }else{

            // getItems() must not be null for a tool row, or the !! throws.
            val count = model.getItems()!!.size
            // pad the tool list so the last row is filled
            val nums = count + 3 - count % 3
            for (i in 0 until nums) {
                if (i < model.getItems()!!.size) {
                    val subModel = model.getItems()!![i]
                    val subBinding = DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(context),
                        R.layout.db,
                        null,
                        false
                    )
                    val mToolSubBinding = subBinding as ToolSubItemBinding
                    mToolSubBinding.itemLayout.setOnClickListener(ChoiceClickListener(subModel, 2))
                    mToolSubBinding.icon.setImageResource(subModel.iconRes)
                    mToolSubBinding.name.setText(subModel.titleRes)
                    val convertView = mToolSubBinding.root
                    viewList.add(convertView)
                } else {
                    // A blank view takes up a cell so the real items in a short last row keep the
                    // same width as the rows above.
                    val convertView = View(context)
                    viewList.add(convertView)
                }
            }
            // Clearing first stops a rebind from stacking new rows under the old ones.
            if (clean.tools.childCount > 0) clean.tools.removeAllViews()
            var row = -1
            for (index in 0 until  viewList.size ){
                val pro = viewList[index]
                // every three views start a new row
                if (index % 3 == 0) {
                    row++
                    val linearLayout = LinearLayout(clean.tools.context)
                    linearLayout.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    clean.tools.addView(linearLayout, row)
                }
                // Zero width with weight 1 splits each row into three equal cells, after their 4
                // dp margins.
                val params = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                params.topMargin = DpUtils.dpToPx(clean.tools.context, TOP_MARGIN)
                params.bottomMargin = DpUtils.dpToPx(clean.tools.context, BOTTOM_MARGIN)
                params.leftMargin = DpUtils.dpToPx(clean.tools.context, LEFT_MARGIN)
                params.rightMargin = DpUtils.dpToPx(clean.tools.context, RIGHT_MARGIN)
                params.weight = 1f
                pro.layoutParams = params
                (clean.tools.getChildAt(row) as LinearLayout).addView(pro)
            }
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.dc
    }

    /**
     * The row id is simply its position.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    companion object {
        /**
         * Values are in dp and are converted to pixels wherever they are used.
         */
        private const val LEFT_MARGIN = 4f
        private const val RIGHT_MARGIN = 4f
        private const val CONTENT_MARGIN  = 10f
        private const val TOP_MARGIN = 4f
        private const val BOTTOM_MARGIN = 4f
    }
}
