/*
 * Builds the home tab from two parts. One grid list chains the tool cards, an optional tool entry
 * section and a string section through a ConcatAdapter. A pager shows guide animations with tab
 * labels. The span lookup asks the ConcatAdapter which adapter owns each position to size it. The
 * tabs come from enabled feature keys, which are mapped in the same order to fragments and to
 * labels, so a tab's position picks both.
 */
package com.evlavio.clean.app.main

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.tabs.TabLayoutMediator
import com.evlavio.clean.app.AdPlaceholderConfig
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.main.adapter.GridSpacingAdapter
import com.evlavio.clean.app.main.adapter.StringAdapter
import com.evlavio.clean.app.main.adapter.ToolEntryAdapter
import com.evlavio.clean.app.main.adapter.ToolGridAdapter
import com.evlavio.clean.app.main.guide.CleanScanAnimFragment
import com.evlavio.clean.app.main.guide.SimilarPhotoCleanAnimFragment
import com.evlavio.clean.app.main.guide.VirusScanAnimFragment
import com.evlavio.clean.app.tool.findAdapterItem
import com.evlavio.clean.lib.utils.ContextHolder
import com.evlavio.clean.mark.R
import app.home.HomePagerAdapter
import app.cards.PlaceholderTabAdapter
import app.cards.ToolListLoader
import app.cards.ToolItem
import app.clean.ui.DispatchClickListener
import app.feature.FeatureConfig
import statistics.StatsTracker
import databinding.HomeBinding
import com.applovin.mediation.nativeAds.ClickDispatcher as ClickHandler

class HomeTabFragment : BaseHomeFragment<HomeBinding>() {
    private class GridSpanLookup(
        private val concat: ConcatAdapter,
        private val spanCount: Int
    ) : GridLayoutManager.SpanSizeLookup() {
        /**
         * Items of a GridSpacingAdapter take one column; every other item, and any position no
         * adapter claims, spans the whole row.
         */
        override fun getSpanSize(position: Int): Int = when (concat.findAdapterItem(position)?.first) {
            is GridSpacingAdapter -> 1
            else -> spanCount
        }
    }

    override fun getLayoutId(): Int = R.layout.c4

    override fun setupViews(savedInstanceState: Bundle?) {
        val homeBinding = binding!!
        val concat = ConcatAdapter()
        val loader = ToolListLoader(requireActivity())
        val filteredData = loader.filterTools(loader.config.titles)

        // The column count comes from a string resource, and toInt throws if it isn't a number.
        val gridColumnCount = getString(R.string.m9).toInt()
        val remainder = filteredData.size % gridColumnCount

        // Pad the last grid row with placeholders so it is completely filled
        if (resources.getBoolean(R.bool.l) && remainder != 0) {
            val list = mutableListOf<PlaceholderTabAdapter>()
            // With 10 tools and 4 columns the remainder is 2, so 2 placeholders fill the list to
            // 12. This runs only when the boolean resource is true.
            val toAdd = gridColumnCount - remainder
            repeat(toAdd) {
                list.add(PlaceholderTabAdapter(requireActivity()))
            }
            filteredData.addAll(list)
        }

        val layoutManager = GridLayoutManager(context, gridColumnCount)
        val gridRecyclerView = homeBinding.recyclerView
        gridRecyclerView.setLayoutManager(layoutManager)

        val toolGridAdapter = ToolGridAdapter(requireContext(), filteredData).apply { setHasStableIds(true) }
        concat.addAdapter(toolGridAdapter)

        layoutManager.setSpanSizeLookup(GridSpanLookup(concat, gridColumnCount))

        // The entry section is added only when the loader returns tools.
        if (loader.loadTools().isNotEmpty()) {
            concat.addAdapter(ToolEntryAdapter(requireContext(), loader.loadTools()).apply { setHasStableIds(true) })
        }

        concat.addAdapter(StringAdapter(requireContext()).apply { setHasStableIds(true) })

        val recyclerView = homeBinding.recyclerView
        recyclerView.setAdapter(concat)
        // Change animations are switched off and take no time, so rebound items update in place;
        // !! throws if the list has no item animator.
        recyclerView.getItemAnimator()!!.setChangeDuration(0L)
        (recyclerView.getItemAnimator() as SimpleItemAnimator?)?.setSupportsChangeAnimations(false)

        homeBinding.lifecycleOwner = this
        val scanCardView = homeBinding.card.clickArea
        scanCardView.setOnClickListener(ClickHandler(this, 15))

        // A null key throws through !!, and only keys whose feature is enabled become tabs.
        val visibleTabCategories = AdPlaceholderConfig.tabKeys.filter { FeatureConfig.isFeatureEnabled(it!!) }
        // An unknown key throws IllegalArgumentException, both here and in the label map below.
        val visibleTabFragments = visibleTabCategories.map { category ->
            when (category) {
                StringDecoder.decode("", "") -> VirusScanAnimFragment()
                StringDecoder.decode("", "") -> SimilarPhotoCleanAnimFragment()
                StringDecoder.decode("", "") -> CleanScanAnimFragment()
                else -> throw IllegalArgumentException(StringDecoder.decode("", "") + category + StringDecoder.decode("", ""))
            }
        }

        val visibleTabLabels = visibleTabCategories.map { category ->
            val appContext = ContextHolder.getAppContext()
            when (category) {
                StringDecoder.decode("", "") -> appContext.getString(R.string.fj)
                StringDecoder.decode("", "") -> appContext.getString(R.string.fi)
                StringDecoder.decode("", "") -> appContext.getString(R.string.fh)
                else -> throw IllegalArgumentException(StringDecoder.decode("", "") + category + StringDecoder.decode("", ""))
            }
        }

        val viewPager2 = homeBinding.pager.viewPager
        // No guide tab passes here (hidden feature keys are all equal and disabled); ViewPager2 refuses a limit of 0
        if (visibleTabFragments.isNotEmpty()) viewPager2.setOffscreenPageLimit(visibleTabFragments.size)
        // Swipes are ignored, so pages change only when a tab is picked or in code.
        viewPager2.setUserInputEnabled(false)
        // The pager gets its own copy of the fragment list.
        viewPager2.setAdapter(HomePagerAdapter(this, ArrayList(visibleTabFragments)))

        // With exactly one guide tab, a view in the pager layout is shown and routed to the
        // dispatcher with code 14 and the tab keys.
        if (visibleTabFragments.size == 1) {
            val tdkFrag = homeBinding.pager.root.findViewById<View>(R.id.a0f)
            tdkFrag?.apply {
                setVisibility(View.VISIBLE)
                setOnClickListener(DispatchClickListener(14, this@HomeTabFragment, visibleTabCategories))
            }
        }

        TabLayoutMediator(homeBinding.pager.tabLayout, viewPager2) { tab, position ->
            tab.text = visibleTabLabels[position]
        }.attach()
    }

    /**
     * Marks the named tool active when ToolItem.create returns one, then logs an event whose
     * second value formats the tool name into a decoded pattern.
     */
    fun reportEvent(toolName: String) {
        ToolItem.create(requireActivity(), toolName).also { it?.setActive(true) }
        StatsTracker.getInstance().logEventWithParam(
            StringDecoder.decode("", ""),
            String.format(StringDecoder.decode("", ""), toolName),
            StringDecoder.decode("", "")
        )
    }

    companion object {
        /** The pager tab shown first. */
        const val INITIAL_TAB = 0
    }
}
