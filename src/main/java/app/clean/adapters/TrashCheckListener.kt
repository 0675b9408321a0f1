package app.clean.adapters

import android.view.View
import ui.viewmodel.TrashNode

/** Check box of a row of TrashAdapter (kind 0 group, 1 child): flips the row's selection through the adapter's listener. */
class TrashCheckListener(
    private val adapter: TrashAdapter,
    private val node: TrashNode,
    private val selected: Boolean,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.clickListener?.onCheckChanged(node, !selected)
    }
}
