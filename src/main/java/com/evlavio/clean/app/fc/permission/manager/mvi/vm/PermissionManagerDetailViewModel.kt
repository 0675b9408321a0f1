/*
 * Turns detail intents into screen states. A load intent reads the cached detail for a package,
 * while a refresh intent first reloads that package in the cache. Either way, a missing entry
 * produces DetailErrorState and a found one produces DetailLoadedState carrying the header and
 * group list. The screen sits in DetailInitialState until the first intent arrives.
 */
package com.evlavio.clean.app.fc.permission.manager.mvi.vm

import com.evlavio.clean.app.fc.permission.manager.mvi.model.PermissionManagerDetailModel
import com.evlavio.clean.lib.mvi.MviIntent
import com.evlavio.clean.lib.mvi.MviState
import com.evlavio.clean.lib.mvi.MviViewModel
import intent.PermissionDetailIntent
import state.PermissionDetailState.DetailErrorState
import state.PermissionDetailState.DetailInitialState
import state.PermissionDetailState.DetailLoadedState

class PermissionManagerDetailViewModel : MviViewModel() {

    /**
     * The model is created on first use by either handler and then reused for the view model's
     * lifetime.
     */
    private val modelLazy = lazy { PermissionManagerDetailModel() }

    override fun initialState(): MviState = DetailInitialState()

    override suspend fun handleAction(intent: MviIntent) {
        // Any other intent type matches no branch and leaves the state unchanged.
        when (intent) {
            is PermissionDetailIntent.LoadDetailIntent -> handleDetailIntent(intent)
            is PermissionDetailIntent.RefreshDetailIntent -> handleDetailRefreshIntent(intent)
        }
    }

    private suspend fun handleDetailIntent(intent: PermissionDetailIntent.LoadDetailIntent) {
        val detailItem = modelLazy.value.getAppPermissionInfoByPosition(intent.packageName)
        if (detailItem == null) {
            setState(DetailErrorState())
        } else {
            setState(DetailLoadedState(detailItem))
        }
    }

    private suspend fun handleDetailRefreshIntent(intent: PermissionDetailIntent.RefreshDetailIntent) {
        // The refresh path differs from the load path only in this call; the state handling after
        // it is identical.
        val detailItem = modelLazy.value.getAppPermissionInfoByPositionRefresh(intent.packageName)
        if (detailItem == null) {
            setState(DetailErrorState())
        } else {
            setState(DetailLoadedState(detailItem))
        }
    }

}
