/*
 * Feeds the inner thumbnail strip of one category row. It shows at most four photos. When the
 * category's totalCount is above four, the fourth cell also shows how many photos are not
 * displayed. totalCount comes from the category, not from the list size, so the number can go past
 * the photos actually bound.
 */
package app.clean.adapters

import android.content.Context
import android.view.View
import android.widget.TextView
import app.clean.ui.BaseBindingAdapter
import app.clean.ui.ItemViewHolder
import bindings.PhotoItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarItemInfo
import com.evlavio.clean.mark.R
import java.util.concurrent.CopyOnWriteArrayList

internal class PhotoItemAdapter(
    dataList: CopyOnWriteArrayList<PhotoSimilarItemInfo>?,
    private val totalCount: Int,
    context: Context?
) : BaseBindingAdapter<PhotoItemBinding, PhotoSimilarItemInfo>(context!!, dataList) {
    // At most four thumbnails are shown per category
    override fun getItemCount(): Int {
        // Example: a list of 10 gives 4 cells and a list of 2 gives 2, so position 3 is the last
        // position ever bound.
        return Math.min(items.size, 4)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.hd
    }

    public override fun bindItem(
        item: PhotoItemBinding,
        itemData: PhotoSimilarItemInfo,
        vh: ItemViewHolder,
        position: Int
    ) {
        if (itemData != null) {
            val countTv: TextView = item.tvMoreCount
            // Example: totalCount 9 shows "5" on the fourth cell, while a totalCount of 4 or less
            // hides the label in every cell.
            if (position == 3 && totalCount > 4) {
                // Visibility is set in both branches because cells are recycled, so a label shown
                // at position 3 cannot stay on another cell. Checking first skips needless
                // changes.
                if (countTv.visibility != View.VISIBLE) {
                    countTv.visibility = View.VISIBLE
                }
                countTv.text = "" + (totalCount - 4)
            } else {
                if (countTv.visibility != View.GONE) {
                    countTv.visibility = View.GONE
                }
            }
            // Unlike the thumbnail adapters, no placeholder is set, so the cell stays blank until
            // the image loads.
            Glide.with(context)
                .load(itemData.imagePath)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .centerCrop()
                .into(item.ivPhoto)
        }
    }
}
