/*
 * Routes uninstall-screen callbacks by mode: reloading the list, picking a sort row, toggling an
 * app's selection, or matching an app by label.
 */
package com.evlavio.clean.app.feature.uninstallapp

import com.evlavio.clean.app.fc.uninstallapp.UnInstallAppActivity as UninstallAppActivity
import androidx.lifecycle.viewModelScope
import com.evlavio.clean.mark.R
import kotlinx.coroutines.launch

class UninstallActionHandler(private val receiver: Any?, private val mode: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any {
        when (mode) {
            0 -> {
                val host = receiver as UninstallAppActivity
                val checked = p1 as Boolean
                host.viewModel().loadInstallApps(checked)
                return Unit
            }

            1 -> {//sortItem
                val host = receiver as UninstallAppActivity
                val item = p1 as AppRowItem
                // sorting by this label needs the permission dialog first
                if (!host.viewModel().includeSystem && (item.labelRes != R.string.qu)) {
                    host.showPermissionDialog { AppSelectionAction(1, host, item)(it) }
                }
                host.viewModel().changeSort(item.createUiState())
                return Unit
            }

            2 -> {
                val host = receiver as UninstallAppActivity
                val item = p1 as AppItem
                val vm = host.viewModel()
                // The current Loaded list is republished so the flipped flag shows. In any other
                // state, an empty list is published.
                item.selected = !item.selected
                vm.viewModelScope.launch { vm.publishList((vm.uiState.value as? UninstallState.Loaded)?.apps ?: emptyList()) }
                return Unit
            }

            else -> {
                val title = receiver as String
                // True only when the label exactly equals the receiver string.
                val check = (p1 as AppItem).label == title
                return check
            }
        }
    }
}
