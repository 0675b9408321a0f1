/*
 * Shows one thumbnail per RecordEntity, using layout d3. Each image is loaded from the entity's
 * path into ivThumb with Glide, with R.mipmap.bo as the placeholder.
 */
package app.clean.adapters

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import app.clean.ui.BaseBindingAdapter
import app.clean.ui.ItemViewHolder
import bindings.PhotoThumbBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.evlavio.clean.mark.R
import entity.RecordEntity

/**
 * The untyped list is treated as RecordEntity only through an unchecked cast, so callers must pass
 * RecordEntity elements or nulls.
 */
internal class PhotoGroupThumbAdapter(context: Context?, dataList: MutableList<*>?) :
    BaseBindingAdapter<PhotoThumbBinding, RecordEntity?>(context!!, dataList as MutableList<RecordEntity?>?) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.d3
    }

    public override fun bindItem(
        item: PhotoThumbBinding,
        itemData: RecordEntity?,
        vh: ItemViewHolder,
        position: Int
    ) {
        // Null entries bind nothing.
        if (itemData != null) {
            // No crop is requested here, so the image is scaled however ivThumb is set up.
            Glide.with(context)
                .load(itemData.path)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(ResourcesCompat.getDrawable(context.resources, R.mipmap.bo, null))
                .into(item.ivThumb)
        }
    }
}
