/*
 * Packs three callbacks into one function object chosen by mode, casting receiver and extra to
 * what that mode needs. Mode 0 makes a single choice among rows. Mode 1 applies a sort once the
 * permission dialog answers. Other modes act as a one-shot filter predicate.
 */
package com.evlavio.clean.app.feature.uninstallapp

import com.evlavio.clean.app.fc.uninstallapp.UnInstallAppActivity as UninstallAppActivity
import kotlin.jvm.internal.Ref

class AppSelectionAction(private val mode: Int, private val receiver: Any?, private val extra: Any?) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val states = receiver as Array<AppRowItem>
                val onStateChanged = extra as Function1<AppRowItem, Unit>
                val selected = p1 as AppRowItem
                // Every row except the chosen one is cleared and redrawn. The chosen row's own
                // state is left to onStateChanged.
                val toDeselect: MutableList<AppRowItem> = ArrayList()
                for (d in states) {
                    if (d != selected) {
                        toDeselect.add(d)
                    }
                }
                for (d2 in toDeselect) {
                    d2.selected = false
                    d2.refreshView()
                }
                onStateChanged(selected)
                return Unit
            }

            1 -> {
                val host = receiver as UninstallAppActivity
                val item = extra as AppRowItem
                val check = p1 as Boolean
                // The sort is applied whatever the dialog returned. A true answer also reloads the
                // app list with true.
                host.viewModel().changeSort(item.createUiState())
                if (check) {
                    host.viewModel().loadInstallApps(true)
                }
                return Unit
            }

            else -> {
                // Filters out only the first element equal to extra
                val found = receiver as Ref.BooleanRef
                // The found flag is shared across calls. For example, filtering [a, b, a] against
                // a keeps b and the second a, because only the first match returns false.
                var keep = false
                if (!found.element && p1 == extra) {
                    found.element = true
                } else {
                    keep = true
                }
                return keep
            }
        }
    }
}
