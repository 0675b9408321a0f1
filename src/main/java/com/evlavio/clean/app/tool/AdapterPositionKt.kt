/*
 * Maps a position in the combined ConcatAdapter to the child adapter holding it and the position
 * inside that child, or null.
 */
@file:JvmName("AdapterPositionKt")

package com.evlavio.clean.app.tool

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

fun ConcatAdapter.findAdapterItem(position: Int): Pair<RecyclerView.Adapter<out RecyclerView.ViewHolder>, Int>? {
    var rPosition = position
    adapters.forEach { ada ->
        if (rPosition >= ada.itemCount) {
            // Example: with child sizes 3 and 5, position 4 skips the first child (4-3=1), giving
            // the second adapter and 1.
            rPosition -= ada.itemCount
        } else {
            return (rPosition.takeIf { it >= 0 }?.let { return Pair(ada, it) })
        }
    }
    return null
}
