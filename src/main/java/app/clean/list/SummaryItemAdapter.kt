package app.clean.list

import androidx.databinding.ViewDataBinding
import com.evlavio.clean.app.fc.permission.manager.PermissionManagerActivity
import com.evlavio.clean.lib.utils.ContextHolder
import com.evlavio.clean.mark.R
import databinding.HeaderItemBinding
import model.HeaderItem
import app.clean.ui.BaseBindingAdapter
import app.clean.ui.ItemViewHolder

class SummaryItemAdapter constructor(context: PermissionManagerActivity, items: MutableList<HeaderItem>)
    : BaseBindingAdapter<HeaderItem>(context, items) {
    override fun bindItem(dataBinding: ViewDataBinding, item: HeaderItem,
                          holder: ItemViewHolder, position: Int) {
        with(dataBinding as HeaderItemBinding) {
            title.text = item.title
            icon.setImageDrawable(item.icon)
            val text: String
            if (item.count == 1 || item.count == 0) {
                text = ContextHolder.getAppContext().getString(R.string.device_summary_format_item_one)
                        .format(item.count)
            } else {
                text = ContextHolder.getAppContext().getString(R.string.device_summary_format_item)
                        .format(item.count)
            }
            count.text = text
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_list_header
    }
}
