/*
 * Shows the list of running app processes and lets the user open one to stop it. Data flows from
 * the view model's state stream into a collector that swaps the loading, list and empty views. Row
 * removals and refreshes arrive as later state updates. A package listener is registered in
 * setupViews and removed in onDestroy, and feeds package removals back to the view model as
 * intents. A clicked row is kept and re-sent to the view model in onRestart so that row can
 * refresh after the detail screen closes.
 */
package com.evlavio.clean.app.fc.process

import adapters.AppProcessAdapter
import analytics.ScreenLogger
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.v0_2
import androidx.recyclerview.widget.LinearLayoutManager
import com.advertising.AdInfo
import com.advertising.provider.AdLoadTask
import com.mbridge.msdk.video.bt.component.StringLogHelpers
import com.evlavio.clean.app.main.ToolsActivity
import com.evlavio.clean.app.StringLookup
import com.evlavio.clean.app.ads.AdManager
import com.evlavio.clean.app.ads.AdPlacements
import com.evlavio.clean.app2.BaseBatteryFuncActivity
import com.evlavio.clean.app.fc.process.mvi.vm.AppProcessViewModel
import com.evlavio.clean.app.fc.process.AppProcessStopAdActivity as AppProcessDetailActivity
import com.evlavio.clean.app.filecleaner.util.createAppDetailsIntent
import com.evlavio.clean.lib.log.Logger
import com.evlavio.clean.lib.utils.InstalledAppManager
import com.evlavio.clean.lib.utils.PackageListener
import com.evlavio.clean.lib.widget.EmptyAndRetryView
import com.evlavio.clean.mark.R
import databinding.ActivityAppProcessBinding
import decoration.ItemSpacingDecoration
import intents.AppProcessIntent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.ScreenStateFlow
import kotlinx.coroutines.launch
import model.AppProcessItem
import states.AppProcessState
import statistics.StatsTracker
import app.clean.ui.BaseBindingAdapter
import app.clean.ui.ItemViewHolder

