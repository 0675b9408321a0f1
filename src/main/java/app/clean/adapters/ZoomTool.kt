package app.clean.adapters

import android.view.View
import com.evlavio.clean.app.fc.model.data.fc11.ScannedItem

/** Buttons of a MixedListAdapter row: 0 the row's main action, 1 its second action, both handed to the adapter's listener. */
class ZoomTool(
    private val adapter: MixedListAdapter,
    private val item: ScannedItem,
    private val position: Int,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (action == 0) {
            adapter.scanItemListener?.onItemClicked(item)
        } else {
            adapter.scanItemListener?.onItemLongClicked(item)
        }
    }
}
