/*
 * Supplies one page of at most four app entries to a list or grid widget. The constructor copies
 * that page's slice out of the full list into items, and getView draws each entry's package name
 * and icon into a row. The inflater is made from the parent's context for the first new row and
 * kept for later rows.
 */
package app.clean.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import app.clean.AppInfo
import com.evlavio.clean.mark.R
import java.util.ArrayList

class AlbumAdapter(albums: ArrayList<AppInfo>, page: Int) :
    BaseAdapter() {

    @JvmField
    var inflater: LayoutInflater? = null
    @JvmField
    val items: ArrayList<AppInfo> = ArrayList()

    init {
        // Each page holds up to four entries
        var packages = albums
        // Page 2 starts at index 8 and takes indices 8 to 11. A page past the end of the list
        // leaves items empty, so getCount returns 0.
        val basePage = page * 4;
        var itemin = basePage;
        while (itemin < packages.size && itemin < (basePage + 4)) {
            items.add(packages[itemin]);
            itemin++;
        }

    }

    override fun getView(pos: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val item = items[pos]
        val holder: ViewHolder

        // With no row to recycle, a new row is inflated and its two views are looked up once into
        // a holder stored as the tag. A recycled row reuses that holder.
        if (convertView == null) {
            if (inflater == null) {
                inflater = LayoutInflater.from(parent.context)
            }
            view = inflater!!.inflate(R.layout.cm, null)
            holder = ViewHolder()
            holder.titleView = view.findViewById(R.id.bx)
            holder.iconView = view.findViewById(R.id.bw)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as ViewHolder
        }

        val pkg: String? = item.packageName
        holder.titleView!!.setText(pkg)
        var d = item.icon
        holder.iconView!!.setImageDrawable(d)
        holder.iconView!!.setPadding(0, 0, 0, 0)
        return view
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return 0L
    }

    inner class ViewHolder {
        @JvmField
        var titleView: TextView? = null
        @JvmField
        var iconView: ImageView? = null
    }
}