class AppProcessActivity : BaseBatteryFuncActivity<ActivityAppProcessBinding>(),
    BaseBindingAdapter.ItemClickListener<AppProcessItem, ViewDataBinding> {

    /**
     * Stays null until the first Loaded state builds it; the package listener and the ItemChanged
     * and ItemRemoved branches do nothing while it is null.
     */
    private var adapter: AppProcessAdapter? = null
    /**
     * Never cleared, so every later onRestart re-dispatches the last clicked row, not only the
     * first one after the click.
     */
    private var pendingClick: Pair<Int, AppProcessItem>? = null
    /**
     * Counts clicks for the activity's lifetime and feeds the modulo check in onItemClick, so the
     * count carries over between opened rows.
     */
    private var clickCount = 0

    /**
     * Lazy, so the activity-scoped view model is fetched on first use in setupViews and survives
     * configuration changes through ViewModelProvider.
     */
    private val viewModel by lazy { ViewModelProvider(this)[AppProcessViewModel::class.java] }

    override fun getLayoutId(): Int
        = R.layout.a2
    override fun getTitleResId(): Int
        = R.string.ah

    override fun getScreenName(): String {
        return StringLookup.decode("", "")
    }

    /**
     * The package listener is registered here and removed in onDestroy, so the pair must stay
     * balanced.
     */
    override fun setupViews(savedInstanceState: Bundle?) {
        StringLogHelpers.buildExitIntent("com.evlavio.clean.app.intent", "context", "com.evlavio.clean.app", "index", 72000)
        super.setupViews(savedInstanceState)
        InstalledAppManager.getInstance().listeners.add(packageListener)

        StatsTracker.getInstance()
            .logEventWithParams(StringLookup.decode("", ""), StringLookup.decode("", ""),
                extraValue, typeName)

        ScreenLogger.logScreen(getScreenName())
        // Preloads the same placement whose config supplies stopInterval in onItemClick.
        AdManager.adController.provider.load(AdLoadTask(this, AdPlacements.interstitialSlot23))

        // Collection runs in lifecycleScope and is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            ScreenStateFlow.distinct(viewModel.state).collect(ViewStateCollector(this@AppProcessActivity))
        }
        viewModel.dispatch(AppProcessIntent.Load())
        binding?.run {
            emptyView?.setWidgetClickListener(object : EmptyAndRetryView.WidgetClickListener {
                override fun onActionClick(view: View) {
                    val intent = createAppDetailsIntent()
                    startActivity(intent)
                    // Marks that this activity opened the next screen, so isNotMainActivity
                    // answers false once when the user returns.
                    flagSaved = true
                }

                override fun onRetryClick(view: View) {
                    viewModel.dispatch(AppProcessIntent.Load())
                }
            })
        }
    }

    // Returning from a screen this activity opened itself skips the check once.
    override fun isNotMainActivity(): Boolean {
        // One-shot flag: reading it clears it, so only the first check after returning is skipped.
        return if (flagSaved) {
            flagSaved = false
            false
        } else {
            this !is ToolsActivity
        }
    }

    /**
     * Saves the clicked position and item for onRestart, counts the click, sets flagSaved and
     * opens the detail screen for the item's package.
     */
    override fun onItemClick(holder: ItemViewHolder, position: Int, item: AppProcessItem) {
        pendingClick = Pair(position, item)
        clickCount++
        v0_2.B("", "", StatsTracker.getInstance(), StringLookup.decode("", ""))
        if (Logger.enabled) {
            Logger.log(Logger.LogLevel.WARN, null, StringLookup.decode("", ""), null)
        }
        flagSaved = true
        Intent(this, AppProcessDetailActivity::class.java).run {
            putExtra(StringLookup.decode("", ""), item.packageName)
            putExtra(StringLookup.decode(
                "",
                ""
            ),
                clickCount % AdManager.loadConfig(AdPlacements.interstitialSlot23).stopInterval == 0)
            startActivity(this)
        }
    }

    /**
     * Returns a different placement from the interstitialSlot23 preloaded in setupViews.
     */
    override fun getAdSlot(): AdInfo {
        return AdPlacements.interstitialSlot22
    }

    override fun onDestroy() {
        StringLogHelpers.buildExitIntent("com.evlavio.clean.app.intent", "context", "com.evlavio.clean.app", "index", 72000)
        super.onDestroy()
        InstalledAppManager.getInstance().listeners.remove(packageListener)
    }

    override fun onRestart() {
        val currentTimeMillis = System.currentTimeMillis()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // Wall-clock time minus time since boot gives the boot moment in epoch millis, e.g.
        // 1,000,000 − 400,000 = 600,000.
        val bootTime = currentTimeMillis - elapsedRealtime
        val bootTimeText = bootTime.toString()
        StringLogHelpers.logTiming(StringLogHelpers.startTimingLine(currentTimeMillis, ' ', elapsedRealtime), ' ', bootTime, bootTimeText)
        super.onRestart()
        // The saved index and item go back as UpdateItem, which can come back as an ItemChanged
        // state for that row.
        pendingClick?.let { (index, app) -> viewModel.dispatch(AppProcessIntent.UpdateItem(Pair(index, app))) }
    }

    private val packageListener = object : PackageListener {
        override fun onPackageAdded(pkg: String) {
        }

        override fun onPackageRemoved(pkg: String) {
            // Before the first list loads there are no rows to remove, so removals are ignored.
            if (adapter == null) return
            // Invalidate is dispatched before RemovePackage, so the view model receives them in
            // that order.
            viewModel.dispatch(AppProcessIntent.Invalidate())
            viewModel.dispatch(AppProcessIntent.RemovePackage(pkg))
        }
    }

    /**
     * Declared generic, but every value is cast to AppProcessState, so any other type throws
     * ClassCastException.
     */
    private class ViewStateCollector<T>(private val activity: AppProcessActivity) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            value as AppProcessState
            when (value) {
                is AppProcessState.Loading -> {
                    activity.binding?.run {
                        firstScanView.visibility = View.GONE
                        stateView.visibility = View.VISIBLE
                        stateView.showPrimary()
                        emptyView.visibility = View.GONE
                    }
                }
                is AppProcessState.Loaded -> {
                    val items = value.items
                    activity.binding?.run {
                        stateView.visibility = View.GONE
                        stateView.showSecondary()
                        emptyView.visibility = View.GONE
                        firstScanView.visibility = View.VISIBLE
                        recyclerView.layoutManager = LinearLayoutManager(activity)
                        // Counts only killable items: 5 items of which 2 have canKill put 2 into
                        // the R.string.ai text.
                        var size = 0
                        for (item in items) {
                            if (item.canKill) {
                                ++size
                            }
                        }
                        tv.text = String.format(activity.getString(R.string.ai), size)
                        // The adapter and spacing decoration are created only on the first Loaded
                        // state. Later Loaded states update the count but keep the first adapter
                        // and its list, and no extra decoration is added.
                        if (recyclerView.adapter == null) {
                            val itemAdapter = AppProcessAdapter(items)
                            activity.adapter = itemAdapter
                            recyclerView.adapter = itemAdapter
                            recyclerView.addItemDecoration(ItemSpacingDecoration())
                            itemAdapter.itemClickListener = activity
                        }
                    }
                    StatsTracker.getInstance()
                        .logEventWithParams(StringLookup.decode("", ""), StringLookup.decode("", ""),
                            activity.extraValue, activity.typeName)
                }
                is AppProcessState.Empty -> {
                    activity.binding?.run {
                        firstScanView.visibility = View.GONE
                        stateView.visibility = View.GONE
                        stateView.showPrimary()
                        emptyView.visibility = View.VISIBLE
                    }
                }
                is AppProcessState.ItemChanged -> {
                    // Only the index is used; the row is redrawn from the adapter's own list.
                    value.change.let { (index, _) ->
                        activity.adapter?.let {
                            it.notifyItemChanged(index)
                            activity.updateTitle(it.items)
                        }
                    }
                }
                is AppProcessState.ItemRemoved -> {
                    val pkg = value.packageName
                    activity.adapter?.run {
                        // Looks up the row by package name rather than a stored position, because
                        // earlier removals shift positions. A missing package returns from emit
                        // without changing anything.
                        val index = items.indexOfFirst { it.packageName == pkg }
                        if (index < 0) {
                            return
                        }
                        // The adapter is notified before the item leaves its list, then the title
                        // is recounted from the shortened list.
                        notifyItemRemoved(index)
                        items.removeAt(index)
                        activity.updateTitle(items)
                    }
                }
            }
        }
    }

    /**
     * Recounts killable items the same way as the Loaded branch. It shows the empty view when the
     * adapter's list is empty but does not hide the list views. It needs a non-null adapter and is
     * only called from branches that have already checked one.
     */
    fun updateTitle(items: List<AppProcessItem>) {
        binding?.run {
            var size = 0
            for (item in items) {
                if (item.canKill) {
                    ++size
                }
            }
            tv.text = String.format(getString(R.string.ai), size)
            if (adapter!!.items.isEmpty()) {
                emptyView.visibility = View.VISIBLE
            }
        }
    }
}
