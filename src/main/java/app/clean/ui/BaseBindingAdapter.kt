/*
 * Keeps a list of models and turns it into data-bound rows. onCreateViewHolder inflates whatever
 * layout the subclass's getLayoutId returns. onBindViewHolder gives each row a kind-0
 * DispatchClickListener, then hands the binding, the model and the holder to the subclass's
 * bindItem. A click reaches itemClickListener through that listener. setItems and addItems each
 * send the matching notify call, so RecyclerView stays in step only when the list changes through
 * them.
 */
package app.clean.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * ITEM is the binding type bindItem receives through an unchecked cast, so getLayoutId must return
 * a layout whose generated binding is ITEM.
 */
abstract class BaseBindingAdapter<ITEM : ViewDataBinding, MODEL>(
    @JvmField val context: Context,
    list: MutableList<MODEL>?
) :
    RecyclerView.Adapter<ItemViewHolder>() {

    @JvmField
    val items: MutableList<MODEL> = list ?: ArrayList()

    var itemClickListener: ItemClickListener<MODEL, ITEM>? = null

    fun setItems(list: List<MODEL>) {
        // Passing items itself would clear it before addAll copies it back, leaving it empty; the
        // identity check skips the copy but still notifies.
        if (list !== items) {
            items.clear()
            items.addAll(list)
        }
        notifyDataSetChanged()
    }

    fun addItems(list: List<MODEL>) {
        // With 5 items and 3 added, startIndex is 5 and rows 5 to 7 are reported as inserted.
        val startIndex = items.size
        items.addAll(list)
        notifyItemRangeInserted(startIndex, list.size)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        // Bound at inflation: binding a bare view goes by its root tag, and hidden tags are all equal here
        val view: View = DataBindingUtil.inflate<ViewDataBinding>(inflater, getLayoutId(viewType), parent, false).root
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // Binding is skipped when the holder has no adapter position (-1) or the position lies
        // past the end of items.
        if (holder.bindingAdapterPosition >= 0 && holder.bindingAdapterPosition < items.size) {
            holder.itemView.setOnClickListener(
                DispatchClickListener(
                    0,
                    this,
                    holder
                )
            )
            bindItem(
                holder.binding as ITEM,
                items[holder.bindingAdapterPosition],
                holder,
                holder.bindingAdapterPosition
            )
        }
    }

    abstract fun bindItem(
        binding: ITEM,
        item: MODEL,
        holder: ItemViewHolder,
        position: Int
    )

    abstract fun getLayoutId(viewType: Int): Int

    interface ItemClickListener<M, I : ViewDataBinding> {
        fun onItemClick(holder: ItemViewHolder, position: Int, model: M)
    }


}
