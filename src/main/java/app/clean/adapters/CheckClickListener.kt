package app.clean.adapters

import android.view.View
import com.evlavio.clean.app.main.adapter.ItemBinder

/** The check mark of a ProfessionalClearAdapter row ([type] 1 a category, 0 a file): tells the screen (0 category, 1 file) and redraws. */
class CheckClickListener(private val adapter: ProfessionalClearAdapter, private val holder: ItemBinder.ViewHolder, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.listener?.onItemSelected(1 - type, holder.item)
        adapter.notifySelectionChanged()
    }
}
