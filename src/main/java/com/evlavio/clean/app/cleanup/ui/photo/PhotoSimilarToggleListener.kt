/*
 * Handles selection checkboxes on three photo screens. The suppressNotify value decides which
 * screen type viewModel is cast to. Mode 0 is the select-all box on a photo list, which sets or
 * clears every record. Mode 1 toggles the similar-photo item shown in a preview. Any other mode
 * toggles the record shown in a file preview. Each action responds only to a user press. The
 * record-based modes recalculate selection and notify listeners through the screen's manager.
 */
package com.evlavio.clean.app.cleanup.ui.photo

import android.widget.CompoundButton

import androidx.media3.common.v0_2

import com.evlavio.clean.app.fc.ui.photo.FC14PhotoRecyclerActivity as PhotoListActivity
import com.evlavio.clean.app.fc.ui.photo.PhotoPreviewActivity as FilePreviewActivity
import com.evlavio.clean.app.fc.ui.photo.PhotoSimilarPreviewActivity as PhotoPreviewActivity
import com.evlavio.clean.mark.R

import statistics.StatsTracker

class PhotoSimilarToggleListener(val viewModel: PhotoSimilarBase<*, *>, val suppressNotify: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (suppressNotify) {
            // The cast fails with ClassCastException if the listener was created with mode 0 for
            // another screen type.
            0 -> {
                (viewModel as PhotoListActivity).textView?.setText(if (isChecked) R.string.jo else R.string.k_)
                if (buttonView.isPressed) {
                    val manager = viewModel.photoManager ?: return
                    // If 5 of 5 records are selected, checkAll becomes false and every record is
                    // cleared. Any smaller count selects all of them.
                    val allSelected = manager.totalCount == manager.selectedCount
                    val checkAll = !allSelected
                    for (i in 0 until manager.records!!.size) {
                        // Null entries in records are skipped by the safe call.
                        manager.records!![i]?.selected = checkAll
                    }
                    // Counts are recalculated before the notify call, so observers read totals
                    // that match the new flags.
                    manager.recalculateSelection()
                    manager.notifySelectStateChanged()
                    // Reports a statistics event. The checked state picks its two string
                    // arguments, and the screen's source is passed with them.
                    v0_2.B(
                        if (isChecked) "zNiAUkqN32vN2I9OSpU=\n" else "94ZTeCkIMqv2hlxkKRAIl+SNU2Qm\n",
                        if (isChecked) "vr3jKynhujQ=\n" else "heMwAUpkV/Q=\n",
                        StatsTracker.getInstance(),
                        viewModel.getSourceOrDefault()
                    )
                }
            }
            1 -> {
                viewModel as PhotoPreviewActivity
                if (buttonView.isPressed) {
                    val items = viewModel.itemList!!
                    // currentIndex must be a valid index into itemList, or this throws. Unlike the
                    // file-preview branch, nothing guards the range here.
                    val item = items[viewModel.currentIndex]
                    // The flip goes through photoSimilar.selectItem, so the selection change is
                    // left to the similar-photo engine instead of being set on the item directly.
                    viewModel.photoSimilar!!.selectItem(item!!, !item.isSelected)
                }
            }
            else -> {
                viewModel as FilePreviewActivity
                if (buttonView.isPressed) {
                    val pages = viewModel.records ?: return
                    // If there are no records or the position is out of range, the method returns
                    // quietly without changing anything.
                    val record = pages.getOrNull(viewModel.position) ?: return
                    val manager = viewModel.manager!!
                    record.selected = !record.selected
                    manager.recalculateSelection()
                    manager.notifySelectStateChanged()
                }
            }
        }
    }
}
