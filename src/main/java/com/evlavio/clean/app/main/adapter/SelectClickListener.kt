/*
 * Handles clicks in the repeat-file list in one of three ways, chosen by type. Type 0 gives every
 * item in a list taken from the view's tag the opposite of the view's selected state. Type 1
 * toggles the view and copies its new state to every item in the group. Any other type flips a
 * single item. Each path then notifies the adapter and has the hosting RepeatFileActivity update
 * its size text.
 */
package com.evlavio.clean.app.main.adapter

import android.view.View
import com.evlavio.clean.app.fc.ui.RepeatFileActivity

class SelectClickListener(owner: RepeatFileAdapter, type: Int) : View.OnClickListener {
    val type: Int = type
    val owner: RepeatFileAdapter = owner

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // The tag must hold the type this case expects, or the unchecked cast fails here
                // or while the loop runs.
                val list = view.tag as ArrayList<RepeatFileItem>
                for (fileItem in list) {
                    // The view's own selected state is read but not changed in this case.
                    fileItem.fileInfo.isSelected = !view.isSelected
                }
                // owner.context must be a RepeatFileActivity, or the cast that follows throws.
                owner.notifySelectionChanged()
                (owner.context as RepeatFileActivity).updateSizeText()
            }
            1 -> {
                val groupModel = view.tag as RepeatFileGroupModel
                view.isSelected = !view.isSelected
                for (fileItem in groupModel.items) {
                    // Safe calls skip null items and items whose fileInfo is null.
                    fileItem?.fileInfo?.isSelected = view.isSelected
                }
                owner.notifySelectionChanged()
                (owner.context as RepeatFileActivity).updateSizeText()
            }
            else -> {
                val fileItem = view.tag as RepeatFileItem
                fileItem.fileInfo.isSelected = !fileItem.fileInfo.isSelected
                owner.notifySelectionChanged()
                (owner.context as RepeatFileActivity).updateSizeText()
            }
        }
    }
}
