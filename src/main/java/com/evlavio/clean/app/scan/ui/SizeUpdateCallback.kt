/*
 * Serves as one callback type for three update paths on a cleaning screen, picked by action.
 * Action 0 shows a formatted size, and action 1 posts message 16 to the activity's handler if one
 * exists. Any other action refreshes the total size text and tells the tree adapter that the
 * selection changed.
 */
package com.evlavio.clean.app.scan.ui

import com.qihoo.cleandroid.sdk.utils.FormatUtils
import databinding.ActivityProfessionalCleanBinding
import com.evlavio.clean.app.fc.ui.ProfessionalCleanActivity as FcActivity

class SizeUpdateCallback(
    val binding: FcActivity,
    val action: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                val sizeLong = p1 as Long
                // A size of zero or less leaves the previous text. Index 0 of the formatter's
                // result fills the value view and index 1 fills the unit view.
                if (sizeLong > 0) {
                    val str = FormatUtils.getFormatSizeSource(sizeLong)
                    (binding.binding!! as ActivityProfessionalCleanBinding).sizeLayout.sizeValue.setText(str[0])
                    (binding.binding!! as ActivityProfessionalCleanBinding).sizeLayout.sizeUnit.setText(str[1])
                }
            }
            1 -> {
                val list = p1 as List<*>?
                binding.messageHandler?.sendEmptyMessage(16)
            }
            else -> {
                val sizeLong = p1 as Long?
                binding.updateTotalSizeText()
                // treeAdapter!! throws if the adapter has not been set.
                binding.treeAdapter!!.notifySelectionChanged()
            }
        }
    }
}
