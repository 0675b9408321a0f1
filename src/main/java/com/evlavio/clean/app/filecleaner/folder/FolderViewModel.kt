/*
 * Holds the folder screen's state and the two callbacks the category clear helper calls while
 * scanning and clearing. At scan end it flattens every category's trash entries and looks for the
 * first entry of type 365 whose bundle holds a non-empty string list. If one is found, it calls
 * onCheckedChanged on each other selected entry and on that entry if it is unselected, then
 * publishes the list as FoundState and keeps its size. Otherwise it publishes EmptyState. When a
 * clear finishes, it publishes ClearedState with the stored count. The other callbacks only log or
 * do nothing.
 */
package com.evlavio.clean.app.filecleaner.folder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.media3.common.v0_2
import com.mbridge.msdk.video.bt.component.StringLogHelpers
import com.qihoo.cleandroid.sdk.i.IClear
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo
import com.evlavio.clean.app.LazyFactory
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.fc.helper.CategoryClearHelper
import logging.LogManager

class FolderViewModel : ViewModel() {
    /**
     * Written with setValue, which LiveData allows only on the main thread, so these callbacks are
     * expected to arrive there.
     */
    val state = MutableLiveData<ScanState>()

    /**
     * Built on first access, from the activity's proceed() or from a callback.
     */
    val cleaner: CategoryClearHelper by lazy(LazyFactory(this, 4))
    /**
     * Set at scan end and read when the clear finishes; stays 0 when the scan found no paths.
     */
    var selectedCount = 0

    companion object {
        val TAG: String = StringDecoder.a("", "")

    }

    val scanCallback = object : IClear.ICallbackScan {
        override fun onStart() {
            val logger = LogManager.Companion
            logger.log(StringLogHelpers.tagAndMessage("", "", logger, "", ""))
        }

        override fun onAllTaskEnd(isAllTaskAutoDelSuccess: Boolean) {
            val logger = LogManager.Companion
            logger.log(StringLogHelpers.tagAndMessage("", "", logger, "", ""))

            // Merges all categories, so categories holding 3 and 2 entries give one list of 5.
            val list = cleaner.categoryList.flatMap { it.trashInfoList }

            // find returns only the first entry of type 365; any later ones are ignored.
            val cat = list.find { it.type == 365 }
            if (cat != null) {
                val expandList = cat.bundle.getStringArrayList(StringDecoder.a("", ""))
                // A missing or empty list falls through to EmptyState, just as a missing 365 entry
                // does.
                if (!expandList.isNullOrEmpty()) {
                    // Uncheck non-365 types
                    list.filter { it.type != 365 && it.isSelected }.forEach {
                        cleaner.onCheckedChanged(it)
                    }

                    // Check 365
                    if (!cat.isSelected) {
                        cleaner.onCheckedChanged(cat)
                    }

                    state.value = ScanState.FoundState(expandList)
                    selectedCount = expandList.size

                    // Returning here keeps EmptyState from overwriting the FoundState just
                    // published.
                    return
                }
            }

            state.value = ScanState.EmptyState
        }

        // Neither junk-found overload acts; results are read only once all tasks end.
        override fun onFoundJunk(trashType: Int, trashSize: Long, totalSize: Long, trashTrashInfo: TrashInfo?) {
        }

        override fun onFoundJunk(secondStep: Long, step: Long, trashInfo: TrashInfo?) {
        }

        // Logs progress, total and description joined by commas.
        override fun onProgressUpdate(progress: Int, total: Int, description: String?) {
            val logger = LogManager.Companion
            logger.log(
                v0_2.q("", "", logger)
                    .append(StringDecoder.a("", "")).append(progress).append(',')
                    .append(total).append(',').append(description).toString()
            )
        }

        override fun onSingleTaskEnd(trashType: Int, trashSize: Long, trashTotalSize: Long) {
        }
    }

    val clearCallback = object : IClear.ICallbackClear {
        override fun onStart() {
            val logger = LogManager.Companion
            logger.log(StringLogHelpers.tagAndMessage("", "", logger, "", ""))
        }

        override fun onProgressUpdate(progress: Int, total: Int, trashTrashInfo: TrashInfo?) {
            val logger = LogManager.Companion
            logger.log(
                v0_2.q("", "", logger)
                    .append(StringDecoder.a("", "")).append(progress).append(',')
                    .append(total).append(',').append(trashTrashInfo).toString()
            )
        }

        override fun onFinish(isAllTaskAutoDelSuccess: Boolean) {
            val logger = LogManager.Companion
            logger.log(StringLogHelpers.tagAndMessage("", "", logger, "", ""))

            // The count is the number of paths found, not a figure reported by the clear itself.
            state.value = ScanState.ClearedState(selectedCount)
        }
    }

}
