package com.ironsource.mediationsdk

import com.evlavio.clean.lib.utils.ContextHolder
import com.evlavio.clean.mark.R

/** The app's lazy initializers, one per [kind]. */
class a0_2<T>(private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        val res = ContextHolder.getAppContext().resources
        return when (kind) {
            // GridSpacingAdapter: cell spacing, first rows' content and cell top margins, rows that get them
            10 -> res.getDimensionPixelSize(R.dimen.tool_grid_spacing)
            11 -> res.getDimensionPixelSize(R.dimen.tool_grid_header_top)
            12 -> res.getDimensionPixelSize(R.dimen.tool_grid_item_top)
            13 -> res.getInteger(R.integer.tool_grid_top_rows)
            else -> throw IllegalArgumentException("kind $kind")
        } as T
    }
}
