package app.clean.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseBindingAdapter<MODEL, ITEM : ViewDataBinding>(
    @JvmField val context: Context,
    list: MutableList<MODEL>?
) :
    RecyclerView.Adapter<ItemViewHolder<ITEM>>() {

    @JvmField
    val items: MutableList<MODEL> = list ?: ArrayList()

    var itemClickListener: ItemClickListener<MODEL, ITEM>? = null

    fun setItems(list: List<MODEL>) {
        if (list !== items) {
            items.clear()
            items.addAll(list)
        }
        notifyDataSetChanged()
    }

    fun addItems(list: List<MODEL>) {
        val startIndex = items.size
        items.addAll(list)
        notifyItemRangeInserted(startIndex, list.size)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder<ITEM> {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        val view: View = inflater.inflate(getLayoutId(viewType), parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder<ITEM>, position: Int) {
        if (holder.bindingAdapterPosition >= 0 && holder.bindingAdapterPosition < items.size) {
            holder.itemView.setOnClickListener(
                DispatchClickListener(
                    0,
                    this,
                    holder
                )
            )
            bindItem(
                holder.binding!!,
                items[holder.bindingAdapterPosition],
                holder,
                holder.bindingAdapterPosition
            )
        }
    }

    abstract fun bindItem(
        binding: ITEM,
        item: MODEL,
        holder: ItemViewHolder<ITEM>,
        position: Int
    )

    abstract fun getLayoutId(viewType: Int): Int

    interface ItemClickListener<M, I : ViewDataBinding> {
        fun onItemClick(holder: ItemViewHolder<I>, position: Int, model: M)
    }


}
