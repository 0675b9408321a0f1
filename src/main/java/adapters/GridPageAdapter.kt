package adapters

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import app.clean.AppInfo

/** One page of a share-target grid: the four targets of [page], each its icon over its name. */
class GridPageAdapter(private val items: List<AppInfo>, private val page: Int) : BaseAdapter() {

    override fun getCount(): Int = minOf(PAGE_SIZE, items.size - page * PAGE_SIZE)

    override fun getItem(position: Int): AppInfo = items[page * PAGE_SIZE + position]

    override fun getItemId(position: Int): Long = (page * PAGE_SIZE + position).toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView as? TextView ?: TextView(parent.context).apply { gravity = Gravity.CENTER_HORIZONTAL }
        val item = getItem(position)
        // The share target keeps its display name in packageName and its package in label
        view.text = item.packageName
        view.setCompoundDrawablesWithIntrinsicBounds(null, item.icon, null, null)
        return view
    }

    companion object {
        const val PAGE_SIZE = 4
    }
}
