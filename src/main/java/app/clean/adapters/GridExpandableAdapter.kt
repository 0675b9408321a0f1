/*
 * Shows an expandable list whose children are laid out as a grid, where each child row the list
 * asks for is one horizontal BoundItemsLayout holding up to `columns` item bindings. Subclasses
 * supply each group's child list and create and bind the group and item views, while this class
 * turns a group's flat child list into rows. getChildrenCount reports the row count, and
 * getChildView copies one row's slice of children into a shared buffer before binding them. Group
 * views keep their binding in the view tag, so a recycled view is bound again without inflating.
 */
package app.clean.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.LinearLayout
import com.evlavio.clean.app.cusview.BoundItemsLayout
import androidx.databinding.ViewDataBinding as ItemBinding

abstract class GridExpandableAdapter<PARENT, SON, PARENT_BINDING : ItemBinding, SON_BINDING : ItemBinding>(
        private val groups: List<PARENT>,
        private val columns: Int,
        val context: Context) :
        BaseExpandableListAdapter() {

    /**
     * Scratch list shared by every getChildView call for the row being bound, so it is cleared
     * before each fill.
     */
    private val rowBuffer: ArrayList<SON>? = ArrayList(columns)

    protected abstract fun getChildList(groupPosition: Int): List<SON>
    protected abstract fun bindGroupItem(binding: ItemBinding, item: PARENT, isExpanded: Boolean)
    protected abstract fun bindChildItem(binding: SON_BINDING, item: SON, parent: PARENT)

    protected abstract fun createGroupBinding(parent: ViewGroup?): PARENT_BINDING
    protected abstract fun createChildBinding(layout: BoundItemsLayout<ItemBinding>): SON_BINDING

    protected abstract fun createChildLayoutParams(): LinearLayout.LayoutParams

    override fun getChild(groupPosition: Int, childPosition: Int): SON? =
            getChildList(groupPosition)[childPosition]

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?,
                              parent: ViewGroup): View {
        val list = getChildList(groupPosition)

        // A recycled row is assumed to be a BoundItemsLayout built below, already holding one
        // binding per column.
        var layout = convertView as BoundItemsLayout<ItemBinding>?

        val col = columns
        // A new row gets exactly `col` child bindings, added in column order, so layout.items[i]
        // matches column i later.
        if (layout == null) {
            layout = BoundItemsLayout(context)
            layout.visibleCount = col
            layout.orientation = LinearLayout.HORIZONTAL
            val params = createChildLayoutParams()
            for (i in 0 until col) {
                val binding = createChildBinding(layout)
                layout.items.add(i, binding)
                layout.addView(binding.root, params)
            }
        }

        rowBuffer!!.clear()
        // Row childPosition covers flat indices childPosition*col up to childPosition*col+col-1;
        // with 3 columns and 7 children, row 2 takes only index 6, leaving the buffer at size 1.
        for (i in 0 until col) {
            val index = childPosition * col + i
            if (index < list.size) {
                rowBuffer.add(list[index])
            }
        }
        // setItemSize receives how many columns hold data in this row, which is below `col` only
        // in a group's last, partial row.
        layout.setItemSize(rowBuffer.size)
        for (i in 0 until rowBuffer.size) {
            @Suppress("UNCHECKED_CAST")
            val binding = layout.items[i] as SON_BINDING
            val son = rowBuffer[i]
            // Children are bound only when the group position resolves to a group, since getGroup
            // gives null past the end.
            getGroup(groupPosition)?.run {
                bindChildItem(binding, son, this)
            }
        }

        return layout
    }

    /**
     * Rounds up so a partial last row still counts: 7 children in 3 columns gives 2 full rows plus
     * 1, so 3. columns must be above zero, or the division throws.
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        val list = getChildList(groupPosition)
        val excess = list.size % columns > 0
        return list.size / columns + (if (excess) 1 else 0)
    }

    override fun getGroup(groupPosition: Int): PARENT? = if (groups.size > groupPosition) groups[groupPosition] else null
    override fun getGroupCount(): Int {
        return groups.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        val binding: PARENT_BINDING?
        if (view == null) {
            binding = createGroupBinding(parent)
            view = binding.root
            // The binding rides in the tag so the else branch can reuse it when this view comes
            // back as convertView.
            view.tag = binding
        } else {
            @Suppress("UNCHECKED_CAST")
            binding = view.tag as PARENT_BINDING?
        }

        getGroup(groupPosition)?.run {
            binding?.let { bindGroupItem(it, this, isExpanded) }
        }
        return view
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return false
    }

    /**
     * Ids are plain positions, so they do not follow an item when the data changes.
     */
    override fun hasStableIds(): Boolean {
        return false
    }
}
