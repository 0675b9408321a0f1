/*
 * One click listener for three uses, picked by mode; target is cast to the type that mode expects,
 * so a wrong pairing throws ClassCastException. Mode 0 closes a confirm dialog and logs it, mode 1
 * toggles an app row, and any other mode asks the user to confirm uninstalling the selected apps.
 */
package com.evlavio.clean.app.feature.uninstallapp

import com.evlavio.clean.app.fc.uninstallapp.UnInstallAppActivity
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.v0_2
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.dialog.CommonDialog
import com.evlavio.clean.mark.R
import app.format.FileSizeFormatKt.formatSize
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import statistics.StatsTracker

class UninstallClickDispatcher( val target: Any, val mode: Int ) : View.OnClickListener {

    override fun onClick( view: View ) {
        when ( mode ) {
            0 -> {
                ( target as CommonDialog ).dismissAllowingStateLoss()
                StatsTracker.getInstance().logEventWithParam(
                    StringDecoder.decode( "", "" ), StringDecoder.decode( "", "" ), StringDecoder.decode( "", "" )
                )
            }
            1 -> {
                val item = target as AppRowItem
                item.apply {
                    // The first click only selects the row; later clicks flip checked. onToggle
                    // sees the new state before the row redraws.
                    if ( !item.selected ) item.selected = true else item.checked = !item.checked
                    onToggle?.invoke( this )
                    refreshView()
                }
            }
            else -> {
                val activity = target as UnInstallAppActivity
                with( activity ) {
                    lifecycleScope.launch {
                        // Suspends until the view model first reports a Loaded state, and is
                        // cancelled along with the activity's lifecycle.
                        val state = viewModel.uiState.first { it is UninstallState.Loaded } as? UninstallState.Loaded ?: return@launch
                        val selectedApps = state.apps.filter { it.selected }
                        val totalSize = selectedApps.sumOf { it.cacheSize }
                        StatsTracker.getInstance().logEventWithParam(
                            StringDecoder.decode( "", "" ), StringDecoder.decode( "", "" ), selectedApps.size.toString()
                        )
                        // The dialog is created first so that the button listeners can reference it.
                        val builder = CommonDialog.Builder()
                        val dialog = builder.build()
                        builder.params.apply {
                            title = getString( R.string.qn )
                            message = buildString {
                                append( getString( R.string.ql ) )
                                // The size line is added only when the selected apps' cache sizes
                                // sum above zero. Sizes 5000 and 0 give a line for 5000 bytes,
                                // formatted; all zeros give no line.
                                append( if ( totalSize > 0 ) getString( R.string.qm, formatSize(totalSize) ) else "" )
                            }
                        }
                        // The secondary button hands the dialog, the activity and the selected
                        // apps to UninstallClickListener; the primary button only dismisses,
                        // through mode 0.
                        builder.setSecondaryButton( getString( R.string.qk ), UninstallClickListener( dialog, this@with, selectedApps, 0 ) )
                        builder.setPrimaryButton( getString( R.string.qj ), UninstallClickDispatcher( dialog, 0 ) )
                        dialog.show( supportFragmentManager, StringDecoder.decode( "", "" ) )
                        v0_2.B( "", "", StatsTracker.getInstance(), StringDecoder.decode( "", "" ) )
                    }
                }
            }
        }
    }
}
