/*
 * Shows permission summaries for installed apps, driven by the state flow of
 * PermissionManagerViewModel. setupViews registers a package listener, sets up the RecyclerView
 * and collects state. The loading state itself asks the view model to refresh, the loaded state
 * fills or creates the adapter, and the empty state shows a view with a settings action and a
 * retry action. Removing a package triggers a clear-and-reload for that package, and tapping a row
 * opens PermissionDetailActivity. The inherited flagSaved field links the empty view's action
 * button to isNotMainActivity.
 */
package com.evlavio.clean.app.fc.permission.manager

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.v0_2
import androidx.recyclerview.widget.LinearLayoutManager
import com.advertising.AdInfo
import com.evlavio.clean.app.main.ToolsActivity
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.ads.AdPlacements
import com.evlavio.clean.app2.BaseBatteryFuncActivity
import com.evlavio.clean.app.fc.permission.manager.mvi.vm.PermissionManagerViewModel
import com.evlavio.clean.app.filecleaner.util.createAppDetailsIntent
import com.evlavio.clean.app.tool.StatisticsHelper
import com.evlavio.clean.lib.utils.InstalledAppManager
import com.evlavio.clean.lib.utils.PackageListener
import com.evlavio.clean.lib.widget.EmptyAndRetryView
import com.evlavio.clean.mark.R
import databinding.ActivityPermissionManagerBinding
import decoration.ItemSpacingDecoration as PermissionItemDecoration
import kotlinx.coroutines.launch
import androidx.databinding.ViewDataBinding
import app.clean.ui.BaseBindingAdapter
import app.clean.ui.ItemViewHolder
import intent.PermissionListIntent
import app.clean.list.SummaryItemAdapter
import items.HeaderItem
import state.PermissionListState
import statistics.StatsTracker

