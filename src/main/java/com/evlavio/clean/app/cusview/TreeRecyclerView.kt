/*
 * Shows a node tree as a flat list. addItem builds nodes under the root, which starts expanded;
 * visibleItems() flattens the expanded part in order; and the attached TreeController reads that
 * list to make rows. Row clicks come back through onItemClick.
 */
package com.evlavio.clean.app.cusview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlavio.clean.app.cusview.SelectionView.SelectionItem

/** A list showing the expanded nodes of a [SelectionItem] tree through a [SelectionView.TreeController]. */
class TreeRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    val root = SelectionItem()
    var maxDepth = 0
    private var treeItemClickListener: SelectionView.OnTreeItemClickListener? = null

    init {
        root.expanded = true
        layoutManager = LinearLayoutManager(context)
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        if (adapter is SelectionView.TreeController) adapter.tree = this
        super.setAdapter(adapter)
    }

    fun setOnTreeItemClickListener(listener: SelectionView.OnTreeItemClickListener?) {
        treeItemClickListener = listener
    }

    fun addItem(data: Any?, parent: SelectionItem, needSelected: Boolean, expand: Boolean): SelectionItem {
        val item = SelectionItem()
        item.data = data
        item.parent = parent
        // The low three bits hold the depth, one more than the parent's, and bit 8 marks
        // needSelected. A child of a depth-1 node with needSelected gets (1+1)|8 = 10.
        item.flags = ((parent.flags and 7) + 1) or (if (needSelected) 8 else 0)
        item.expanded = expand
        parent.children.add(item)
        return item
    }

    fun visibleItems(): List<SelectionItem> {
        val list = ArrayList<SelectionItem>()
        addVisible(root, list)
        return list
    }

    private fun addVisible(node: SelectionItem, list: MutableList<SelectionItem>) {
        if (!node.expanded) return
        for (child in node.children) {
            list.add(child)
            // maxDepth 0 means no limit. With maxDepth 1 only the root's children show, since
            // depth 1 is not below 1.
            if ((child.flags and 7) < maxDepth || maxDepth == 0) addVisible(child, list)
        }
    }

    /**
     * A click on a non-leaf flips its expansion and rebinds all rows; the listener is then called
     * for every click, leaf or not.
     */
    fun onItemClick(item: SelectionItem) {
        if (!item.isLeaf) {
            item.expanded = !item.expanded
            adapter?.notifyDataSetChanged()
        }
        treeItemClickListener?.onTreeItemClick(this, item)
    }
}
