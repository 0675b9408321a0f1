/*
 * Shows PhotoCompressImageGroupInfo groups as expandable sections of ImageInfo thumbnails. The
 * header swaps its arrow, divider line and background by the expanded flag, and shows the group
 * name, image count and a select-all label taken from allSelected. Child cells show a checkbox,
 * mask and thumbnail. Checkbox changes go to ImageCheckListener, which notifies selectionListener
 * only for pressed buttons. Header select clicks go to PhotoVideoClickListener with code 1, and
 * thumbnail clicks go to DispatchClickListener with code 7. getChildView adds a background and
 * horizontal padding around each cell built by the base class.
 */
package app.clean.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import com.applovin.impl.PhotoVideoClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.qihoo.cleandroid.sdk.mobilesmart.entry.ImageInfo
import com.qihoo.cleandroid.sdk.photocompress.entry.PhotoCompressImageGroupInfo
import app.clean.ui.DispatchClickListener
import com.evlavio.clean.app.cusview.BoundItemsLayout
import com.evlavio.clean.lib.utils.DpUtils
import com.evlavio.clean.mark.R
import databinding.PhotoGroupItemBinding
import databinding.PhotoItemBinding
import androidx.databinding.ViewDataBinding as ItemBinding
import java.util.ArrayList

class PhotoCompressGroupAdapter(
    list: List<*>?,
    context: Context?
) : GridExpandableAdapter<PhotoCompressImageGroupInfo, ImageInfo, ItemBinding, ItemBinding>(list!! as List<PhotoCompressImageGroupInfo>, 3, context!!) {
    /**
     * Null by default. ImageCheckListener skips the callback while it is null but still updates
     * the mask.
     */
    var selectionListener: SelectionListener? = null

    override fun bindGroupItem(binding: ItemBinding, data: PhotoCompressImageGroupInfo, isExpanded: Boolean) {
        // 绑定组项
        val groupBinding = binding as PhotoGroupItemBinding
        val imageGroup = data as PhotoCompressImageGroupInfo

        // 设置展开/收缩状态
        val progressImageView = groupBinding.arrowImage
        val view = groupBinding.expandedLine

        val resId: Int
        // Expanded headers show the divider line and the gx background; collapsed ones remove the
        // line with GONE and use gv.
        if (isExpanded) {
            progressImageView.setImageResource(R.mipmap.ag)
            view.setBackgroundResource(R.color.un)
            view.setVisibility(View.VISIBLE)
            resId = R.drawable.gx
        } else {
            progressImageView.setImageResource(R.mipmap.af)
            view.setBackgroundResource(R.color.d_)
            view.setVisibility(View.GONE)
            resId = R.drawable.gv
        }

        groupBinding.headerLayout.setBackgroundResource(resId)

        // 设置组名
        groupBinding.nameText.setText(imageGroup.mName)

        // 设置图片数量
        val imageCount = "(" + imageGroup.mImageList.size + ")"
        groupBinding.countText.setText(imageCount)

        // 设置全选/取消全选按钮状态
        val isAllSelected: Boolean = allSelected(imageGroup)
        val selectString =
            if (isAllSelected) R.string.jo else R.string.k_
        val selectButton = groupBinding.selectAllText
        selectButton.setText(selectString)

        // 设置选择按钮点击事件
        selectButton.setOnClickListener(PhotoVideoClickListener(1, this,
            imageGroup, groupBinding))
    }

    override fun bindChildItem(binding: ItemBinding, data: ImageInfo, parent: PhotoCompressImageGroupInfo) {
        // 绑定子项
        val childBinding = binding as PhotoItemBinding
        val imageInfo = data as ImageInfo?
        val imageGroup = parent as PhotoCompressImageGroupInfo
        // A null image returns before binding, leaving the cell's previous content.
        if (imageInfo == null) return

        // 设置选择状态
        val isSelected = imageInfo.isSelected
        val checkBox = childBinding.checkBox
        checkBox.setChecked(isSelected)

        // 根据选择状态显示或隐藏遮罩层
        val visibility = if (imageInfo.isSelected) View.VISIBLE else View.GONE
        childBinding.selectedMask.setVisibility(visibility)

        // 使用Glide加载缩略图
        val context1 = context
        // Decoding targets 52 dp square (104 px at density 2) before centerCrop.
        // DiskCacheStrategy.ALL keeps both source and transformed data, and IMMEDIATE priority
        // puts these loads ahead of normal ones.
        Glide.with(context1)
            .load(imageInfo.mPath)
            .priority(Priority.IMMEDIATE)
            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
            .override(DpUtils.dpToPx(52.0F), DpUtils.dpToPx(52.0F))
            .centerCrop()
            .placeholder(ResourcesCompat.getDrawable(context1.getResources(), R.mipmap.bo, null))
            .into(childBinding.thumbnail)

        // 设置复选框状态改变监听器
        checkBox.setOnCheckedChangeListener(ImageCheckListener(this, imageInfo, imageGroup, childBinding))

        // 设置点击事件
        val clickListener = DispatchClickListener(7, this, imageInfo)
        childBinding.clickArea.setOnClickListener(clickListener)
    }

    override fun createGroupBinding(parent: ViewGroup?): ItemBinding {
        // 创建组视图绑定
        val layoutInflater = LayoutInflater.from(this.context)
        return DataBindingUtil.inflate<PhotoGroupItemBinding>(layoutInflater, R.layout.cy, parent, false, null)
    }

    override fun createChildBinding(parent: BoundItemsLayout<ItemBinding>): ItemBinding {
        // 创建子项视图绑定
        val layoutInflater = LayoutInflater.from(this.context)
        return DataBindingUtil.inflate<PhotoItemBinding>(layoutInflater, R.layout.cf, parent, false, null)
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // 获取子项视图
        val childView = super.getChildView(groupPosition, childPosition, isLastChild, convertView, parent)

        // 设置背景
        val bgResId = if (isLastChild) R.drawable.gu else R.color.un
        // The last child row gets the gu drawable and other rows get the plain un color.
        childView.setBackgroundResource(bgResId)

        // 设置内边距
        val dpToPx = DpUtils.dp2px(context, 12.0F)
        // 12 dp of left and right padding, for example 24 px at density 2, with none at the top or
        // bottom.
        childView.setPadding(dpToPx, 0, dpToPx, 0)
        return childView
    }

    interface SelectionListener {
        fun onImageSelected(
            image: ImageInfo?,
            group: PhotoCompressImageGroupInfo?
        )

        fun onSelectedChanged(group: PhotoCompressImageGroupInfo?)
    }

    /**
     * A missing group yields an empty list. A present group with a null image list throws on the
     * force-unwrap.
     */
    override fun getChildList(groupPosition: Int): List<ImageInfo> {
        // 获取子项列表
        val group = getGroup(groupPosition) as PhotoCompressImageGroupInfo?
        val list = if (group != null) group.mImageList!! else ArrayList<ImageInfo>()
        return list
    }

    /**
     * Same sizing as the GroupListAdapter cells: equal-weight cells that are 105 dp high with 4 dp
     * margins.
     */
    override fun createChildLayoutParams(): LinearLayout.LayoutParams {
        // 创建子项布局参数
        val layoutParams = LinearLayout.LayoutParams(0, DpUtils.dpToPx(105.0F))
        val margin = DpUtils.dp2px(context, 4.0F)

        layoutParams.weight = 1.0F
        layoutParams.leftMargin = margin
        layoutParams.rightMargin = margin
        layoutParams.bottomMargin = margin
        layoutParams.topMargin = margin
        return layoutParams
    }

    companion object {
        @JvmStatic
        fun allSelected(group: PhotoCompressImageGroupInfo): Boolean {
            // 判断是否全部选中
            val unProccessedCount =
                group.mImageList.stream().filter { info: ImageInfo -> !info.isCompressed && info.isSelected }
                    .count().toInt()
            val compressedCount =
                group.mImageList.stream().filter { obj: ImageInfo -> obj.isCompressed }.count().toInt()

            // Compressed images count whether selected or not, and uncompressed ones count only
            // when selected. With 5 images, 2 compressed and 2 of the other 3 selected, 2 + 2 = 4
            // is not 5, so the result is false; selecting the last one gives 5, so it is true. An
            // empty group gives 0 == 0, which is true.
            return unProccessedCount + compressedCount == group.mImageList.size
        }
    }
}
