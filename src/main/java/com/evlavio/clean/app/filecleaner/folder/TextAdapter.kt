/*
 * Shows a list of strings in a RecyclerView, one ItemTextBinding row per item. onCreateViewHolder
 * inflates a row into a BindingViewHolder, and onBindViewHolder casts the holder back to that type
 * and writes items[position] into its text view.
 */
package com.evlavio.clean.app.filecleaner.folder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evlavio.clean.app.tool.BaseListAdapter
import com.evlavio.clean.app.tool.BindingViewHolder
import databinding.ItemTextBinding

class TextAdapter : BaseListAdapter<String>() {
    /**
     * The cast holds because onCreateViewHolder makes only this holder type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BindingViewHolder<ItemTextBinding>).binding.text.text = items[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds the row to the parent itself.
        return BindingViewHolder<ItemTextBinding>(ItemTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
