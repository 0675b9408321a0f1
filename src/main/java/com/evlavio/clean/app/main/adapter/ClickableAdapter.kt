/*
 * Keeps a single placeholder entry, which is set in init so the row exists as soon as the adapter
 * is built. Each row inflates a MenuItemBinding and has its clickArea wired to a ClickDispatcher
 * built from its holder.
 */
package com.evlavio.clean.app.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.applovin.mediation.nativeAds.ClickDispatcher
import com.evlavio.clean.app.tool.BaseListAdapter
import com.evlavio.clean.app.tool.BindingViewHolder
import databinding.MenuItemBinding

class ClickableAdapter : BaseListAdapter<String>() {

    init {
        // onBindViewHolder never reads the entry's content. Only the list size of one matters.
        items  = listOf("")
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val memuBinding = MenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder<MenuItemBinding>(memuBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BindingViewHolder<MenuItemBinding>
        holder.binding.clickArea.setOnClickListener(ClickDispatcher(holder, 16))
    }
}
