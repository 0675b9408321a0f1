/*
 * Lists AppLockInfo entries with icon and name. A tap on an entry's container goes through
 * ActionClickListener code 1, which removes the app from this list and from the stored excluded
 * set.
 */
package app.clean.adapters

import android.content.Context
import app.clean.ui.BaseBindingAdapter
import app.clean.ui.ItemViewHolder
import app.scan.callbacks.FileSelectionListener
import bindings.ItemImageBinding
import com.evlavio.clean.lib.utils.AppLockInfo
import com.evlavio.clean.mark.R

class ImageItemAdapter : BaseBindingAdapter<ItemImageBinding, AppLockInfo> {
    /**
     * Kept non-null because code 1 calls it without a null check after each removal.
     */
    val listener: FileSelectionListener

    constructor(list: ArrayList<AppLockInfo>?, context: Context?, listener: FileSelectionListener) : super(context!!, list) {
        this.listener = listener
    }

    override fun bindItem(itemImageBinding: ItemImageBinding, appLockInfo: AppLockInfo, itemViewHolder: ItemViewHolder, i: Int) {
        if (appLockInfo == null) {
            return
        }
        if (appLockInfo.icon != null) {
            itemImageBinding.icon.setImageDrawable(appLockInfo.icon)
        } else {
            itemImageBinding.icon.setImageResource(R.mipmap.c5)
        }
        itemImageBinding.name.text = appLockInfo.appName
        // Passes the bound position, which code 1 range-checks before removing.
        itemImageBinding.container.setOnClickListener(ActionClickListener(i, this, appLockInfo))
    }

    override fun getLayoutId(i: Int): Int {
        return R.layout.dh
    }

}
