/*
 * Assembles the home screen. setupViews builds a grid RecyclerView whose ConcatAdapter holds the
 * tool grid adapter, followed by a full-width entry list when tools load, and creates the
 * fragment-scoped ToolStatusViewModel. Each onResume refreshes the grid items and derives status 1
 * or 0 from how long ago Cooldown last recorded a time. It then sets the visibility, clickability,
 * backgrounds, icons and texts of the header views from that status and the ViewModel's LiveData
 * values. onResume relies on setupViews having run, because it dereferences homeData, adapter and
 * viewModel with !!.
 */
package com.evlavio.clean.app.main

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.v0_2
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.qihoo.cleandroid.sdk.utils.FormatUtils
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.main.adapter.GridSpacingAdapter
import com.evlavio.clean.app.main.adapter.ToolEntryAdapter
import com.evlavio.clean.app.tool.findAdapterItem
import com.evlavio.clean.lib.utils.MemoryUtils
import com.evlavio.clean.lib.utils.StorageUtils
import com.evlavio.clean.mark.R
import app.cards.ToolListLoader
import app.cards.ToolStatusViewModel
import app.home.HomeClickListener
import statistics.StatsTracker
import prefs.Cooldown
import databinding.HomeBinding2

/**
 * Home 首页 Fragment
 *
 * 负责首页的 UI 组装与交互处理，包含：
 * - 工具网格（GridLayoutManager + ConcatAdapter）
 * - 根据状态切换各视图的可见性、背景与文案
 * - 存储与内存信息展示
 *
 * 布局：[R.layout.c3] - 绑定 [HomeBinding2]
 *
 * 状态管理：通过 [ToolStatusViewModel] 管理状态（0 / 1）
 * 工具数据：通过 [ToolListLoader] 加载工具列表
 *
 */
class HomeFragment : BaseHomeFragment<HomeBinding2>() {
    companion object {
        @JvmField
        val hiddenFlag = 0
    }

    /**
     * Assigned in setupViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var homeData: ToolListLoader
    private var adapter: GridSpacingAdapter? = null
    /**
     * Obtained with ViewModelProvider(this), so it outlives configuration changes and the cached
     * texts and icon in it persist across recreation.
     */
    @JvmField
    var viewModel: ToolStatusViewModel? = null

    override fun setupViews(savedInstanceState: Bundle?) {
        // 使用 ConcatAdapter 组合多个列表
        val adapters = emptyArray<RecyclerView.Adapter<out RecyclerView.ViewHolder>>()
        // The adapter starts empty and children are appended in order: grid items first, then
        // entries. SpanLookup depends on that position order.
        val concatAdapter = ConcatAdapter(*adapters)

        // 加载工具数据
        homeData = ToolListLoader(requireActivity())
        val dataList = homeData.filterTools(homeData.config.titles)
        // GridLayout 设置
        val cols = getString(R.string.m9).toInt()
        // The column count is parsed from a string resource; a non-numeric value throws
        // NumberFormatException here.
        val layoutManager = GridLayoutManager(context, cols)
        binding!!.recyclerView.layoutManager = layoutManager


        // 主工具列表适配器（GridLayout）
        adapter = GridSpacingAdapter(dataList, cols, requireContext())
        adapter?.setHasStableIds(true)
        concatAdapter.addAdapter(adapter!!)
        // Without this lookup GridLayoutManager gives every item span 1, so the custom lookup is
        // only needed when full-width entries follow the grid.
        if (homeData.loadTools().isNotEmpty()) {
            // 设置 GridLayout 的 SpanSize（主工具列表占 1 格，其余占满整行）
            layoutManager.spanSizeLookup = SpanLookup(concatAdapter, cols)

            // 追加工具条目列表
            val toolEntries = homeData.loadTools()
            val detailAdapter = ToolEntryAdapter(requireContext(), toolEntries)
            detailAdapter.setHasStableIds(true)
            concatAdapter.addAdapter(detailAdapter)
  }
        // 绑定 Adapter
        binding!!.recyclerView.adapter = concatAdapter

        // 关闭 RecyclerView 的默认变更动画
        val animator = binding!!.recyclerView.itemAnimator
        // A zero change duration and disabled change animations make the item updates from
        // setItems in onResume rebind in place instead of cross-fading.
        animator!!.changeDuration = 0
        val recyclerAnimator = binding!!.recyclerView.itemAnimator as SimpleItemAnimator?
        recyclerAnimator!!.supportsChangeAnimations = false

        // 初始化 ViewModel
        viewModel = ViewModelProvider(
            this, 
            ViewModelProvider.NewInstanceFactory()
        )[ToolStatusViewModel::class.java]

        // 设置点击事件
        binding?.entryView?.setOnClickListener(HomeClickListener(this, 0))
        binding!!.setFragment(this)
        }

