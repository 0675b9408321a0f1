/*
 * Shows one row per similar-photo category. Each row gets a title picked from the category's
 * similarity type, its total size formatted by FormatUtils.formatTrashSize, and an inner
 * RecyclerView of thumbnails fed by PhotoItemAdapter. A tap on the "more" area builds a
 * DispatchClickListener with code 3, this adapter and the category. One SpacingItemDecoration
 * instance is shared by the inner lists of all rows.
 */
package app.clean.adapters

import android.content.Context
import app.clean.ui.BaseBindingAdapter
import app.clean.ui.DispatchClickListener
import app.clean.ui.ItemViewHolder
import bindings.PhotoCategoryBinding
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarCategory
import com.qihoo.cleandroid.sdk.utils.FormatUtils
import com.evlavio.clean.app.fc.ui.adapter.PhotoClearLayoutManager
import com.evlavio.clean.mark.R
import java.util.ArrayList

class PhotoCategoryAdapter(
    context: Context?,
    val label: String,
    dataList: ArrayList<PhotoSimilarCategory>?
) :
    BaseBindingAdapter<PhotoCategoryBinding, PhotoSimilarCategory>(context!!, dataList) {

    /**
     * This single instance is shared by every row's inner list, and the count check when binding
     * keeps a recycled row from getting it twice.
     */
    private val itemDeco: SpacingItemDecoration = SpacingItemDecoration(context!!)

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.dp
    }

    override fun bindItem(
        item: PhotoCategoryBinding,
        category: PhotoSimilarCategory,
        vh: ItemViewHolder,
        position: Int
    ) {
        if (category != null) {
            // Any similarity type not listed here falls back to R.string.o8.
            val labelRes = when (category.similarType) {
                IPhotoSimilar.EnumPhotoSimilarType.BEAUTIFY_PHOTO -> R.string.o3
                IPhotoSimilar.EnumPhotoSimilarType.BLUR -> R.string.o4
                IPhotoSimilar.EnumPhotoSimilarType.CONTINUOUS_SHOOTING -> R.string.o5
                IPhotoSimilar.EnumPhotoSimilarType.DARK_BRIGHT -> R.string.o6
                IPhotoSimilar.EnumPhotoSimilarType.MORE_SHOOTING -> R.string.o7
                IPhotoSimilar.EnumPhotoSimilarType.SNAPSHOT -> R.string.o_
                IPhotoSimilar.EnumPhotoSimilarType.SIMPLE -> R.string.o9
                else -> R.string.o8
            }

            item.tvTitle.setText(labelRes)
            item.tvSize.text =FormatUtils.formatTrashSize(category.totalSize)


            val items = category.singleList
            // A new layout manager and a new inner adapter are set on each bind, so a recycled row
            // never keeps thumbnails from the category it showed before.
            val layoutManager = PhotoClearLayoutManager()
            item.rvPhotos.setLayoutManager(layoutManager)
            if (item.rvPhotos.itemDecorationCount == 0) {
                item
                    .rvPhotos
                    .addItemDecoration(itemDeco)
            }
            // category.count is passed apart from the list, so PhotoItemAdapter can show how many
            // photos lie beyond its four thumbnails.
            item.rvPhotos.setAdapter(PhotoItemAdapter(items, category.count, context))
            item.layoutMore.setOnClickListener(DispatchClickListener(3, this, category))
        }
    }
}
