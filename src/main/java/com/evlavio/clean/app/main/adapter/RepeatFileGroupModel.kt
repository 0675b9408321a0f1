/*
 * Wraps one duplicate-file group for display, copying its total size and count and wrapping each
 * file in a RepeatFileItem in list order. While wrapping, it collects the files already marked
 * selected and tracks the most recently modified one. That newest file is then dropped from the
 * selection and its file info is marked unselected.
 */
package com.evlavio.clean.app.main.adapter

import com.qihoo.cleandroid.sdk.i.repeatfileclear.RepeatFileGroup

class RepeatFileGroupModel(group: RepeatFileGroup) {
    val totalCount: Int

    @JvmField
    val totalSize: Long

    @JvmField
    val selectedItems = ArrayList<RepeatFileItem>()

    @JvmField
    val items = ArrayList<RepeatFileItem>()

    /**
     * Starts at Long.MIN_VALUE so any real time beats it; with an empty file list it stays there
     * and no file is treated as newest.
     */
    @JvmField
    var newestModifyTime = Long.MIN_VALUE

    init {
        totalSize = group.totalSize
        totalCount = group.totalCount
        var newestFile: RepeatFileItem? = null
        for (info in group.repeatFileList) {
            val item = RepeatFileItem(info)
            val modifyTime = info.modifyTime
            // Strict comparison means that on equal times the earliest file in the list stays the
            // newest.
            if (modifyTime > newestModifyTime) {
                newestModifyTime = modifyTime
                newestFile = item
            }
            items.add(item)
            if (info.isSelected) {
                selectedItems.add(item)
            }
        }
        //保持每组至少有一张为不选中
        newestFile?.let {
            selectedItems.remove(it)
            it.selected = true
            it.fileInfo.isSelected = false
        }
    }
}
