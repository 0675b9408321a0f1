/*
 * Shows the tool items as a grid nested inside a single outer row. Its data list holds one empty
 * string, so bindItem runs once and installs a GridLayoutManager and a GridSpacingAdapter on the
 * inner RecyclerView. The column count comes from the string resource m9.
 */
package com.evlavio.clean.app.main.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import app.cards.ToolItem
import app.clean.ui.BaseBindingAdapter
import app.clean.ui.ItemViewHolder
import com.evlavio.clean.mark.R
import databinding.CleanItemBinding

/**
 * The one-element list is only there to produce exactly one row; the real items are kept in
 * items2.
 */
class ToolGridAdapter(context: Context, items: ArrayList<ToolItem>?) : BaseBindingAdapter<ViewDataBinding, String>(context, arrayListOf("")) {

    private val items2 = items

    override fun bindItem(binding: ViewDataBinding, item: String, holder: ItemViewHolder, position: Int) {
        val clean = binding as CleanItemBinding
        val nestRecyclerView = clean.recyclerView
        val s = nestRecyclerView.context.getString(R.string.m9)
        // Throws NumberFormatException if the resource text is not an integer.
        val spanCount = Integer.parseInt(s)
        val gridLayoutManager = GridLayoutManager(nestRecyclerView.context, spanCount)
        nestRecyclerView.layoutManager = gridLayoutManager
        // Each bind creates a new layout manager and adapter, replacing any previous ones.
        nestRecyclerView.adapter = GridSpacingAdapter(items2, spanCount, context)
    }


    override fun getLayoutId(viewType: Int): Int {
        return R.layout.cs
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
