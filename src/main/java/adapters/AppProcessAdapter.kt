package adapters

import androidx.databinding.ViewDataBinding
import app.clean.ui.BaseBindingAdapter
import app.clean.ui.ItemViewHolder
import bindings.ItemImageBinding
import com.evlavio.clean.lib.utils.ContextHolder
import com.evlavio.clean.mark.R
import model.AppProcessItem

/** The running apps, one row each (icon and name, in the app row layout); a click goes to the item click listener. */
class AppProcessAdapter(items: MutableList<AppProcessItem>) :
    BaseBindingAdapter<ViewDataBinding, AppProcessItem>(ContextHolder.appContext, items) {

    override fun bindItem(binding: ViewDataBinding, item: AppProcessItem, holder: ItemViewHolder, position: Int) {
        binding as ItemImageBinding
        if (item.icon != null) binding.icon.setImageDrawable(item.icon) else binding.icon.setImageResource(R.mipmap.c5)
        binding.name.text = item.name ?: item.packageName
    }

    override fun getLayoutId(viewType: Int) = R.layout.dh
}
