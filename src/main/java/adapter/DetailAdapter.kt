/*
 * Shows Descriptor rows in two shapes: HeaderItem rows as one title line, and DeviceKey rows as a
 * label line and a value line. getItemViewType picks the shape, onCreateViewHolder inflates the
 * matching platform layout, and onBindViewHolder fills it by checking the item's type again.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.device.model.Descriptor
import app.device.model.DeviceKey
import app.device.model.HeaderItem

/** The device details: section titles and named values. */
class DetailAdapter(private val context: Context, private var items: List<Descriptor>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaces the list and redraws every row; the list passed in is held as is.
     */
    fun setItems(list: List<Descriptor>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * 0 for headers and 1 for everything else; onCreateViewHolder maps these to the one-line and
     * two-line layouts.
     */
    override fun getItemViewType(position: Int): Int = if (items[position] is HeaderItem) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == 0) android.R.layout.simple_list_item_1 else android.R.layout.simple_list_item_2
        return object : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val title = holder.itemView.findViewById<TextView>(android.R.id.text1)!!
        when (val item = items[position]) {
            is HeaderItem -> title.setText(item.titleRes)
            is DeviceKey -> {
                title.text = item.label
                // text2 exists only in the two-line layout, which view type 1 gives every
                // DeviceKey.
                holder.itemView.findViewById<TextView>(android.R.id.text2)!!.text = item.value
            }
        }
    }
}
