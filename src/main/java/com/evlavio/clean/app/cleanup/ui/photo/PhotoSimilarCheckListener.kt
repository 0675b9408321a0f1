/*
 * Drives a select-all checkbox on the similar-photo list screen, with the suppressNotify value
 * given at construction choosing one of two behaviours. A press inverts the selected category's
 * current select-all state and hands the new value to photoSimilar.selectAll. The non-zero mode
 * also keeps a label in step with the box.
 */
package com.evlavio.clean.app.cleanup.ui.photo

import android.widget.CompoundButton

import com.evlavio.clean.app.fc.ui.photo.PhotoSimilarListActivity as SimilarCategoryActivity
import com.evlavio.clean.mark.R

class PhotoSimilarCheckListener(val viewModel: SimilarCategoryActivity, val suppressNotify: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (suppressNotify) {
            0 -> {
                // isPressed is true only while the user is touching the button, so programmatic
                // setChecked calls do not re-run selectAll.
                if (buttonView.isPressed) {
                    val category = viewModel.selectedCategory!!
                    // In this mode the inverted value comes from isSelectAllDirty, not
                    // isSelectAll, so the two modes can disagree on the same category.
                    val dirty = category.isSelectAllDirty
                    viewModel.photoSimilar!!.selectAll(viewModel.selectedCategory, !dirty)
                }
            }
            else -> {
                // This runs on every change, including programmatic ones, so the label follows the
                // box even when nothing is re-selected.
                viewModel.selectedCountView?.setText(if (isChecked) R.string.jo else R.string.k_)
                if (buttonView.isPressed) {
                    val category = viewModel.selectedCategory!!
                    val isSelectAll = category.isSelectAll
                    viewModel.photoSimilar!!.selectAll(viewModel.selectedCategory, !isSelectAll)
                }
            }
        }
    }
}
