/*
 * Shows one flat list in which String entries act as section headers, and every following
 * ScannedItem up to the next String belongs to that section. View type 1 inflates a header layout
 * whose root is used directly as a TextView. Type 2 inflates an item row and, for ScannedApp
 * entries, shows extra detail with the virus type coloured. removeItem drops a section's header
 * together with its last item, using findSectionItemIndex to learn whether anything remains.
 */
package app.clean.adapters

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.scan.callbacks.ScanItemListener
import com.evlavio.clean.app.fc.model.data.fc11.ScannedApp
import com.evlavio.clean.app.fc.model.data.fc11.ScannedItem
import com.evlavio.clean.lib.utils.ContextHolder
import com.evlavio.clean.mark.R
import java.util.LinkedList

class MixedListAdapter constructor(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Order matters: each ScannedItem belongs to the nearest String before it.
     */
    val items: LinkedList<Any?>? = LinkedList()
    var scanItemListener: ScanItemListener? = null

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(LayoutInflater.from(context).inflate(if (i == 1) R.layout.dg else R.layout.df, viewGroup, false))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val viewHolder2 = viewHolder as ItemViewHolder
        if (getItemViewType(i) == 1) {
            val str = items!![i] as String
            (viewHolder2.itemView as TextView).text = str
            return
        }
        val scannedItem2 = items!![i] as ScannedItem
        val imageView = viewHolder2.itemView.findViewById<ImageView>(R.id.lt)!!
        val textView2 = viewHolder2.itemView.findViewById<TextView>(R.id.yo)!!
        val textView3 = viewHolder2.itemView.findViewById<TextView>(R.id.yn)!!
        if (scannedItem2.icon != null) {
            imageView.setImageDrawable(scannedItem2.icon)
        } else {
            imageView.setImageResource(R.mipmap.c5)
        }
        textView2.text = scannedItem2.title
        textView3.text = scannedItem2.detail
        if (scannedItem2 is ScannedApp) {
            viewHolder2.itemView.findViewById<View>(R.id.s3)!!.visibility = View.VISIBLE
            viewHolder2.itemView.findViewById<TextView>(R.id.s4)!!.setText(R.string.qb)
            val textView4 = viewHolder2.itemView.findViewById<TextView>(R.id.s5)!!
            textView4.text = scannedItem2.description
            // For apps the detail line is replaced by a formatted string holding virusType and
            // path.
            val string = ContextHolder.getAppContext().getString(R.string.ji, scannedItem2.virusType, scannedItem2.path)
            val indexOf = string.indexOf(scannedItem2.virusType)
            // Only the first occurrence is coloured: if virusType has 6 characters starting at
            // index 10, the span covers 10 up to 16.
            if (indexOf >= 0) {
                val color = ContextCompat.getColor(ContextHolder.appContext, R.color.ce)
                val length = scannedItem2.virusType.length + indexOf
                val spannableStringBuilder = SpannableStringBuilder(string)
                spannableStringBuilder.setSpan(ForegroundColorSpan(color), indexOf, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                textView3.text = spannableStringBuilder
            } else {
                textView3.text = string
            }
        }
        // Both listeners are attached to every item row, with action codes 0 and 1, not only to
        // ScannedApp rows.
        viewHolder2.itemView.findViewById<View>(R.id.s3)!!.setOnClickListener(
            ZoomTool(this, scannedItem2, i, 0))
        viewHolder2.itemView.findViewById<View>(R.id.s4)!!.setOnClickListener(
            ZoomTool(this, scannedItem2, i, 1))
    }

    override fun getItemViewType(i: Int): Int {
        return if (items!![i] is String) 1 else 2
    }

    // Returns the index just past the items of the given section, or -1 if the section has no items left
    fun findSectionItemIndex(str: String): Int {
        val items = this.items!!
        // For [A, x, y, B], section A starts the scan at 1, skips x and y and returns 3; with A
        // directly followed by B it returns -1. A missing header makes indexOf give -1, so the
        // scan starts at 0.
        var indexOf = items.indexOf(str) + 1
        if (indexOf < items.size && items[indexOf] !is String) {
            while (indexOf < items.size && items[indexOf] !is String) {
                indexOf++
            }
            return indexOf
        }
        return -1
    }

    fun removeItem(str: String, scannedItem: ScannedItem) {
        val items = this.items!!
        val indexOf = items.indexOf(scannedItem)
        if (indexOf != -1) {
            items.remove(scannedItem)
            val findSectionItemIndex = findSectionItemIndex(str)
            if (findSectionItemIndex != -1) {
                // The section still has items, so only this row goes and every later row is
                // rebound for its new position.
                notifyItemRemoved(indexOf)
                val size = items.size - indexOf
                notifyItemRangeChanged(indexOf, size)
                return
            }
            // The section is now empty, so its header, taken to sit just before the removed item,
            // goes too; for [A, x, B], removing x from A leaves [B] and reports two rows removed
            // from index 0.
            items.remove(str)
            notifyItemRangeRemoved(indexOf - 1, 2)
            val size2 = items.size - indexOf - 1
            notifyItemRangeChanged(indexOf, size2)
        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    companion object

    inner class ItemViewHolder constructor(view: View?) : RecyclerView.ViewHolder(view!!)
}
