/*
 * Drives the permission list screen from AppPermissionCache. A refresh intent shows the loading
 * state, pulls the list with true, waits 200 ms, and optionally logs the list size and each entry.
 * It then shows either the empty state or the loaded list. LoadPermissionIntent renders the list
 * returned by AppPermissionCache.uninstallPackage the same way, and ClearIntent does nothing.
 */
package com.evlavio.clean.app.fc.permission.manager.mvi.vm

import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.fc.permission.manager.mvi.model.AppPermissionCache
import com.evlavio.clean.lib.log.Logger
import com.evlavio.clean.lib.mvi.MviIntent
import com.evlavio.clean.lib.mvi.MviState
import com.evlavio.clean.lib.mvi.MviViewModel
import kotlinx.coroutines.delay
import intent.PermissionListIntent
import state.PermissionListState.ListEmptyState
import state.PermissionListState.ListLoadedState
import state.PermissionListState.ListLoadingState

class PermissionManagerViewModel : MviViewModel() {

    override fun initialState(): MviState = ListLoadingState()

    override suspend fun handleAction(intent: MviIntent) {
        // Intent types not listed here fall through without a state change.
        when (intent) {

            is PermissionListIntent.RefreshListIntent -> {
                // Set before the pull, so the screen shows loading even when it was already
                // loaded.
                setState(ListLoadingState())
                val permissionList = AppPermissionCache.pull(true)
                // The pause starts only after the pull completes, so loading stays visible at
                // least 200 ms beyond the fetch.
                delay(200L)
                if (Logger.enabled) {
                    Logger.logDebug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + permissionList.size)
                    permissionList.forEach {
                        Logger.logDebug(StringDecoder.decode("", ""), it)
                    }
                }
                if (permissionList.isEmpty()) {
                    setState(ListEmptyState())
                } else {
                    // toMutableList gives the state its own list instance. The flag is false here
                    // and true on the uninstallPackage path.
                    setState(ListLoadedState(permissionList.toMutableList(), false))
                }
            }

            is PermissionListIntent.LoadPermissionIntent -> {
                // No loading state is shown first; the result replaces the screen directly.
                val permissionList = AppPermissionCache.uninstallPackage(intent.packageName)
                if (permissionList.isEmpty()) {
                    setState(ListEmptyState())
                } else {
                    setState(ListLoadedState(permissionList.toMutableList(), true))
                }
            }

            is PermissionListIntent.ClearIntent -> Unit
        }
    }

}
