/*
 * Handles checkbox changes for several lists, with mode deciding what owner and receiver are. Mode
 * 0 toggles a similar photo through the group adapter's similarSource. Mode 1 toggles a
 * RecordEntity, then has the group source recompute and announce selection. Any other mode toggles
 * a ClearCategory and refreshes the clean screen's selected size, button label and button state.
 * Each mode acts only when the button is pressed, so changes made in code are ignored.
 */
package app.clean.adapters

import android.widget.CompoundButton
import com.qihoo.cleandroid.sdk.i.trashclear.TrashCategory
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarItemInfo
import com.evlavio.clean.app.fc.ui.CleanScanActivity as TrashCleanActivity
import com.evlavio.clean.mark.R
import entity.RecordEntity
import app.format.FileSizeFormatKt.splitSize
import app.clean.confirm.CleanScanPage
import ui.viewmodel.ClearCategory
import ui.viewmodel.FileSizeViewModel

class SelectionChangeListener(private val mode: Int, private val owner: Any?, private val receiver: Any?) : CompoundButton.OnCheckedChangeListener {
	override fun onCheckedChanged(
		buttonView: CompoundButton,
        isChecked: Boolean
	) {
		// The argument order differs by mode: in mode 0 and the default, owner is the data and
		// receiver the adapter; mode 1 swaps them.
		when (mode) {
			0 -> {
				val itemInfo = owner as PhotoSimilarItemInfo
				val adapter = receiver as PhotoGroupAdapter
				if (buttonView.isPressed) {
					val isSelected = itemInfo.isSelected
					// The new state is the negation of the item's own isSelected, not the
					// checkbox's isChecked, so the toggle follows the model.
					adapter.similarSource.selectItem(itemInfo, !isSelected)
				}
			}
			1 -> {
				val adapter = owner as GroupListAdapter
				val itemData = receiver as RecordEntity
				if (buttonView.isPressed) {
					val groupSource = adapter.groupSource
					itemData.selected = !itemData.selected
					// Selection is recomputed from the flipped flag before the change is
					// announced.
					groupSource.recalculateSelection()
					groupSource.notifySelectStateChanged()
				}
			}
			else -> {
				val itemData = owner as ClearCategory
				val adapter = receiver as FileListAdapter
				if (buttonView.isPressed) {
					itemData.enabled = !itemData.enabled
					// When the activity has no helper, only the flag is flipped.
					adapter.activity.helper
                        ?.let {
                            val helper = it as CleanScanPage
                            // An unmatched type skips the clean helper update, but the displays
                            // below are still refreshed from resultInfo.
                            val category: TrashCategory? = helper.categoryMap[itemData.type]
                            if (category != null) {
                                helper.cleanHelper.onCheckedChanged(category)
                            }
                            val scanActivity = helper.activity as TrashCleanActivity?
                            if (scanActivity != null) {
                                // splitSize gives the number and the unit as separate parts, and
                                // both are joined in parentheses after string k4.
                                scanActivity.binding?.cleanButton?.setText(
                                    scanActivity.getString(R.string.k4) + "(" + splitSize(helper.cleanHelper.resultInfo.selectedSize)[0] + splitSize(helper.cleanHelper.resultInfo.selectedSize)[1] + ")"
                                )
                            }
                            val cleanActivity = helper.activity!! as TrashCleanActivity
                            val model: FileSizeViewModel = cleanActivity.model!! as FileSizeViewModel
                            // The view model and the size and unit texts all receive the same
                            // selectedSize.
                            model.setSize(helper.cleanHelper.resultInfo.selectedSize)
                            cleanActivity.binding?.sizeText?.text =
                                splitSize(
                                    helper.cleanHelper.resultInfo.selectedSize
                                )[0]
                            cleanActivity.binding?.unitText?.text =
                                splitSize(
                                    helper.cleanHelper.resultInfo.selectedSize
                                )[1]
                            // Example: a selectedSize of 0L disables the clean button, and any
                            // other value enables it.
                            cleanActivity.binding?.cleanButton?.isEnabled = helper.cleanHelper.resultInfo.selectedSize != 0L
                        }
				}
			}
		}
	}
}
