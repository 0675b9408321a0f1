/*
 * Handles the two selection controls of the photo result screen, chosen by mode. Mode 0 toggles
 * selection across every category through the view model's similar object. Any other mode builds a
 * non-cancelable confirmation dialog showing the selected size. That dialog's secondary button
 * carries a PhotoDeleteClickListener, which performs the deletion.
 */
package com.evlavio.clean.app.cleanup.ui.photo

import android.view.View
import com.qihoo.cleandroid.sdk.utils.FormatUtils
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.dialog.CommonDialog
import com.evlavio.clean.lib.log.Logger
import com.evlavio.clean.lib.utils.DoubleClickGuard
import com.evlavio.clean.mark.R

class PhotoSelectClickListener(
    private val fragment: PhotoBaseActivity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // When isSingleClick returns false, no items change. The checkbox is resynced to
                // the view model's selected flag, or inverted if no selection state exists yet.
                val checked = if (!DoubleClickGuard.getInstance().isSingleClick()) {
                    val s = fragment.photoViewModel.selectionState.value?.selected
                        ?: !fragment.resultBinding.selectAllCheckBox.isChecked
                    fragment.resultBinding.selectAllCheckBox.isChecked = s
                    s
                } else {
                    // Decides whether everything is already selected. For the matching type only
                    // the first category's dirty flag counts, and first() throws on an empty list.
                    // Otherwise all categories must be fully selected: one full and one partial
                    // category give false, so both are then selected.
                    val state = if (fragment.photoViewModel.type == StringDecoder.decode("", "")) {
                        fragment.photoViewModel.categories.first().isSelectAllDirty
                    } else {
                        fragment.photoViewModel.categories.all { it.isSelectAll }
                    }
                    fragment.photoViewModel.categories.forEach {
                        fragment.photoViewModel.similar.selectAll(it, !state)
                    }
                    !state
                }
                Logger.logDebug(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") + checked
                )
            }
            else -> {
                val size = FormatUtils.formatTrashSize(fragment.photoViewModel.selectedSize)
                val builder = CommonDialog.Builder()
                val title = fragment.getString(R.string.d5)
                val params = builder.params
                params.title = title
                params.detail = size
                params.message = fragment.getString(R.string.m6)
                builder.setTextColorDefault()
                // The dialog is built before the buttons are set because each button listener
                // needs the dialog instance to dismiss it.
                val dialog = builder.build()
                builder.setPrimaryButton(
                    fragment.getString(R.string.jn),
                    PhotoDialogClickListener(dialog, 0)
                )
                builder.setSecondaryButton(
                    fragment.getString(R.string.js),
                    PhotoDeleteClickListener(dialog, fragment)
                )
                // Non-cancelable, so only the two buttons can close it.
                dialog.isCancelable = false
                val supportFragmentManager = fragment.supportFragmentManager
                dialog.show(supportFragmentManager, StringDecoder.decode("", ""))
            }
        }
    }
}
