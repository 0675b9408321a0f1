/*
 * Shows one app's permission details, keyed by a group id taken from the launching intent, and
 * ties interstitial ad display to that screen. setupViews must run first: it assigns the view
 * model, sends the load intent, and collects the state flow that fills the header and the
 * expandable permission list. onRestart reuses that view model to reset and refresh the same group
 * on the IO dispatcher. An ad for one placement is preloaded at setup and shown only when the
 * intent's click count is a multiple of three.
 */
package com.evlavio.clean.app.fc.permission.manager

import android.os.Bundle
import android.os.SystemClock
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.v0_2
import androidx.recyclerview.widget.LinearLayoutManager
import app.clean.list.ExpandableItemAdapter
import items.GroupItem
import items.HeaderItem
import ui.BaseActivity
import app.clean.ui.DispatchClickListener
import com.advertising.item.AdItem
import com.advertising.provider.AdLoadResult
import com.advertising.provider.AdLoadTask
import com.mbridge.msdk.video.bt.component.StringLogHelpers
import com.evlavio.clean.app.main.ToolsActivity
import com.evlavio.clean.app.ResultCallback
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.ads.AdManager
import com.evlavio.clean.app.ads.AdPlacements
import intent.PermissionDetailIntent
import state.PermissionDetailState
import com.evlavio.clean.app.fc.permission.manager.mvi.vm.PermissionManagerDetailViewModel
import com.evlavio.clean.lib.log.Logger
import com.evlavio.clean.mark.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.ScreenStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import statistics.StatsTracker
import databinding.ActivityPermissionDetailBinding

class PermissionDetailActivity : BaseActivity<ActivityPermissionDetailBinding>() {

    /**
     * Assigned only in setupViews; onRestart reads it, so a restart before setup would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: PermissionManagerDetailViewModel

    override fun getLayoutId(): Int = R.layout.`as`

    override fun getTitleResId(): Int = R.string.im

    // Wall-clock time at which the device booted
    fun computeBootEpochMillis(): Long {
        val currentTimeMillis = System.currentTimeMillis()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // Subtracts time since boot from the current time, e.g. 1,000,000,000 minus 250,000 gives
        // 999,750,000.
        val bootMillis = currentTimeMillis - elapsedRealtime
        val bootText = bootMillis.toString()
        StringLogHelpers.logTiming(StringLogHelpers.startTimingLine(currentTimeMillis, ' ', elapsedRealtime), ' ', bootMillis, bootText)
        return bootMillis
    }

    override fun isNotMainActivity(): Boolean {
		// A pending flag suppresses the check once
		if (flagSaved) {
			// Cleared here so that the next call falls through to the type check.
			flagSaved = false
			return false
		}
        // Returns true unless the instance is a ToolsActivity.
        return (this as Any) !is ToolsActivity
    }

    override fun onRestart() {
        computeBootEpochMillis()
        super.onRestart()
        lifecycleScope.launch(Dispatchers.IO) {
            val groupId = intent.getStringExtra(StringDecoder.decode("", "")) ?: ""
            // An empty id skips both dispatches and leaves the screen's current state unchanged.
            if (groupId.isEmpty()) return@launch
            // Initial is sent before the refresh so the state is reset before new data is
            // requested.
            viewModel.dispatch(PermissionDetailIntent.Initial)
            viewModel.dispatch(PermissionDetailIntent.RefreshDetailIntent(groupId))
        }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        computeBootEpochMillis()
        // 预加载广告
        AdManager.adController.provider.load(AdLoadTask(this, AdPlacements.interstitialSlot25))
        // The provider ties the view model to this activity, so it outlives configuration changes.
        viewModel = ViewModelProvider(this)[PermissionManagerDetailViewModel::class.java]
        val groupId = intent.getStringExtra(StringDecoder.decode("", "")) ?: ""
        if (groupId.isEmpty()) {
            // Returning here means no state collector and no ad logic run for an activity without
            // a group id.
            finish()
            return
        }
        viewModel.dispatch(PermissionDetailIntent.LoadDetailIntent(groupId))

        lifecycleScope.launch {
            // Runs in lifecycleScope, so collection stops when the activity is destroyed.
            ScreenStateFlow.distinct(viewModel.state).collect(object : FlowCollector<PermissionDetailState> {
                override suspend fun emit(value: PermissionDetailState) {
                    when (value) {
                        is PermissionDetailState.DetailInitialState -> {
                        }
                        is PermissionDetailState.DetailLoadedState -> {
                            // first must be a HeaderItem and second a GroupItem list, otherwise
                            // the casts below throw ClassCastException.
                            val result = value.data
                            binding?.let { bind ->
                                val headerItem = result.first as HeaderItem
                                bind.ivIcon.setImageDrawable(headerItem.appIcon)
                                bind.tvTitle.text = headerItem.appName
                                val requested = headerItem.permissionDetail[1]
                                // Falls back to 0 when key 1 is missing or its items are null.
                                val size = requested?.items?.size ?: 0
                                // Counts of 0 or 1 pick one string and 2 or more pick the other;
                                // for 3 items the second string is formatted with 3.
                                val resId = when (size) {
                                    0, 1 -> R.string.iq
                                    else -> R.string.ip
                                }
                                bind.tvCount.text = String.format(getString(resId), size)
                                bind.btnAction.setOnClickListener(DispatchClickListener(2, this@PermissionDetailActivity, headerItem))
                                val adapter = bind.rvPermissions
                                val items = result.second as List<GroupItem>
                                adapter.layoutManager = LinearLayoutManager(this@PermissionDetailActivity)
                                // The adapter is created once, so later loaded states only replace
                                // its items.
                                if(adapter.adapter == null) adapter.adapter = ExpandableItemAdapter()
                                (adapter.adapter as ExpandableItemAdapter).setItems(items)
                            }
                            
							v0_2.B("", "", StatsTracker.current(), StringDecoder.decode("", ""))
                        }
                        is PermissionDetailState.DetailErrorState -> {
                        }
                    }
                }
            })
        }

        // Defaults to 1 when the extra is absent; 1 % 3 is not 0, so no ad is shown then, while 3,
        // 6 or 9 would show one.
        val clickCount = intent.getIntExtra(StringDecoder.decode("", ""), 1)
        if (Logger.enabled) {
            Logger.log(StringDecoder.decode("", ""), StringDecoder.decode("", "") + clickCount)
        }
        if (clickCount % 3 == 0) {
            lifecycleScope.launch {
                val place = AdPlacements.interstitialSlot25
                // Both branches end in displayInsertAd; when the check passes it runs only from
                // showInsertAd's callback.
                if (shouldShowInsertAd(place)) {
                    showInsertAd {
                        displayInsertAd()
                    }
                } else {
                    displayInsertAd()
                }
            }
        }
    }

    fun displayInsertAd() {
        val place = AdPlacements.interstitialSlot25
        val result = AdManager.loadAd(AdLoadTask(this, place))
        // Any result other than Success shows nothing.
        if (result is AdLoadResult.Success) {
            (result.value as AdItem).show(this, place, ResultCallback(6) as (Boolean) -> Unit)
        }
    }

}
