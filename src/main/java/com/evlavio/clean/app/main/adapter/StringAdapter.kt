/*
 * Supplies one placeholder row from layout cr. The list starts with a single string, bindItem
 * leaves the inflated view unchanged, and ids equal positions.
 */
package com.evlavio.clean.app.main.adapter

import android.content.Context
import com.evlavio.clean.mark.R
import databinding.StringItemBinding
import app.clean.ui.BaseBindingAdapter
import app.clean.ui.ItemViewHolder

class StringAdapter(context: Context) : BaseBindingAdapter<StringItemBinding, String>(context, mutableListOf("")) {
    override fun getLayoutId(pos: Int): Int {
        return R.layout.cr
    }

    override fun bindItem(binding: StringItemBinding, item: String, holder: ItemViewHolder, pos: Int) {
        // 无需绑定数据
    }
    override fun getItemId(pos: Int): Long {
        return pos.toLong()
    }
}
