/*
 * Binds AppLockInfo rows to an icon, a name and a checkbox mirroring isHidden. A tap on a row goes
 * through ActionClickListener code 0, which flips isHidden, tells the optional listener and
 * redraws that row.
 */
package app.clean.adapters

import android.content.Context
import app.clean.ui.BaseBindingAdapter
import app.clean.ui.ItemViewHolder
import app.scan.callbacks.FileSelectionListener
import bindings.ItemCheckableBinding
import com.evlavio.clean.lib.utils.AppLockInfo
import com.evlavio.clean.mark.R

class CheckableItemAdapter : BaseBindingAdapter<ItemCheckableBinding, AppLockInfo> {

    val listener: FileSelectionListener?
    constructor(list: ArrayList<AppLockInfo>?, context: Context?, listener: FileSelectionListener?) : super(context!!, list) {
        this.listener = listener
    }

    override fun bindItem(itemCheckableBinding: ItemCheckableBinding, appLockInfo: AppLockInfo, itemViewHolder: ItemViewHolder, i: Int) {
        if (appLockInfo == null) {
            return
        }
        if (appLockInfo.icon != null) {
            itemCheckableBinding.icon.setImageDrawable(appLockInfo.icon)
        } else {
            // Falls back to a bundled mipmap when the app has no icon.
            itemCheckableBinding.icon.setImageResource(R.mipmap.c5)
        }
        itemCheckableBinding.name.text = appLockInfo.appName
        itemCheckableBinding.checkBox.isChecked = appLockInfo.isHidden
        itemCheckableBinding.root.setOnClickListener(
            ActionClickListener(appLockInfo, this, i, 0))
    }

    override fun getLayoutId(i: Int): Int {
        return R.layout.de
    }
}
