/*
 * Binds ToolItem entries into ScanCardBinding cards from layout cq. Each card shows the item's
 * icon and title resources and forwards taps to a ChoiceClickListener built with the item and 1.
 * Ids are positions, so they follow list order rather than the item.
 */
package com.evlavio.clean.app.main.adapter

import android.content.Context
import app.cards.ToolItem
import com.evlavio.clean.mark.R
import databinding.ScanCardBinding
import app.clean.ui.BaseBindingAdapter
import app.clean.ui.ItemViewHolder

/**
 * items may be null and is passed unchanged to BaseBindingAdapter.
 */
class ToolEntryAdapter(context: Context, items: ArrayList<ToolItem>?) : BaseBindingAdapter<ScanCardBinding, ToolItem>(context, items) {

    override fun getLayoutId(pos: Int): Int {
        return R.layout.cq
    }

    override fun bindItem(binding: ScanCardBinding, item: ToolItem, holder: ItemViewHolder, pos: Int) {
        binding.ivIcon.setImageResource(item.iconRes)
        binding.tvTitle.setText(item.titleRes)
        binding.root.setOnClickListener(ChoiceClickListener(item, 1))
    }

    override fun getItemId(pos: Int): Long {
        return pos.toLong()
    }
}
