/*
 * Binds ClearCategory items to rows showing an icon, a title, a progress view, a checkbox and a
 * formatted size. Visibility is driven by the owning CleanScanActivity's state, which is re-read
 * on every bind. In states 0 and 1 the progress view shows and the checkbox and size are hidden;
 * any other state reverses this. Checkbox toggles are reported through SelectionChangeListener
 * with code 2, and the enabled flag decides whether they can be toggled.
 */
package app.clean.adapters

import androidx.databinding.ViewDataBinding
import com.qihoo.cleandroid.sdk.utils.FormatUtils
import ui.viewmodel.ClearCategory
import com.evlavio.clean.app.fc.ui.CleanScanActivity as CleanActivity
import app.clean.ui.BaseBindingAdapter
import app.clean.ui.ItemViewHolder
import com.evlavio.clean.mark.R
import databinding.FileItemBinding
import java.util.ArrayList

class FileListAdapter(
    list: ArrayList<*>?,
    val activity: CleanActivity
) : BaseBindingAdapter<ViewDataBinding, Any>(activity.applicationContext, list as ArrayList<Any>?) {
    /**
     * Applied to each checkbox only when a row binds, so a change shows only after rows are
     * rebound.
     */
    var enabled: Boolean = true

    override fun getLayoutId(type: Int): Int {
        // 获取布局ID
        return R.layout.ct
    }

    override fun bindItem(
        binding: ViewDataBinding,
        item: Any,
        holder: ItemViewHolder,
        position: Int
    ) {
        // 绑定数据项到视图
        val fileBinding = binding as FileItemBinding
        // Every list element must be a ClearCategory, or this cast throws.
        val category = item as ClearCategory

        // 设置图标
        fileBinding.iconImage.setImageResource(category.iconRes)

        // 设置标题
        val context = activity
        val title = context.getString(category.titleRes)
        fileBinding.titleText.setText(title)

        // 根据状态显示或隐藏进度条
        val state = activity.state
        // 4 is View.INVISIBLE and 0 is View.VISIBLE, so the hidden progress view still keeps its
        // space. For example, state 2 gives 4.
        val progressVisibility = if (state != 1 && state != 0) 4 else 0
        fileBinding.progressView.setVisibility(progressVisibility)

        // 根据状态显示或隐藏复选框
        val state2 = activity.state
        // 8 is View.GONE. The checkbox and size text use the opposite rule to the progress view;
        // for example, state 0 removes them and state 3 shows them.
        val checkBoxVisibility = if (state2 != 1 && state2 != 0) 0 else 8
        val checkBox = fileBinding.checkBox
        checkBox.setVisibility(checkBoxVisibility)

        // 根据状态显示或隐藏大小文本
        val state3 = activity.state
        val sizeVisibility = if (state3 != 1 && state3 != 0) 0 else 8
        val sizeTextView = fileBinding.sizeText
        sizeTextView.setVisibility(sizeVisibility)

        // 格式化并设置大小文本
        val sizePair = FormatUtils.getFormatSizeSource(category.size)
        // The two parts returned by getFormatSizeSource are joined with no separator.
        sizeTextView.text = "${sizePair[0]}${sizePair[1]}"

        // 设置复选框状态
        checkBox.setChecked(category.enabled)
        // setChecked runs before this category's listener is attached, so restoring the stored
        // state on bind does not notify that listener.
        checkBox.setOnCheckedChangeListener(SelectionChangeListener(2, category, this))
        checkBox.setEnabled(enabled)
    }

}
