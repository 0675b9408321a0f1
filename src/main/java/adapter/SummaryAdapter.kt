/*
 * Shows each DeviceInfo's name as one line of the platform simple_list_item_1 layout, with a
 * single view type. setItems swaps in a new list and redraws all rows.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.device.model.DeviceInfo

/** The device name on top of the device info list. */
class SummaryAdapter(private val context: Context, private var items: List<DeviceInfo>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun setItems(list: List<DeviceInfo>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false)
        ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders have no fields, so each bind looks up text1 again in the row view.
        holder.itemView.findViewById<TextView>(android.R.id.text1)!!.text = items[position].name
    }
}
