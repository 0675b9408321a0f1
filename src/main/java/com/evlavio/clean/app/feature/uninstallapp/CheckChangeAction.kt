/*
 * Waits until the view model holds a Loaded state, then copies only that state's selected apps
 * into the view model's app list.
 */
package com.evlavio.clean.app.feature.uninstallapp

import com.evlavio.clean.app.feature.uninstallapp.UninstallState.Loaded
import kotlinx.coroutines.flow.first

class CheckChangeAction(
    private val viewModel: UninstallViewModel
) {

    suspend fun checkChange() {
        val model = viewModel.uiState.first { it is Loaded }
        if (model is Loaded) {
            viewModel.appList.value = model.apps.filter { it.selected }
        }
    }


}
