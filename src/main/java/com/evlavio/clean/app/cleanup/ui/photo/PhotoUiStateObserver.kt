/*
 * Observes photo view-model values and redraws the result screen. Values for kind 0 are treated as
 * PhotoSelection and all others as PhotoUiState; a value of another type fails the cast. Selection
 * updates refresh the count label and the select-all checkbox. Idle starts the progress view,
 * Error shows the empty holder, and Result builds the grouped photo grid and attaches the select
 * and delete listeners. Loading reveals the animated header, and Progress opens ResultActivity and
 * finishes this screen.
 */
package com.evlavio.clean.app.cleanup.ui.photo

import android.view.View
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import app.clean.adapters.PhotoGroupDateAdapter
import app.clean.adapters.PhotoSimilarAdapter
import app.clean.adapters.PlaceholderAdapter
import app.clean.CleanItem
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.fc.ui.result.ResultActivity
import com.evlavio.clean.app.tool.StatisticsHelper
import com.evlavio.clean.lib.log.Logger
import com.evlavio.clean.mark.R
import analytics.ScreenLogger

class PhotoUiStateObserver(
    private val fragment: PhotoBaseActivity,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val selection = value as PhotoSelection
                // The label is hidden at zero. For a count of 3 it uses the mg string formatted
                // with 3, for exactly 1 the mf string, and otherwise the plain js string.
                fragment.resultBinding.selectionCount.visibility =
                    if (selection.count > 0) View.VISIBLE else View.GONE
                fragment.resultBinding.selectionCount.text = when {
                    selection.count > 1 ->
                        fragment.getString(R.string.mg, selection.count)
                    selection.count == 1 ->
                        fragment.getString(R.string.mf, selection.count)
                    else -> fragment.getString(R.string.js)
                }
                fragment.resultBinding.selectAllCheckBox.isChecked = selection.selected
                // When the selection is not visible, the whole adapter is rebound so every cell
                // redraws its check state.
                if (!selection.visible) {
                    fragment.resultBinding.recyclerView.adapter?.notifyDataSetChanged()
                }
                Logger.logDebug(
                    StringDecoder.decode("", ""),
                    "${StringDecoder.decode("", "")}${selection.count},${selection.selected}${StringDecoder.decode("", "")}${selection.visible}"
                )
            }
            else -> {
                when (val state = value as com.evlavio.clean.app.cleanup.ui.photo.PhotoUiState) {
                    is com.evlavio.clean.app.cleanup.ui.photo.PhotoUiState.Idle -> {
                        // Reports the unchecked event with the screen's extra values and page type
                        // before the progress animation starts.
                        StatisticsHelper.sendEventUnchecked(fragment.extraValue, fragment.getPageType(), fragment.extraValue2)
                        fragment.resultBinding.loadingLayout.progressView.start()
                    }
                    is com.evlavio.clean.app.cleanup.ui.photo.PhotoUiState.Error -> {
                        // Stops the loader and shows the empty holder rather than the result
                        // container.
                        fragment.onScanFinished()
                        fragment.resultBinding.loadingLayout.progressView.stop()
                        fragment.resultBinding.loadingLayout.root.visibility = View.GONE
                        fragment.emptyHolder.value.root.visibility = View.VISIBLE
                        ScreenLogger.logScreen(fragment.getPageType())
                    }
                    is com.evlavio.clean.app.cleanup.ui.photo.PhotoUiState.Result -> {
                        fragment.onScanFinished()
                        fragment.resultBinding.resultContainer.visibility = View.VISIBLE
                        fragment.resultBinding.loadingLayout.progressView.stop()
                        fragment.resultBinding.loadingLayout.root.visibility = View.GONE
                        fragment.resultBinding.actionText.setText(
                            if (state.checked) R.string.jj else R.string.k_
                        )
                        // Both the checkbox and its text toggle selection through the mode 0
                        // listener.
                        listOf(fragment.resultBinding.selectAllCheckBox, fragment.resultBinding.actionText)
                            .forEach { it.setOnClickListener(PhotoSelectClickListener(fragment, 0)) }
                        fragment.resultBinding.countText.text = state.position.toString()
                        // Each group contributes a date header followed by its photo grid.
                        val built = state.similarCategories
                            .mapIndexed { gi, g ->
                                g.mGroupList.mapIndexed { pi, p ->
                                    val groupAdapter = PhotoGroupDateAdapter(gi == 0 && gi == pi).apply {
                                        items = listOf(p)
                                        notifyDataSetChanged()
                                    }
                                    val gridAdapter = PhotoSimilarAdapter(fragment.itemListener).apply {
                                        items = p.mItemList
                                        notifyDataSetChanged()
                                    }
                                    // The header flag is true only when gi and pi are both 0, so
                                    // only the first group of the first category gets it;
                                    // gi=0,pi=1 or gi=1,pi=1 give false. The inner and outer
                                    // flatten keep category-then-group order.
                                    listOf(groupAdapter, gridAdapter)
                                }.flatten()
                            }
                            .flatten()
                        // The placeholder adapter sits first, ahead of every header and grid
                        // adapter.
                        val adapter = ConcatAdapter(listOf(PlaceholderAdapter()) + built)
                        fragment.resultBinding.recyclerView.let {
                            it.adapter = adapter
                            // Three columns; the span lookup receives the same ConcatAdapter
                            // instance that was just installed.
                            it.layoutManager = GridLayoutManager(fragment, 3).apply {
                                spanSizeLookup = PhotoSpanSizeLookup(adapter)
                            }
                        }
                        // Tapping the selection count opens the delete confirmation through mode
                        // 1.
                        fragment.resultBinding.selectionCount.setOnClickListener(
                            PhotoSelectClickListener(fragment, 1)
                        )
                    }
                    is com.evlavio.clean.app.cleanup.ui.photo.PhotoUiState.Loading -> {
                        // Shows the header container and starts the icon animation.
                        fragment.headerView.value.apply {
                            container.visibility = View.VISIBLE
                            icon.startAnimation(
                                AnimationUtils.loadAnimation(fragment, R.anim.m)
                            )
                            AnimationUtils.loadAnimation(fragment, R.anim.a1)
                        }
                    }
                    is com.evlavio.clean.app.cleanup.ui.photo.PhotoUiState.Progress -> {
                        ScreenLogger.logScreen(fragment.getPageType())
                        // Passes the elapsed time and source type into a CleanItem for the result
                        // screen, then finishes this one.
                        ResultActivity.start(
                            fragment,
                            CleanItem.factory.create(state.elapsedMillis, fragment.sourceType),
                            fragment.extraValue,
                            fragment.extraValue2
                        )
                        fragment.finish()
                    }
                }
            }
        }
    }
}
