/*
 * Binds header rows that show an app's name, its icon and a formatted dangerousNeedCount, all
 * using one layout. The count chooses between two format strings read from the application
 * context.
 */
package app.clean.list

import androidx.databinding.ViewDataBinding
import com.evlavio.clean.app.fc.permission.manager.PermissionManagerActivity
import com.evlavio.clean.lib.utils.ContextHolder
import com.evlavio.clean.mark.R
import bindings.LayoutItemListHeaderBinding as HeaderItemBinding
import items.HeaderItem
import app.clean.ui.BaseBindingAdapter
import app.clean.ui.ItemViewHolder

class SummaryItemAdapter constructor(context: PermissionManagerActivity, items: MutableList<HeaderItem>)
    : BaseBindingAdapter<ViewDataBinding, HeaderItem>(context, items) {
    override fun bindItem(dataBinding: ViewDataBinding, item: HeaderItem,
                          holder: ItemViewHolder, position: Int) {
        with(dataBinding as HeaderItemBinding) {
            title.text = item.appName
            icon.setImageDrawable(item.appIcon)
            val text: String
            // Counts of 0 and 1 use the _one format string, and any other value, such as 2, uses
            // the other format string. In both cases the count is passed as the format argument.
            if (item.dangerousNeedCount == 1 || item.dangerousNeedCount == 0) {
                text = ContextHolder.getAppContext().getString(R.string.device_summary_format_item_one)
                        .format(item.dangerousNeedCount)
            } else {
                text = ContextHolder.getAppContext().getString(R.string.device_summary_format_item)
                        .format(item.dangerousNeedCount)
            }
            count.text = text
        }
    }

    /**
     * Every row uses the header layout, whatever its view type.
     */
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_list_header
    }
}
