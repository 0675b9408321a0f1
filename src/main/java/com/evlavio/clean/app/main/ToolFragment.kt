/*
 * Builds the tools screen by turning the ordered type codes from ToolListLoader's config into card
 * items and showing them through a ToolAdapter in a vertical RecyclerView, with a spacer sized to
 * the status bar. setupViews uses activity, binding and context with !!, so it throws if any of
 * them is null when it runs. On each resume the fragment sends a statistics event and asks the ad
 * controller to load a native ad.
 */
package com.evlavio.clean.app.main

import android.os.Bundle
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.evlavio.clean.app.ads.AdManager
import com.evlavio.clean.app.ads.AdPlacements
import com.evlavio.clean.app.base.BaseFragment
import com.evlavio.clean.app.main.adapter.ToolAdapter
import com.evlavio.clean.app.tool.StatisticsHelper
import com.evlavio.clean.lib.utils.ScreenUtils
import com.evlavio.clean.mark.R
import com.advertising.provider.AdLoadTask
import app.cards.AdToolItem
import app.cards.AllToolsItem
import app.cards.CardList
import app.cards.CleanToolsItem
import app.cards.FavoriteToolsItem
import app.cards.FrequentToolsItem
import app.cards.PinnedToolsItem
import app.cards.RecentToolsItem
import app.cards.ToolItem
import app.cards.ToolListLoader
import tools.MirrorTool
import tools.TranslateTool
import databinding.ToolBinding

class ToolFragment : BaseFragment<ToolBinding>() {
    var adapter: ToolAdapter? = null

    override fun getLayoutId(): Int = R.layout.c6

    override fun setupViews(savedInstanceState: Bundle?) {
        // activity!! throws if the fragment is not attached to an activity.
        val loader = ToolListLoader(activity!!)
        val items = ArrayList<ToolItem>()
        val bundle = loader.config
        // Card order follows the order of bundle.counts, and a type code that appears twice gives
        // two separate cards.
        for (type in bundle.counts) {
            // These two tool types are never shown in the list
            if (type == ToolListLoader.TYPE_TRANSLATE || type == ToolListLoader.TYPE_MIRROR) {
                continue
            }
            val item: ToolItem = when (type) {
                ToolListLoader.TYPE_ALL -> AllToolsItem(loader.activity, bundle)
                ToolListLoader.TYPE_CLEAN -> CleanToolsItem(loader.activity, bundle)
                ToolListLoader.TYPE_FREQUENT -> FrequentToolsItem(loader.activity, bundle)
                ToolListLoader.TYPE_AD -> AdToolItem(loader.activity)
                ToolListLoader.TYPE_MIRROR -> MirrorTool(loader.activity, bundle)
                ToolListLoader.TYPE_TRANSLATE -> TranslateTool(loader.activity, bundle)
                ToolListLoader.TYPE_FAVORITE -> FavoriteToolsItem(loader.activity, bundle)
                ToolListLoader.TYPE_PINNED -> PinnedToolsItem(loader.activity, bundle)
                ToolListLoader.TYPE_RECENT -> RecentToolsItem(loader.activity, bundle)
                ToolListLoader.TYPE_CARD_LIST -> CardList(loader.activity, bundle)
                else -> AllToolsItem(loader.activity, bundle)
            }
            // Ad cards are always kept, while every other card is dropped when it has no items, so
            // an empty category never shows.
            if (item is AdToolItem || item.getItems().isNotEmpty()) {
                items.add(item)
            }
        }

        val layoutManager = LinearLayoutManager(context)
        binding!!.recyclerView.layoutManager = layoutManager
        adapter = ToolAdapter(items, context!!, viewLifecycleOwner)
        // Stable ids must be switched on before the adapter is attached, because RecyclerView
        // refuses the change once the adapter has observers.
        adapter?.setHasStableIds(true)
        binding!!.recyclerView.adapter = adapter
        // With no item animator, changed rows redraw in place instead of cross-fading.
        binding!!.recyclerView.setItemAnimator(null)
        // The cast requires the spacer's parent to be a LinearLayout, or it throws
        // ClassCastException.
        val layoutParams = binding!!.spacerView.layoutParams as LinearLayout.LayoutParams
        layoutParams.height = ScreenUtils.getStatusBarHeight(context)
        binding!!.spacerView.layoutParams = layoutParams
        // The refresh runs only when the resumed flag is already set when the views are built.
        if (adapter != null && resumed) {
            adapter?.notifyItemChanged(1, false)
        }
    }

    override fun onResume() {
        super.onResume()
        StatisticsHelper.sendEventWithFlag("", false)

        val controller = AdManager.adController
        val context = requireContext()
        // A new load request is sent on every resume, so repeated resumes send repeated requests.
        controller.provider.load(AdLoadTask(context, AdPlacements.nativeSlot9))
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
