/*
 * Base for SelectionView tree controllers that turn SelectionItems into rows built from two
 * layouts. getView reads the layout type from the item's flag bits and inflates a layout only when
 * there is no view to reuse. It caches a holder in the view's tag and then passes the holder, item
 * and type to the subclass's bindView. Subclasses supply both layout resources, the holder for the
 * alternate layout and all binding, while type 0 always gets a CheckViewHolder.
 */
package com.evlavio.clean.app.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.evlavio.clean.app.cusview.SelectionView
import com.evlavio.clean.mark.R

abstract class ItemBinder(var context: Context) :
    SelectionView.TreeController() {
    /**
     * Held for subclasses; nothing in this class calls it.
     */
    var listener: OnItemSelectedListener? = null
    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup,
        item: SelectionView.SelectionItem
    ): View {
        var convertView = convertView
        var holder: ViewHolder
        val layoutType = this.getLayoutType(item)
        if (convertView == null) {
            val inflater = LayoutInflater.from(this.context)
            // Any non-zero type, including -1, takes the alternate layout: flags 9 give (9 and 7)
            // - 1 = 0 and the check layout, flags 2 give 1, flags 8 give -1.
            if (layoutType != 0) {
                convertView = inflater.inflate(getAltLayoutRes(), parent, false as Boolean)
                holder = createHolder(convertView)
            } else {
                convertView = inflater.inflate(this.getLayoutRes(), parent, false as Boolean)
                holder = CheckViewHolder(convertView)
            }
            // Storing the holder under a tag key lets a reused view skip both inflation and the
            // findViewById lookups.
            convertView.setTag(R.id.vd, holder)
            holder.item = item
            // item and position are set only when a view is first made, and position stores the
            // layout type rather than a row index; on reuse they keep earlier values, so bindView
            // should use its own parameters.
            holder.position = layoutType
        } else {
            // The reused view must carry a holder under this tag, or the cast throws.
            holder = convertView.getTag(R.id.vd) as ViewHolder
        }

        bindView(holder, item, layoutType)
        return convertView!!
    }

    /**
     * Reports two view types, one for each layout resource.
     */
    override fun getViewTypeCount(): Int {
        return 2
    }

    abstract fun getLayoutRes(): Int

    abstract fun getAltLayoutRes(): Int

    // The lowest three flag bits hold the view type, offset by one
    override fun getLayoutType(item: SelectionView.SelectionItem): Int {
        return (item.flags and 7) - 1
    }

    abstract fun createHolder(view: View): ViewHolder

    abstract fun bindView(
        holder: ViewHolder,
        item: SelectionView.SelectionItem,
        position: Int
    )

    /**
     * Every layout given to a holder must contain all four of these views, because the non-null
     * casts throw when an id is missing.
     */
    open class ViewHolder(itemView: View) {
        val itemView: View
        @JvmField
        var item: SelectionView.SelectionItem? = null
        // Stays -1 until getView records the layout type.
        @JvmField
        var position = -1
        @JvmField
        val titleView: TextView
        @JvmField
        val iconView: ImageView
        @JvmField
        val subtitleView: TextView
        @JvmField
        val arrowView: ImageView

        init {
            this.itemView = itemView
            titleView = itemView.findViewById<View>(R.id.zj) as TextView
            iconView = itemView.findViewById<View>(R.id.lw) as ImageView
            subtitleView =
                itemView.findViewById<View>(R.id.y8) as TextView
            arrowView = itemView.findViewById<View>(R.id.en) as ImageView
        }
    }

     /**
      * Used for type 0 rows, and their layout must also contain the check image.
      */
     open class CheckViewHolder(itemView: View) : ViewHolder(
        itemView
    ) {
         val checkView: ImageView

        init {
            checkView = itemView.findViewById<View>(R.id.lo) as ImageView
        }

        fun setChecked(checked: Boolean) {
            // Shows one of two images depending on the checked state.
            checkView.setImageResource(if (checked) R.mipmap.ag else R.mipmap.af)
        }
    }

    companion object
}
