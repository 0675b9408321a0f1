/*
 * Shows a grid of tools from a ToolListLoader and, on each resume, fills the header, center and
 * footer views from the current values of a ToolStatusViewModel. setupViews builds the adapters,
 * the view model and the loader. onResume uses all three without null checks, so it must run after
 * setupViews.
 */
package com.evlavio.clean.app.main

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.main.adapter.GridSpacingAdapter
import com.evlavio.clean.app.main.adapter.ToolEntryAdapter
import com.evlavio.clean.app.tool.findAdapterItem
import com.evlavio.clean.mark.R
import app.home.ScanClickListener
import app.cards.ToolListLoader
import app.cards.ToolStatusViewModel
import statistics.StatsTracker
import databinding.ScanBinding

class HomeFragmentScan : BaseHomeFragment<ScanBinding>() {

    /**
     * Finds which child adapter owns a flat position. Items of GridSpacingAdapter take one column.
     * Every other item, and any position it can't find, fills the whole row. With spanCount 4,
     * four spacing items sit side by side.
     */
    private class ScanGridSpanLookup(
        private val concat: ConcatAdapter,
        private val spanCount: Int,
    ) : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return when (concat.findAdapterItem(position)?.first) {
                is GridSpacingAdapter -> 1
                else -> spanCount
            }
        }
    }

    var viewModel: ToolStatusViewModel? = null
    var adapter: GridSpacingAdapter? = null
    lateinit var dataHolder: ToolListLoader

    override fun getLayoutId(): Int = R.layout.c5

    override fun setupViews(savedInstanceState: Bundle?) {
        val concat = ConcatAdapter()
        dataHolder = ToolListLoader(requireActivity())
        val filteredData = dataHolder.filterTools(dataHolder.config.titles)

        // The column count is read from a string resource; toInt throws if that text isn't an
        // integer.
        val gridColumnCount = getString(R.string.m9).toInt()
        val layoutManager = GridLayoutManager(context, gridColumnCount)
        binding!!.recyclerView.setLayoutManager(layoutManager)

        adapter = GridSpacingAdapter(filteredData, gridColumnCount, requireContext())
        adapter!!.setHasStableIds(true)
        concat.addAdapter(adapter!!)

        // The lookup is set only when a second adapter is added. Otherwise the default lookup
        // already gives each item one column.
        if (!dataHolder.loadTools().isEmpty()) {
            layoutManager.setSpanSizeLookup(ScanGridSpanLookup(concat, gridColumnCount))
            concat.addAdapter(ToolEntryAdapter(requireContext(), dataHolder.loadTools()).apply { setHasStableIds(true) })
        }

        val recyclerView = binding!!.recyclerView
        recyclerView.setAdapter(concat)
        // Change duration zero and no change animations, so changed rows are redrawn in place
        // without a cross-fade.
        recyclerView.getItemAnimator()!!.setChangeDuration(0L)
        (recyclerView.getItemAnimator() as SimpleItemAnimator?)!!.setSupportsChangeAnimations(false)

        // NewInstanceFactory needs a no-argument constructor. The model is scoped to this
        // fragment.
        val viewModelProvider = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
        viewModel = viewModelProvider.get(ToolStatusViewModel::class.java)
        binding?.headerView?.setOnClickListener(ScanClickListener(this, 2))
        binding!!.setLifecycleOwner(this)
    }

    override fun onResume() {
        super.onResume()
        // The item list is filtered again on each resume, so changes to the loader's titles since
        // the last visit show up.
        adapter!!.setItems(dataHolder.filterTools(dataHolder.config.titles))
        val statusVM = viewModel!!

        // Status 3 is set, and one event logged, only when the current value differs.
        if (statusVM.getStatusLive().value != 3) {
            statusVM.setStatus(3)
            StatsTracker.getInstance().logEventWithParam(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
        }

        // These values are resource ids or strings. A null value skips the update, so the view
        // keeps what it had.
        val backgroundVM = statusVM.getLabelLive().value
        if (backgroundVM != null) {
            binding!!.backgroundView.setBackgroundResource(backgroundVM)
        }

        binding?.leftButton?.setOnClickListener(ScanClickListener(this, 0))

        // Status 0 hides leftIcon and centerView and shows rightIcon and footer. Status 1 hides
        // only leftIcon. Any other status shows leftIcon and centerView and hides rightIcon and
        // footer.
        val explorationVM = statusVM.getStatusLive().value == 0
        val findingVM = statusVM.getStatusLive().value == 1
        binding?.leftIcon?.visibility = if (explorationVM || findingVM) View.GONE else View.VISIBLE

        val startTimeVM = statusVM.getLeftLive().value
        if (startTimeVM != null) {
            binding?.leftText?.setText(startTimeVM)
        }

        val elapsedTimeVM = statusVM.getRightLive().value
        if (elapsedTimeVM != null) {
            binding?.rightText?.setText(elapsedTimeVM)
        }

        val numberOfBrowser = statusVM.getIconLive().value
        if (numberOfBrowser != null) {
            binding!!.centerView.setBackgroundResource(numberOfBrowser)
        }

        binding?.centerView?.setOnClickListener(ScanClickListener(this, 1))
        binding?.centerView?.visibility = if (explorationVM) View.GONE else View.VISIBLE

        val otherTime = statusVM.getTitleLive().value
        if (otherTime != null) {
            binding?.titleText?.setText(otherTime)
        }

        binding?.rightIcon?.visibility = if (explorationVM) View.VISIBLE else View.GONE
        binding?.footer?.visibility = if (explorationVM) View.VISIBLE else View.GONE
    }
}
