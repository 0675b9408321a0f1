/*
 * Keeps a list of data-binding items inside a LinearLayout and sets which of the first
 * visibleCount item roots are visible.
 */
package com.evlavio.clean.app.cusview

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import annotations.Persisted
import androidx.databinding.ViewDataBinding as ItemBinding

class BoundItemsLayout<BINDING : ItemBinding> @JvmOverloads constructor(
    context: Context
) : LinearLayout(context, null, 0) {
    @Persisted
    val items = ArrayList<BINDING>()
    var visibleCount = 3

    /**
     * Needs at least visibleCount items in the list. With size 2 and visibleCount 3, items 0 and 1
     * are shown and item 2 becomes INVISIBLE, which still takes up its space.
     */
    fun setItemSize(size: Int) {
        repeat(visibleCount) {
            items[it].root.visibility =
                if (it < size) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
        }
    }
}
