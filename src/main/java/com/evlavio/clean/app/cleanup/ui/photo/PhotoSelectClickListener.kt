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
                val checked = if (!DoubleClickGuard.getInstance().isSingleClick()) {
                    val s = fragment.clickAction.selectionState.value?.selected
                        ?: !fragment.binding.selectAllCheckBox.isChecked
                    fragment.binding.selectAllCheckBox.isChecked = s
                    s
                } else {
                    val state = if (fragment.clickAction.selectAllTag == StringDecoder.decode("", "")) {
                        fragment.clickAction.selectedCategories.first().isSelectAllDirty
                    } else {
                        fragment.clickAction.selectedCategories.all { it.isSelectAll }
                    }
                    fragment.clickAction.selectedCategories.forEach {
                        fragment.clickAction.service().selectAll(it, !state)
                    }
                    !state
                }
                Logger.logDebug(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") + checked
                )
            }
            else -> {
                val size = FormatUtils.formatTrashSize(fragment.clickAction.totalSize)
                val builder = CommonDialog.Builder()
                val title = fragment.getString(R.string.d5)
                val params = builder.params
                params.title = title
                params.detail = size
                params.message = fragment.getString(R.string.m6)
                builder.setTextColorDefault()
                val dialog = builder.build()
                builder.setPrimaryButton(
                    fragment.getString(R.string.jn),
                    PhotoDialogClickListener(dialog, 0)
                )
                builder.setSecondaryButton(
                    fragment.getString(R.string.js),
                    PhotoDeleteClickListener(dialog, fragment)
                )
                dialog.isCancelable = false
                val supportFragmentManager = fragment.supportFragmentManager
                dialog.show(supportFragmentManager, StringDecoder.decode("", ""))
            }
        }
    }
}
