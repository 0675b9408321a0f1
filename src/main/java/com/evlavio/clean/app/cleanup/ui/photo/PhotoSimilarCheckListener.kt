package com.evlavio.clean.app.cleanup.ui.photo

import android.widget.CompoundButton

import com.evlavio.clean.mark.R

class PhotoSimilarCheckListener(val viewModel: SimilarCategoryActivity, val suppressNotify: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (suppressNotify) {
            0 -> {
                if (buttonView.isPressed) {
                    val category = viewModel.category!!
                    val dirty = category.isSelectAllDirty
                    viewModel.similar!!.selectAll(viewModel.category, !dirty)
                }
            }
            else -> {
                viewModel.selectedCountView?.setText(if (isChecked) R.string.jo else R.string.k_)
                if (buttonView.isPressed) {
                    val category = viewModel.category!!
                    val isSelectAll = category.isSelectAll
                    viewModel.similar!!.selectAll(viewModel.category, !isSelectAll)
                }
            }
        }
    }
}
