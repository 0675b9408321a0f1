/*
 * Drives one sort-option row. The constructor wires the click dispatcher and the label.
 * refreshView paints the icon, background and text color from selected and checked. createUiState
 * turns the row's label resource into the matching sort result.
 */
package com.evlavio.clean.app.feature.uninstallapp

import androidx.core.content.ContextCompat
import com.evlavio.clean.lib.utils.ContextHolder
import com.evlavio.clean.mark.R
import databinding.IncludedListBinding

class AppRowItem(
        val binding: IncludedListBinding,
        val labelRes: Int,
        selected: Boolean
) {
    var onToggle: Function1<AppRowItem, Unit>? = null
    /**
     * Starts true. Changing it does not redraw the row, so refreshView must follow.
     */
    var checked: Boolean = true
    var selected: Boolean = selected

    init {
        binding.container.setOnClickListener(UninstallClickDispatcher(this, 1))
        val appCtx = ContextHolder.appContext
        binding.label.text = appCtx.getString(labelRes)
        // Paints the initial look so the row matches the selected flag passed to the constructor.
        refreshView()
    }

    fun refreshView() {
        // One icon per selected/checked pair; for example, selected but unchecked gives mc.
        binding.icon.setImageResource(
        if (this.selected) {
            if (this.checked) {//true
                R.drawable.mb
            } else {//false
                R.drawable.mc
            }
        } else {
            if (this.checked) {//true
                R.drawable.me
            } else {//false
                R.drawable.mf
            }
        }
        )
        binding.container.setBackgroundResource(
            if (this.selected) {
                R.drawable.ma
            } else {
                R.drawable.md
            }
        )
        binding.label.setTextColor(
            ContextCompat.getColor(
                ContextHolder.appContext,
                if (this.selected) {
                    R.color.ui
                } else {
                    R.color.uj
                }
            )
        )
    }

    fun createUiState(): UninstallResult {
        // An unknown label resource falls back to SuccessResult, the same as qu. The current
        // checked value is carried into whichever result is built.
        return when (labelRes) {
            R.string.qt -> {
                UninstallResult.SizeResult(checked)
            }
            R.string.qu -> {
                UninstallResult.SuccessResult(checked)
            }
            R.string.qv -> {
                UninstallResult.TimeResult(checked)
            }
            else -> {
                UninstallResult.SuccessResult(checked)
            }
        }
    }

    companion object
}
