/*
 * Runs one of two UI updates for a PhotoSimilarViewModel, picked by the suppressNotify value. Mode
 * 0 runs after a scan: it gathers a category for each configured type, adds its selected sizes,
 * stores the list and publishes either a result or an error, then refreshes the selection state.
 * Any other mode only posts a progress state carrying the current selectedSize.
 */
package com.evlavio.clean.app.cleanup.ui.photo

import com.qihoo.cleandroid.sdk.i.IPhotoSimilar
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarCategory
import com.evlavio.clean.app.StringDecoder

import java.util.Collections

class PhotoSimilarTask(val viewModel: PhotoSimilarViewModel, val suppressNotify: Int) : Runnable {
    override fun run() {
        when (suppressNotify) {
            0 -> {
                // Marks that scan results have been produced for this view model.
                viewModel.scanStarted = true
                val list = ArrayList<PhotoSimilarCategory>(viewModel.types.size)
                for (type in viewModel.types) {
                    val category = viewModel.similar.getCategory(type)
                    if (type == IPhotoSimilar.EnumPhotoSimilarType.MORE_SHOOTING) {
                        // Move the best shot of each group to the front
                        for (group in category.mGroupList) {
                            val best = group.mItemList.indexOfFirst { it.isBest }
                            // A result of -1 means no best item, and 0 means it is already first,
                            // so only a positive index swaps. For example, a best item at index 2
                            // trades places with item 0.
                            if (best > 0) {
                                Collections.swap(group.mItemList, best, 0)
                            }
                        }
                    }
                    // Adds to the existing selectedSize rather than resetting it; updateSelection
                    // on the next line clears it and recomputes the total.
                    viewModel.accumulateSelected(category!!)
                    list.add(category)
                }
                viewModel.categories = list
                var count = 0
                for (category in list) {
                    count += category.count
                }
                // A total of 0 items across all categories shows the error state instead of an
                // empty result. Assigning value requires the main thread.
                viewModel.uiState.value = if (count > 0) {
                    PhotoUiState.Result(count, viewModel.type == StringDecoder.decode("", ""), viewModel.categories)
                } else {
                    PhotoUiState.Error.INSTANCE
                }
                // This must run after categories is assigned, because updateSelection reads the
                // lateinit list.
                viewModel.updateSelection(false)
            }
            else -> {
                // postValue may be called from any thread and delivers the state on the main
                // thread.
                viewModel.uiState.postValue(PhotoUiState.Progress(viewModel.selectedSize))
            }
        }
    }
}
