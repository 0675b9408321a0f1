/*
 * Binds ToolItem cards into a grid of spanCount columns. Each item shows its icon and title and
 * gets a ChoiceClickListener, while an item with iconRes 0 has its views blanked instead. Margins
 * are then set by position: horizontal margins depend on the column, and the first topMarginRows
 * positions get extra top margins on the content layout and on the root.
 */
package com.evlavio.clean.app.main.adapter

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import app.cards.ToolItem
import com.ironsource.mediationsdk.LazyInitializer
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.mark.R
import databinding.ScanItemBinding
import logging.LogManager
import app.clean.ui.BaseBindingAdapter
import app.clean.ui.ItemViewHolder

class GridSpacingAdapter(items: MutableList<ToolItem>?, private val spanCount: Int, context: Context) : BaseBindingAdapter<ScanItemBinding, ToolItem>(context, items) {

    override fun getLayoutId(p0: Int): Int {
        return R.layout.cp
    }

    /**
     * Each size is computed once, on first access, by its LazyInitializer and then cached for the
     * adapter's life.
     */
    private val spacing: Lazy<Int> = lazy(LazyInitializer(10))
    private val headerTopMargin: Lazy<Int> = lazy(LazyInitializer(11))
    private val itemTopMargin: Lazy<Int> = lazy(LazyInitializer(12))
    private val topMarginRows: Lazy<Int> = lazy(LazyInitializer(13))
    fun getSpacing() = spacing.value.toInt()

    /**
     * Ids are positions, so an item's id changes if the list shifts.
     */
    override fun getItemId(p0: Int): Long {
        return p0.toLong()
    }
    override fun bindItem(b: ScanItemBinding, itemEntity: ToolItem, holder: ItemViewHolder, pos: Int) {
        if (itemEntity.iconRes == 0) {
            // 关键：清空所有View内容，防止View复用导致的重影
            b.ivIcon.setImageResource(0)
            b.tvTitle.text = ""
            b.tvDesc.text = ""
        } else {
            b.ivIcon.setImageResource(itemEntity.iconRes)
            b.tvTitle.setText(itemEntity.titleRes)
            b.tvTitle.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            b.root.setOnClickListener(ChoiceClickListener(itemEntity, 0))
        }


        LogManager.tag(StringDecoder.decode("", ""))
        LogManager.log("$pos" + "" + spanCount + "" + getSpacing())
        if (spanCount > 0 && getSpacing() > 0) {
            val lp = b.root.layoutParams as? ViewGroup.MarginLayoutParams
            if (lp != null) {
                // Column of this position. For example, pos 7 with spanCount 3 gives column 1.
                // Column 0 gets a doubled start margin and column 2 a doubled end margin, so with
                // spacing 10 the outer edges get 20 and the inner gaps 10 + 10. Columns past 2
                // fall to the else branch.
                val col = pos % spanCount

                when (col) {
                    0 -> {
                        lp.marginStart = getSpacing() * 2
                        lp.marginEnd = getSpacing()
                    }
                    2 -> {
                        lp.marginStart = getSpacing()
                        lp.marginEnd = getSpacing() * 2
                    }
                    else -> {
                        lp.marginStart = getSpacing()
                        lp.marginEnd = getSpacing()
                    }
                }
                // Assigning the params again requests a new layout, so the changed margins take
                // effect.
                b.root.layoutParams = lp
            }
        }

        // 前 topMarginRows 项内容区的上边距
        if (headerTopMargin.value > 0) {
            val lp = b.contentLayout.layoutParams as? ViewGroup.MarginLayoutParams
            if (lp != null) {
                // The test selects the first topMarginRows positions; with 3, those are 0, 1 and
                // 2. Other positions get 0, which clears a header margin left on a recycled view.
                lp.topMargin = if (pos <= topMarginRows.value - 1) headerTopMargin.value else 0
                b.contentLayout.layoutParams = lp
            }
        }

        // 前 topMarginRows 项根布局的上边距
        if (itemTopMargin.value > 0) {
            val lp = b.root.layoutParams as? ViewGroup.MarginLayoutParams
            if (lp != null) {
                // Positions outside the range keep their current root top margin rather than being
                // reset to 0.
                lp.topMargin = if (pos <= topMarginRows.value - 1) itemTopMargin.value else lp.topMargin
                b.root.layoutParams = lp
            }
        }

    }
}
