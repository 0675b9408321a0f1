/*
 * Presents FileEntry groups as expandable sections whose RecordEntity children are placed in cells
 * by GridExpandableAdapter. The header shows a date and a select-all text, chosen by whether every
 * child is selected. Each child cell shows a checkbox, a selection mask, the group's path and a
 * Glide thumbnail. Header clicks, thumbnail clicks and checkbox changes are routed through
 * DispatchClickListener and SelectionChangeListener with codes 5, 6 and 1. Each listener receives
 * this adapter and the affected entry.
 */
package app.clean.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import app.clean.ui.DispatchClickListener
import com.evlavio.clean.app.cusview.BoundItemsLayout
import data.model.FileEntry
import entity.RecordEntity
import app.photo.similar.PhotoSimilarManager
import com.evlavio.clean.lib.utils.DpUtils
import com.evlavio.clean.mark.R
import com.evlavio.clean.app.tool.DateFormatter
import databinding.GroupItemBinding
import databinding.ChildItemBinding
import androidx.databinding.ViewDataBinding as ItemBinding
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A null list or context throws here. The list is cast without element checks, so groups must be
 * FileEntry objects for the binders below.
 */
class GroupListAdapter(
    context: Context?,
    list: CopyOnWriteArrayList<*>?,
    val groupSource: PhotoSimilarManager,
    val groupTitle: String,
    val groupSubtitle: String
) : GridExpandableAdapter<Any, Any?, ItemBinding, ItemBinding>(list!! as List<Any>, 3, context!!) {
    override fun bindGroupItem(binding: ItemBinding, data: Any, isExpanded: Boolean) {
        val groupBinding = binding as GroupItemBinding
        val fileEntry = data as FileEntry

        // 默认选中状态统一为true
        var isAllSelected = true
        
        // 遍历所有子项，检查是否全部选中
        for (child in fileEntry.children) {
            if (!child.selected) {
                isAllSelected = false
                break
            }
        }

        // 根据状态显示文本
        val stringResId = if (isAllSelected) {
            R.string.jo
        } else {
            R.string.k_
        }
        groupBinding.selectAllText.setText(stringResId)

        // 显示分组的日期信息
        val formattedDate = DateFormatter.formatDate(fileEntry.size)
        groupBinding.dateText.text = formattedDate

        // 设置全选按钮点击事件
        groupBinding.selectAllText.setOnClickListener(DispatchClickListener(5, this, fileEntry))
    }

    override fun bindChildItem(binding: ItemBinding, data: Any?, parent: Any) {
        val childBinding = binding as ChildItemBinding
        val recordEntity = data as RecordEntity?
        val fileEntry = parent as FileEntry
        // A null child returns before any view is set, leaving the cell's earlier content in
        // place.
        if (recordEntity == null) return
        
        // 设置选择状态
        val isChecked = recordEntity.selected
        val checkbox = childBinding.checkBox
        checkbox.setChecked(isChecked)

        // 根据选择状态显示或隐藏遮罩层
        val visibility = if (recordEntity.selected) View.VISIBLE else View.GONE
        val overlay = childBinding.selectedMask
        overlay.setVisibility(visibility)

        // 显示文件路径
        val filePath = fileEntry.path
        val pathText = childBinding.pathText
        // The text comes from the parent group, so every cell in one group shows the same path.
        pathText.setText(filePath)

        // 使用Glide加载图片
        val context1 = context
        // DiskCacheStrategy.DATA caches only the original source data, so centerCrop is reapplied
        // on each load. The placeholder shows until decoding finishes.
        val glideInstance = Glide.with(context1)
            .load(recordEntity.path)
            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
            .placeholder(ResourcesCompat.getDrawable(context1.getResources(), R.mipmap.bo, null))
            .centerCrop()
        val imageView = childBinding.thumbnail
        glideInstance.into(imageView)

        // 设置复选框状态改变监听器
        checkbox.setOnCheckedChangeListener(SelectionChangeListener(1, this, recordEntity))

        // 设置图片点击事件
        imageView.setOnClickListener(DispatchClickListener(6, this, recordEntity))
    }

    /**
     * Zero width with weight 1 splits a row equally among its cells. At density 2, the 105 dp
     * height becomes 210 px and each 4 dp margin becomes 8 px.
     */
    override fun createChildLayoutParams(): LinearLayout.LayoutParams {
        // 计算子项布局参数
        val layoutParams = LinearLayout.LayoutParams(0, DpUtils.dpToPx(105.0f))
        val margin = DpUtils.dp2px(context, 4.0f)
        
        layoutParams.weight = 1.0f
        layoutParams.leftMargin = margin
        layoutParams.rightMargin = margin
        layoutParams.bottomMargin = margin
        layoutParams.topMargin = margin
        return layoutParams
    }

    /**
     * A missing group yields an empty list. A present group whose children are null throws on the
     * force-unwrap.
     */
    override fun getChildList(index: Int): List<RecordEntity> {
        // 获取子项列表
        val group = getGroup(index) as FileEntry?
        val children = if (group != null) group.children!! else ArrayList<RecordEntity>()
        return children
    }

    override fun createChildBinding(parent: BoundItemsLayout<ItemBinding>): ItemBinding {
        // 创建子项视图绑定
        val layoutInflater = LayoutInflater.from(context)
        // attachToParent is false, so the grid layout adds the view itself.
        val binding = DataBindingUtil.inflate<ChildItemBinding>(layoutInflater, R.layout.d5, parent, false, null)
        return binding
    }

    override fun createGroupBinding(parent: ViewGroup?): ItemBinding {
        // 创建组视图绑定
        val layoutInflater = LayoutInflater.from(parent!!.context)
        // The parent is force-unwrapped to get its context, so a null parent throws.
        // createChildBinding uses the adapter's context instead.
        val binding = DataBindingUtil.inflate<GroupItemBinding>(layoutInflater, R.layout.d4, parent, false, null)
        return binding
    }
}
