/*
 * Handles clicks on the photo screen's dialog buttons, with behaviour chosen by a fixed action
 * code. Codes 0 and 1 report a statistics event and dismiss the dialog. Code 1 also opens
 * ToolsActivity and finishes the screen. Any other code dismisses the dialog, deletes the selected
 * photos in every category and switches the view model's uiState to Loading.
 */
package com.evlavio.clean.app.cleanup.ui.photo

import android.view.View
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.dialog.CommonDialog
import com.evlavio.clean.app.main.ToolsActivity
import com.evlavio.clean.app.tool.StatisticsHelper

class PhotoDeleteClickListener(
    private val fragment: PhotoBaseActivity,
    private val dialog: CommonDialog,
    private val action: Int
) : View.OnClickListener {

    /**
     * Swaps the argument order and fixes the action to 2, which falls into the delete branch.
     */
    constructor(dialog: CommonDialog, fragment: PhotoBaseActivity) : this(fragment, dialog, 2)

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                StatisticsHelper.reportFcEventOne(fragment)
                dialog.dismissAllowingStateLoss()
            }
            1 -> {
                StatisticsHelper.reportFcEventTwo(fragment)
                dialog.dismissAllowingStateLoss()
                fragment.startActivity(ToolsActivity.createIntent(fragment, StringDecoder.decode("", "")))
                fragment.finish()
            }
            else -> {
                dialog.dismissAllowingStateLoss()
                fragment.photoViewModel.categories.forEach { g ->
                    fragment.photoViewModel.similar.deleteItems(g)
                }
                // PhotoUiStateObserver maps Loading to showing the animated header container.
                fragment.photoViewModel.uiState.value =
                    com.evlavio.clean.app.cleanup.ui.photo.PhotoUiState.Loading.INSTANCE
            }
        }
    }
}
