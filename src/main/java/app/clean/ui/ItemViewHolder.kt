package app.clean.ui

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** A list row holding the data binding of its layout. */
open class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val binding: ViewDataBinding? = DataBindingUtil.bind(view)
}
