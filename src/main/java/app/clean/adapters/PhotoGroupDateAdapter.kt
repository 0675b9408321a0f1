/*
 * Renders one date row per similar-photo group, showing the group's time as a formatted date plus
 * a divider whose visibility is fixed for the whole adapter.
 */
package app.clean.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import bindings.PhotoDateBinding
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarGroupInfo
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.tool.BaseListAdapter
import com.evlavio.clean.app.tool.BindingViewHolder
import com.evlavio.clean.mark.R
import java.text.SimpleDateFormat
import java.util.Locale

class PhotoGroupDateAdapter(val showFooter: Boolean) : BaseListAdapter<PhotoSimilarGroupInfo>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BindingViewHolder<*>
        val item = items[position]
        // A time of 0 means no date, so the text is hidden; the other branch sets VISIBLE again
        // because a recycled holder may still be GONE from an earlier row.
        if (item.time == 0L) {
            (holder.binding as PhotoDateBinding).dateText.visibility = View.GONE
        } else {
            val binding = holder.binding as PhotoDateBinding
            binding.dateText.visibility = View.VISIBLE
            val format = SimpleDateFormat(StringDecoder.decode("", ""), Locale.CHINA)
            // time is read as seconds and scaled to milliseconds, which is how the formatter
            // treats a number.
            val txt = format.format(item.time * 1000)
            binding.dateText.text = txt
        }
        (holder.binding as PhotoDateBinding).divider.visibility = if (showFooter) View.VISIBLE else View.GONE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<PhotoDateBinding>(LayoutInflater.from(parent.context), R.layout.cz, parent, false)
        return BindingViewHolder<PhotoDateBinding>(binding)
    }
}
