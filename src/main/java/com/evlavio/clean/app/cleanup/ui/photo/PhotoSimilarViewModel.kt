/*
 * Holds the state of one similar-photo screen. The type string decides which similar-photo
 * categories are scanned and shown. Scan callbacks from the IPhotoSimilar engine schedule a
 * PhotoSimilarTask on the UI thread. That task fills categories and publishes a result or error
 * through uiState. Later selection changes rebuild the selected count, the selected size and the
 * "fully selected" flag into selectionState. selectedSize and categories are shared with
 * PhotoSimilarTask, and categories must be set before any selection update runs.
 */
package com.evlavio.clean.app.cleanup.ui.photo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.qihoo.cleandroid.sdk.i.IPhotoSimilar
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarCategory
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.LazyFactory
import com.evlavio.clean.lib.log.Logger
import com.evlavio.clean.lib.utils.ThreadUtils

class PhotoSimilarViewModel(val type: String) : ViewModel() {

    val uiState = MutableLiveData<PhotoUiState>()
    val selectionState = MutableLiveData<PhotoSelection>()

    /**
     * Computed once from the constructor's type. An unknown type gives an empty array, so a scan
     * finds no categories and PhotoSimilarTask shows the error state.
     */
    val types = typesFor(type)
    /**
     * Assigned only by PhotoSimilarTask. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var categories: List<PhotoSimilarCategory>
    var selectedSize = 0L
    var scanStarted = false

    /**
     * The engine is created on first access, not when the view model is constructed.
     */
    val similar: IPhotoSimilar by lazy {
        LazyFactory<IPhotoSimilar>(this, 11).invoke()
    }

    val uiCallback: IPhotoSimilar.UiCallback = object : IPhotoSimilar.UiCallback {
        override fun onScanStart() {
            Logger.logDebug(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        }

        override fun onScanProgress(progress: Int, cur: Int, total: Int, size: Long) {
            Logger.logDebug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + progress + "," + cur + "," + total + "," + size)
        }

        override fun onScanFoundOneGroup(type: IPhotoSimilar.EnumPhotoSimilarType) {
            Logger.logDebug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + type)
        }

        override fun onScanFinishedAll() {
            Logger.logDebug(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            // Waits 1000 ms and then builds the result on the UI thread with PhotoSimilarTask mode
            // 0.
            ThreadUtils.runOnUiThreadDelayed(PhotoSimilarTask(this@PhotoSimilarViewModel, 0), 1000)
        }

        override fun onSelectStateChanged() {
            // suppressNotify acts as a one-shot flag. Its value is captured, the flag is cleared,
            // and only this one selection update carries true.
            val local = suppressNotify
            if (local) {
                suppressNotify = false
            }
            updateSelection(local)
        }

        override fun onDeleteCompleted(success: Boolean) {
            Logger.logDebug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + success)
            // Once a delete finishes, PhotoSimilarTask mode 1 posts a progress state after 1000
            // ms, using the size from the most recent selection update.
            ThreadUtils.runOnUiThreadDelayed(PhotoSimilarTask(this@PhotoSimilarViewModel, 1), 1000)
        }
    }

    var suppressNotify = false

    /**
     * Rebuilds the selection summary from scratch each time. It sums the selected counts, decides
     * the "fully selected" flag depending on type, and recomputes selectedSize. The local argument
     * is passed through unchanged into PhotoSelection.
     */
    fun updateSelection(local: Boolean) {
        var count = 0
        for (category in categories) {
            count += category.selectedCount
        }

        // One type uses the first category's dirty flag, the others need every category fully selected
        val firstOnly = type == StringDecoder.decode("", "")
        val full: Boolean? = if (firstOnly) {
            // first() throws NoSuchElementException if categories is empty.
            categories.first().isSelectAllDirty
        } else {
            categories.all { it.isSelectAll }
        }

        // Resetting here matters because accumulateSelected only adds. Without the reset, two
        // selected files of 100 and 200 would report 600 on the second call instead of 300.
        selectedSize = 0L
        for (category in categories) {
            accumulateSelected(category)
        }
        selectionState.value = PhotoSelection(count, full!!, local)
    }

    /**
     * Adds fileSize for every selected item in every group of the category to selectedSize.
     * Callers reset the total first when they need a fresh sum.
     */
    fun accumulateSelected(category: PhotoSimilarCategory) {
        for (group in category.mGroupList) {
            for (item in group.mItemList) {
                if (item.isSelected) {
                    selectedSize += item.fileSize
                }
            }
        }
    }

    companion object {
        fun typesFor(type: String): Array<IPhotoSimilar.EnumPhotoSimilarType> {
            // The branches are compared in order and the first matching string wins. Anything that
            // matches none of them falls through to an empty array.
            return when (type) {
                StringDecoder.decode("", "") -> arrayOf(IPhotoSimilar.EnumPhotoSimilarType.MORE_SHOOTING)
                StringDecoder.decode("", "") -> arrayOf(
                    IPhotoSimilar.EnumPhotoSimilarType.BLUR,
                    IPhotoSimilar.EnumPhotoSimilarType.DARK_BRIGHT
                )
                StringDecoder.decode("", "") -> arrayOf(IPhotoSimilar.EnumPhotoSimilarType.SNAPSHOT)
                else -> arrayOf()
            }
        }
    }

    /**
     * Ignores modelClass and always builds a PhotoSimilarViewModel for the given type. The
     * unchecked cast only holds when it is asked for that class.
     */
    class ViewModelFactory(val type: String) : ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PhotoSimilarViewModel(type) as T
        }
    }
}