    override fun onResume() {
        super.onResume()
        // Re-filters against the config titles on every resume, so the grid reflects changes made
        // while the fragment was paused.
        adapter!!.setItems(homeData.filterTools(homeData.config.titles))
        // 距上次记录超过间隔时切换为状态 1，否则切换为状态 0
        val lastTime = Cooldown.lastTime(StringDecoder.decode("", ""))
        // For example, with an interval of 30 minutes, a record 45 minutes old selects status 1
        // and one 10 minutes old selects status 0.
        if (System.currentTimeMillis() - lastTime > Cooldown.interval()) {
            // Comparing with the current value first means setStatus and the stats event fire only
            // on a transition, not on every resume.
            if (viewModel!!.getStatusLive().value != 1) {
                viewModel!!.setStatus(1)
                v0_2.B(
                    "",
                    "",
                    StatsTracker.getInstance(),
                    StringDecoder.decode("", "")
                )
            }
        } else {
            if (viewModel!!.getStatusLive().value != 0) {
                viewModel!!.setStatus(0)
                v0_2.B(
                    "",
                    "",
                    StatsTracker.getInstance(),
                    StringDecoder.decode("", "")
                )
            }
        }

        // 同步背景
        viewModel!!.getLabelLive().value?.let { binding!!.headerBackground.setBackgroundResource(it) }

        // 状态为 0 或 1 时显示
        binding?.statusPanel?.let { view ->
            val shouldShowInAvailable = viewModel?.getStatusLive()?.value == 0
            // The panel shows for status 0 or 1; a null or any other status hides it.
            val shouldShow = if (shouldShowInAvailable) {
                true
            }else {
                viewModel?.getStatusLive()?.value == 1
            }
            view.visibility = if (shouldShow) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        // 显示内存信息
        binding?.memoryText?.let { view ->
            if (viewModel?.textA == null) {
                // The memory total is read only when the LiveData is first created; later resumes
                // reuse the cached string.
                viewModel?.textA = MutableLiveData<String>()
                viewModel?.textA?.value = MemoryUtils.getTotalMemoryMb().toString()
            }
            (view as? TextView)?.text = viewModel?.textA?.value
        }

        // 显示已用存储空间
        binding?.usedStorageText?.let { view ->
            if (viewModel?.textB == null) {
                // The used size is total minus available, e.g. 128 GB total and 40 GB free formats
                // 88 GB. Like textA, it is computed once and cached.
                viewModel?.textB = MutableLiveData<String>()
                val total = StorageUtils.getTotalStorageSize()
                val available = StorageUtils.getAvailableStorageSize()
                FormatUtils.formatTrashSize(total)
                viewModel?.textB?.value = FormatUtils.formatTrashSize(total - available)
            }
            (view as? TextView)?.text = viewModel?.textB?.value
        }


        // 显示总存储空间
        binding?.totalStorageText?.let { view ->
            if (viewModel?.textC == null) {
                // The total is prefixed with a slash and cached once, like the used-size text.
                viewModel?.textC = MutableLiveData<String>()
                val total = StorageUtils.getTotalStorageSize()
                val available = StorageUtils.getAvailableStorageSize()
                val totalText = FormatUtils.formatTrashSize(total)
                FormatUtils.formatTrashSize(total - available)
                viewModel?.textC?.value =
                    "/" + totalText

            }
            (view as? TextView)?.text = viewModel?.textC?.value
        }

        // 更新按钮图标
        if (viewModel?.labelSecondary == null) {
            // Filled once from highlightIconRes; if that is null, the let below skips
            // setImageResource and the icon keeps its layout value.
            viewModel?.labelSecondary = MutableLiveData<Int>()
            viewModel?.labelSecondary?.value = viewModel?.highlightIconRes
        }
        viewModel?.labelSecondary?.value?.let { binding!!.actionIcon.setImageResource(it) }

        // 绑定点击事件
        binding?.statusPanel?.setOnClickListener(HomeClickListener(this, 1))

        // 状态为 0 时不可点击
        binding?.actionIcon?.let { view ->
            val isAccReady = viewModel?.getStatusLive()?.value == 0
            // Clickable for any status other than 0, including a null status.
            view.isClickable = !isAccReady
        }

        // 配置字符串不一致时才按状态切换可见性
        if (!TextUtils.equals(getString(R.string.fl), StringDecoder.decode("", ""))) {
            // When the configured string equals the decoded one, this block is skipped and the
            // icon keeps whatever visibility it already had.
            binding?.actionIcon?.let { view ->
                // 状态为 0 或 1 时隐藏
                val hidden = viewModel?.getStatusLive()?.value == 0 || viewModel?.getStatusLive()?.value == 1
                // Hidden for status 0 or 1; shown when the status is null or any other value.
                view.visibility = if (hidden) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        }

        // 绑定点击事件
        binding?.actionIcon?.setOnClickListener(HomeClickListener(this, 2))

        // 状态为 0 或 1 时隐藏
        binding?.idlePanel?.let { view ->
            val isFullyReady = viewModel?.getStatusLive()?.value == 0
            val isScanning = viewModel?.getStatusLive()?.value == 1
            // The idle panel is the inverse of statusPanel: visible only when the status is
            // neither 0 nor 1.
            val hidden = isFullyReady || isScanning
            view.visibility =
                if (hidden) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }

        // 更新标题文案
        viewModel?.getIconLive()?.value?.let { binding?.titleText?.setText(it) }

        viewModel?.getRightLive()?.value?.let { binding?.rightText?.setText(it) }

        // 设置背景
        viewModel?.getTitleLive()?.value?.let {
            binding!!.scanButton.setBackgroundResource(it)
            }

        // 绑定点击事件
        binding?.scanButton?.setOnClickListener(HomeClickListener(this, 3))

        // 状态为 0 时隐藏
        binding?.scanButton?.let { view ->
            val hidden = viewModel?.getStatusLive()?.value == 0
            // Only status 0 hides the scan button; status 1 or null shows it.
            view.visibility =
                if (hidden) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }

        // 更新文案
        viewModel?.getLeftLive()?.value?.let { binding?.leftText?.setText(it) }

        // 状态为 0 时显示
        binding?.readyIcon?.let { view ->
            val show = viewModel?.getStatusLive()?.value == 0
            // readyIcon and readyBadge below follow the same rule: shown only at status 0.
            view.visibility =
                if (show) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }

        // 状态为 0 时显示
        binding?.readyBadge?.let { view ->
            val show = viewModel?.getStatusLive()?.value == 0
            view.visibility =
                if (show) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
        }

    class SpanLookup(private val concatAdapter: ConcatAdapter, private val spanCount: Int) : GridLayoutManager.SpanSizeLookup() {
        /**
         * findAdapterItem maps a global position to a pair whose first element is the child
         * adapter. Grid items take one column and everything else fills the row; with 4 columns, a
         * grid item spans 1 and an entry row spans 4. A null result also spans the full row.
         */
        override fun getSpanSize(position: Int): Int {
            val wrapper = concatAdapter.findAdapterItem(position)
            return when (wrapper?.first) {
                is GridSpacingAdapter -> 1
                else -> spanCount
            }
        }
    }

    /**
     * The layout that the base fragment inflates into HomeBinding2.
     */
    override fun getLayoutId(): Int = R.layout.c3
}
