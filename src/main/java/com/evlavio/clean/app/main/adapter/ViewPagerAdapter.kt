/*
 * Each row of this RecyclerView list adapter holds a PagerItemBinding, inflated against the parent
 * without attaching and wrapped in a BindingViewHolder. Binding casts the holder back to reach the
 * row's viewPager.
 */
package com.evlavio.clean.app.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evlavio.clean.app.tool.BaseListAdapter
import com.evlavio.clean.app.tool.BindingViewHolder
import databinding.PagerItemBinding

class ViewPagerAdapter : BaseListAdapter<Any>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = PagerItemBinding.inflate(
            LayoutInflater.from(parent.context),parent,false
        )
        return BindingViewHolder<PagerItemBinding>(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The unchecked cast holds because onCreateViewHolder creates only this holder type.
        holder as BindingViewHolder<PagerItemBinding>
        val viewPager = holder.binding.viewPager
        // 绑定页面时总会抛出异常
        throw NullPointerException()
    }
}
