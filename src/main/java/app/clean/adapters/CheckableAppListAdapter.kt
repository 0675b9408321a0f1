/*
 * Lists apps as rows of icon, name and check box, each bound from an AppLockInfo. Each check box
 * carries its AppLockInfo as a tag and sends clicks to a ClickDispatcher built with this adapter
 * and 11. The box is checked when the app's isWhite is false.
 */
package app.clean.adapters

import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding
import com.applovin.mediation.nativeAds.ClickDispatcher
import app.clean.ui.BaseBindingAdapter
import app.clean.ui.ItemViewHolder
import com.evlavio.clean.lib.utils.AppLockInfo
import com.evlavio.clean.mark.R
import databinding.CheckableItemBinding
import java.util.ArrayList

/**
 * context must be non-null, or the !! throws. The list cast is unchecked, so an item that is not
 * an AppLockInfo fails only when its row is bound.
 */
class CheckableAppListAdapter(
    context: Context?,
    list: ArrayList<*>?
) : BaseBindingAdapter<ViewDataBinding, Any?>(context!!, list as ArrayList<Any?>?) {
    
    var clickListener: View.OnClickListener? = null

    override fun getLayoutId(type: Int): Int {
        // 获取布局ID
        return R.layout.cu
    }

    override fun bindItem(
        binding: ViewDataBinding,
        item: Any?,
        holder: ItemViewHolder,
        position: Int
    ) {
        // 绑定数据项到视图
        val checkableBinding = binding as CheckableItemBinding
        val lockInfo = item as AppLockInfo?

        // 设置复选框状态
        val checkBox = checkableBinding.checkBox
        checkBox.setTag(lockInfo)
        checkBox.setOnClickListener(ClickDispatcher(this, 11))

        if (lockInfo != null) {
            // 反转白名单状态显示
            checkBox.setChecked(!lockInfo.isWhite)
            checkableBinding.nameText.text = lockInfo.appName
            checkableBinding.iconImage.setImageDrawable(lockInfo.icon)
        }

        // 隐藏列表最后一项的分隔线
        if (holder.bindingAdapterPosition == items.size - 1) {
            val separatorView = checkableBinding.divider
            separatorView.visibility = View.GONE
        }
    }
}
