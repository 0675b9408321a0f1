/*
 * Shows similar-photo groups as an expandable grid. Each PhotoSimilarGroupInfo is a header, and
 * its mItemList entries are children laid out in columns by GridExpandableAdapter. When the type
 * is MORE_SHOOTING, construction moves each group's best shot to the front. Three types (beautify,
 * more shooting and continuous shooting) get 105dp cells with 4dp margins and a date in the
 * header; the others get 84dp cells with 2dp margins and no date. Children load their photo with
 * Glide and mirror isSelected. Checkbox changes go to SelectionChangeListener mode 0, which
 * changes selection through similarSource, and photo taps go to DispatchClickListener with code 4.
 */
package app.clean.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import app.clean.ui.DispatchClickListener
import androidx.databinding.ViewDataBinding as ItemBinding
import bindings.PhotoGroupChildBinding
import bindings.PhotoGroupHeaderBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar.EnumPhotoSimilarType
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarGroupInfo
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarItemInfo
import com.evlavio.clean.app.cusview.BoundItemsLayout
import com.evlavio.clean.app.tool.DateFormatter
import com.evlavio.clean.lib.utils.DpUtils
import com.evlavio.clean.mark.R
import java.util.Collections

internal class PhotoGroupAdapter(
    context: Context?, data: List<PhotoSimilarGroupInfo>, columns: Int,
    val similarSource: IPhotoSimilar, private val photoType: EnumPhotoSimilarType, val keyword: String
) :
    GridExpandableAdapter<PhotoSimilarGroupInfo, PhotoSimilarItemInfo, ItemBinding, ItemBinding>(data, columns, context!!) {

    init {
        // Move the best shot of each group to the front
        if (photoType == EnumPhotoSimilarType.MORE_SHOOTING) {
            val size = data.size
            for (i in 0 until size) {
                // The list is reordered in place, so the caller's group data changes too, not only
                // what this adapter shows.
                val groupList: MutableList<PhotoSimilarItemInfo> = data[i].mItemList
                var index = 0
                val n = groupList.size
                // The scan stops at the first item marked isBest; if no item is marked, index ends
                // equal to n.
                while (index < n) {
                    if (groupList[index].isBest) {
                        break
                    }
                    index++
                }
                // With no best item, index is reset to the front so the group keeps its order.
                if (index >= n) {
                    index = FIRST_INDEX
                }
                // Example: [a, b, c] with c best gives index 2, and the swap yields [c, b, a];
                // only the first and best items trade places. An empty group leaves index 0 and is
                // skipped.
                if (index != FIRST_INDEX) {
                    Collections.swap(groupList, index, FIRST_INDEX)
                }
            }
        }
    }

    override fun createChildBinding(parent: BoundItemsLayout<ItemBinding>): ItemBinding {
        return PhotoGroupChildBinding.inflate(
            LayoutInflater.from(context),
            parent, false
        )
    }

    override fun createGroupBinding(parent: ViewGroup?): ItemBinding {
        return PhotoGroupHeaderBinding.inflate(
            LayoutInflater
                .from(context), parent, false
        )
    }

    /**
     * Width 0 with weight 1 splits each grid row equally among the columns.
     */
    override fun createChildLayoutParams(): LinearLayout.LayoutParams {
        val margin: Int
        var layoutParams: LinearLayout.LayoutParams? = null
        if (photoType == EnumPhotoSimilarType.BEAUTIFY_PHOTO || photoType == EnumPhotoSimilarType.MORE_SHOOTING ||
            photoType == EnumPhotoSimilarType.CONTINUOUS_SHOOTING
        ) {
            layoutParams = LinearLayout.LayoutParams(
                0,
                DpUtils.dp2px(105f)
            )
            margin = DpUtils.dip2px(context, 4f)
        } else {
            layoutParams = LinearLayout.LayoutParams(
                0,
                DpUtils.dp2px(84f)
            )
            margin = DpUtils.dip2px(context, 2f)
        }
        // Equal margins on all four sides put 8dp between neighbouring cells in the taller layout
        // and 4dp in the shorter one.
        layoutParams.weight = 1.0f
        layoutParams.leftMargin = margin
        layoutParams.rightMargin = margin
        layoutParams.bottomMargin = margin
        layoutParams.topMargin = margin
        return layoutParams
    }

    /**
     * A null group yields an empty list. Otherwise the group's own mItemList is returned, which is
     * the list reordered during construction.
     */
    override fun getChildList(groupPosition: Int): List<PhotoSimilarItemInfo> {
        val group = getGroup(groupPosition) as PhotoSimilarGroupInfo?
        val itemList: List<PhotoSimilarItemInfo>
        if (group != null) {
            itemList = group.mItemList!!
        } else {
            itemList = ArrayList()
        }
        return itemList
    }

    override fun bindGroupItem(binding: ItemBinding, data: PhotoSimilarGroupInfo, expand: Boolean) {
        val groupBinding = binding as PhotoGroupHeaderBinding
        val tvFilterCount = groupBinding.tvTime
        if (photoType == EnumPhotoSimilarType.BEAUTIFY_PHOTO
            || photoType == EnumPhotoSimilarType.MORE_SHOOTING
            || photoType == EnumPhotoSimilarType.CONTINUOUS_SHOOTING
        ) {
            // time is multiplied by 1000, so it is read as seconds and turned into milliseconds
            // for the formatter; for example, 1,700 becomes 1,700,000.
            val time = data.time * 1000
            tvFilterCount.text = DateFormatter.formatDate(time)
        } else {
            tvFilterCount.visibility = View.GONE
        }
    }

    public override fun bindChildItem(binding: ItemBinding, data: PhotoSimilarItemInfo, host: PhotoSimilarGroupInfo) {
        val childBinding = binding as PhotoGroupChildBinding
        if (data != null) {
            val isSelected = data.isSelected
            val cb: CompoundButton = childBinding.cbSelect
            // Setting isChecked here can fire a listener left from an earlier bind of this
            // recycled view. SelectionChangeListener acts only when the button is pressed, so this
            // change made in code does not alter selection.
            cb.isChecked = isSelected
            var checkBoxVisibility = View.GONE
            if (data.isSelected) {
                checkBoxVisibility = View.VISIBLE
            }
            childBinding.ivSelected.visibility = checkBoxVisibility
            var tvBestLabelVisible = View.GONE
            // The best badge needs both conditions on the item itself: its own similarType is
            // MORE_SHOOTING and it is marked isBest.
            if (data.similarType == EnumPhotoSimilarType.MORE_SHOOTING && data.isBest) {
                tvBestLabelVisible = View.VISIBLE
            }
            childBinding.tvBest.visibility = tvBestLabelVisible
            // DiskCacheStrategy.DATA caches the original source data, R.mipmap.bo shows until the
            // image loads, and centerCrop fills the fixed-size cell.
            Glide.with(context)
                .load(data.imagePath)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(ResourcesCompat.getDrawable(context.resources, R.mipmap.bo, null))
                .centerCrop()
                .into(childBinding.ivPhoto)

            // 选择监听
            cb.setOnCheckedChangeListener(SelectionChangeListener(0, data, this))


            // Photo taps are handed to DispatchClickListener with code 4, this adapter and the
            // tapped item.
            childBinding.ivPhoto.setOnClickListener(
                DispatchClickListener(4, this, data)
            )
        }
    }

    companion object {


        /**
         * This is the slot the best shot is swapped into, and the value the search falls back to
         * when no item is best.
         */
        private val FIRST_INDEX: Int = 0
    }
}