class PermissionManagerActivity :
    BaseBatteryFuncActivity<ActivityPermissionManagerBinding>() {

    companion object {
        const val version = 0
    }

    override fun getLayoutId(): Int = R.layout.au
    override fun getTitleResId(): Int = R.string.im
    override fun getAdSlot(): AdInfo
        = AdPlacements.interstitialSlot24
    override fun getScreenName(): String
        = StringDecoder.decode("", "")

    override fun isStandard(): Boolean
        = false
    /**
     * Assigned in setupViews; packageListener reaches it only after the adapter exists, which
     * happens after this assignment.
     */
    private lateinit var viewModel: PermissionManagerViewModel
    /**
     * Stays null until the first ListLoadedState, then the same instance is reused and only its
     * items are replaced.
     */
    var adapter: SummaryItemAdapter? = null
    /**
     * Never reset, so it counts every row tap for the lifetime of this activity instance.
     */
    private var clickCount = 0

    // The check is skipped once after returning from the app settings screen.
    override fun isNotMainActivity(): Boolean {
        if (flagSaved) {
            // Cleared here so that only the first check after returning is skipped; later calls
            // fall through to the type check.
            flagSaved = false
            return false
        }

        return (this as Any) !is ToolsActivity
    }

    override fun onDestroy() {
        com.mbridge.msdk.video.bt.component.StringLogHelpers.buildExitIntent(
            "com.evlavio.clean.app.intent", "context", "com.evlavio.clean.app",
            "index", 72000
        )
        super.onDestroy()

        // Undoes the add in setupViews so the singleton manager stops calling back into a
        // destroyed activity.
        InstalledAppManager.getInstance().listeners.remove(packageListener)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        val message = Message.obtain()
        message.obj = "com.evlavio.clean.app"
        message.what = com.applovin.mediation.adapters.a_2.d(100000)
        Handler(Looper.getMainLooper()).sendMessage(message)
        super.setupViews(savedInstanceState)
        // packageListener is a property initialised during construction, so it is already non-null
        // here even though it is declared further down.
        InstalledAppManager.getInstance().listeners.add(packageListener)

        viewModel = ViewModelProvider(this).get(PermissionManagerViewModel::class.java)
        binding?.run {
            val layoutManager = LinearLayoutManager(
                this@PermissionManagerActivity,
                LinearLayoutManager.VERTICAL,
                false
            )
            recyclerView.layoutManager = layoutManager
            recyclerView.addItemDecoration(PermissionItemDecoration())
        }
        StatisticsHelper.sendEventUnchecked(extraValue, getScreenName(), typeName)

        // lifecycleScope cancels this collection when the activity is destroyed.
        lifecycleScope.launch {
            viewModel.state.collect {
                when (it) {
                    is PermissionListState.ListLoadingState -> {
                        setLoading(true)
                        binding?.emptyView?.isVisible = false
                        binding?.recyclerView?.isVisible = false
                        // The loading state itself starts the load, with userInitiated false to
                        // tell it apart from the retry button, which passes true.
                        viewModel.dispatch(
                            PermissionListIntent.RefreshListIntent(
                                userInitiated = false
                            )
                        )
                    }

                    is PermissionListState.ListLoadedState -> {
                        setLoading(false)
                        binding?.emptyView?.isVisible = false
                        binding?.recyclerView?.isVisible = true
                        // On the first load the adapter is created and given the row click
                        // listener; on later loads only setItems runs.
                        adapter?.run {
                            setItems(it.items)
                        } ?: run {
                            adapter = SummaryItemAdapter(this@PermissionManagerActivity, it.items)
                            adapter?.itemClickListener = itemClickListener
                        }
                        // Attaches the adapter once, so later emissions do not reset the
                        // RecyclerView's adapter.
                        if (binding?.recyclerView?.adapter == null) {
                            binding?.recyclerView?.adapter = adapter
                        }
                        if (!it.isRefresh) {
                            v0_2.B("", "", StatsTracker.current(), StringDecoder.decode("", ""))
                        }
                    }

                    is PermissionListState.ListEmptyState -> {
                        setLoading(false)
                        binding?.emptyView?.isVisible = true
                        binding?.recyclerView?.isVisible = false
                    }
                }
            }
        }

        binding?.emptyView?.setWidgetClickListener(object : EmptyAndRetryView.WidgetClickListener {
            override fun onActionClick(view: View) {
                startActivity(createAppDetailsIntent())
                // Set after launching settings so that the next isNotMainActivity call returns
                // false once.
                flagSaved = true
            }

            override fun onRetryClick(view: View) {
                // A user retry re-enters the normal refresh path, marked as user initiated.
                viewModel.dispatch(
                    PermissionListIntent.RefreshListIntent(
                        userInitiated = true
                    )
                )
            }
        })
    }

    /**
     * Both branches switch scanStatus, but visibility follows isLoading, so with false the
     * secondary view is chosen and then hidden at once.
     */
    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding?.scanStatus?.showPrimary()
        } else {
            binding?.scanStatus?.showSecondary()
        }
        binding?.scanStatus?.isVisible = isLoading
    }

    private val packageListener = object : PackageListener {
        override fun onPackageRemoved(packageName: String) {
            // Acts only once a list has loaded, because a null adapter means the initial load has
            // not finished yet.
            if (adapter != null) {
                // ClearIntent is dispatched before LoadPermissionIntent, so the view model clears
                // its list before the removed package is handled.
                viewModel.dispatch(PermissionListIntent.ClearIntent())
                viewModel.dispatch(PermissionListIntent.LoadPermissionIntent(packageName))
            }
        }

        override fun onPackageAdded(packageName: String) {}
    }

    private val itemClickListener =
        object : BaseBindingAdapter.ItemClickListener<HeaderItem, ViewDataBinding> {
            override fun onItemClick(holder: ItemViewHolder, position: Int, viewData: HeaderItem) {
                // Incremented before launch, so the first tap sends 1, the second sends 2, and so
                // on, alongside the tapped row's package name.
                clickCount++
                startActivity(
                    Intent(this@PermissionManagerActivity, PermissionDetailActivity::class.java)
                        .putExtra(StringDecoder.decode("", ""), viewData.packageName)
                        .putExtra(StringDecoder.decode("", ""), clickCount)
                )
            }
        }
}
