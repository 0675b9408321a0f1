/*
 * Shows one thumbnail per similar-photo item, using layout d3. Each image is loaded from the
 * item's imagePath into ivThumb with Glide, with R.mipmap.bo as the placeholder. It mirrors
 * PhotoGroupThumbAdapter, but for PhotoSimilarItemInfo instead of RecordEntity.
 */
package app.clean.adapters

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import app.clean.ui.BaseBindingAdapter
import app.clean.ui.ItemViewHolder
import bindings.PhotoThumbBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarItemInfo
import com.evlavio.clean.mark.R
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Elements are typed as PhotoSimilarItemInfo only through an unchecked cast of the untyped list,
 * so callers must pass such items or nulls.
 */
internal class PhotoThumbAdapter(context: Context?, dataList: CopyOnWriteArrayList<*>?) :
    BaseBindingAdapter<PhotoThumbBinding, PhotoSimilarItemInfo?>(context!!, dataList as MutableList<PhotoSimilarItemInfo?>?) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.d3
    }

    public override fun bindItem(
        item: PhotoThumbBinding,
         itemData: PhotoSimilarItemInfo?,
        vh: ItemViewHolder,
        position: Int
    ) {
        // Null entries bind nothing.
        if (itemData != null) {
            Glide.with(context)
                .load(itemData.imagePath)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(ResourcesCompat.getDrawable(context.resources, R.mipmap.bo, null))
                .into(item.ivThumb)
        }
    }
}
