/*
 * Shows a flat list of group and child rows, where tapping a group inserts its children directly
 * below it or removes them, giving an expand/collapse list. The row type picks the layout and
 * binding: type 2 uses the child layout, and every other type uses the group layout. The click
 * listener flips the group's expanded flag, edits the adapter's items list and refreshes the whole
 * list. Binding then reads that flag to choose the background, arrow and divider. The padding
 * values come from dimension resources and are read lazily on first use.
 */
package app.clean.list

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import com.evlavio.clean.lib.utils.ContextHolder
import com.evlavio.clean.mark.R
import bindings.LayoutItemListChildBinding as ChildItemBinding
import bindings.LayoutItemListGroupBinding as GroupItemBinding
import items.ChildItem
import items.GroupItem
import items.ListItem
import app.clean.ui.BaseBindingAdapter
import app.clean.ui.ItemViewHolder

class ExpandableItemAdapter : BaseBindingAdapter<ViewDataBinding, ListItem>(ContextHolder.appContext, mutableListOf()) {
    class ExpandToggleListener constructor(val adapter: ExpandableItemAdapter) : BaseBindingAdapter.ItemClickListener<ListItem, ViewDataBinding> {
        override fun onItemClick(holder: ItemViewHolder, position: Int, item: ListItem) {
            // Type 2 rows are children; any other row is a group that toggles its children
            if ((item as ListItem).type != 2) {
                // The cast assumes that every row whose type is not 2 is a GroupItem.
                item as GroupItem
                val isExpanded = item.expanded
                item.expanded = !isExpanded
                // Children go right after the group, so for a group at position 4 they are
                // inserted starting at 5.
                val startPos = position + 1
                if (isExpanded) {
                    // removeAll drops every list element equal to one of the children, wherever it
                    // sits in the list.
                    adapter.items.removeAll(item.children)
                    // A full refresh also rebinds the tapped group row, so its arrow and
                    // background match the new flag.
                    adapter.notifyDataSetChanged()
                } else {
                    adapter.items.addAll(startPos, item.children)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Resolved once on first access and shared: it is the group top margin and also the child top
     * padding.
     */
    val topPadding: Lazy<Int> = lazy {
        ContextHolder.appContext.resources.getDimensionPixelSize(R.dimen.item_vertical_padding)
    }

    val bottomPadding: Lazy<Int> = lazy {
        context.resources.getDimensionPixelSize(R.dimen.item_bottom_padding)
    }

    init {
        // Registered at construction, so taps toggle groups without any setup by the caller.
        itemClickListener = ExpandToggleListener(this)
    }

    override fun bindItem(dataBinding: ViewDataBinding,
                          item: ListItem, holder: ItemViewHolder, position: Int) {
        if (item.type == 2) {
            bindChild(dataBinding as ChildItemBinding, item as ChildItem)
        } else {
            bindGroup(dataBinding as GroupItemBinding, item as GroupItem)
        }
    }

    private fun bindGroup(dataBinding: GroupItemBinding, item: GroupItem) {
        with(dataBinding) {
            val layoutParams = root.layoutParams as ViewGroup.MarginLayoutParams
            // Groups marked isDangerousGroup get no top margin, while all other groups get
            // topPadding.
            layoutParams.topMargin = if (item.isDangerousGroup) 0 else topPadding.value
            val icon: Int
            val bgColor: Int
            if (item.expanded) {
                bgColor = R.drawable.bg_item_group_expanded
                icon = R.mipmap.arrow_up
            } else {
                bgColor = R.drawable.bg_item_group
                icon = R.mipmap.arrow_down
            }
            root.setBackgroundResource(bgColor)
            this.icon.setImageResource(icon)
            // The divider under a group shows only while its children are listed.
            divider.isVisible = item.expanded
            val textColor = if (item.isDangerousGroup) R.color.text_blue else R.color.white
            val color = context.getColor(textColor)
            title.setTextColor(color)
            count.setTextColor(color)

            title.text = item.title
            count.text = item.children.size.toString()
        }
    }

    private fun bindChild(dataBinding: ChildItemBinding, item: ChildItem) {
        with(dataBinding) {
            title.text = item.label
            subtitle.text = item.description
            subtitle.isVisible = item.description.isNotEmpty()
            // A child with position 3 is treated as the end of its group: it gets no divider,
            // extra bottom padding and the end background.
            divider.isVisible = item.position != 3

            val p = root
            val left = p.paddingLeft
            val right = p.paddingRight
            val top = topPadding.value
            val bottom: Int
            val bgColor: Int
            if (item.position == 3) {
                bottom = bottomPadding.value
                bgColor = R.drawable.bg_item_child_end
            } else {
                bottom = 0
                bgColor = R.drawable.bg_item_child
            }
            // Horizontal padding is kept, and vertical padding is set on every bind so that
            // recycled views don't keep values from a previous row.
            p.setPadding(left, top, right, bottom)
            p.setBackgroundResource(bgColor)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The item's own type becomes the view type that getLayoutId receives.
        return items[position].type
    }

    override fun getLayoutId(viewType: Int): Int {
        return if (viewType == 2) R.layout.item_list_child else R.layout.item_list_group
    }
}
