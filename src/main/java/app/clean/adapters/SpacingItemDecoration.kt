/*
 * Adds an 8 dp gap to the right of and below every item in the RecyclerView it decorates,
 * converting dp to pixels each time offsets are asked for.
 */
package app.clean.adapters

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evlavio.clean.lib.utils.DpUtils

class SpacingItemDecoration : RecyclerView.ItemDecoration {
    val context: Context
    constructor(context: Context) : super() {
        this.context = context
    }

    override fun getItemOffsets(rect: Rect, view: View, recyclerView: RecyclerView, state: RecyclerView.State) {
        // The base call zeroes the rect, so left and top stay 0.
        super.getItemOffsets(rect, view, recyclerView, state)
        val context = this.context
        rect.right = DpUtils.dpToPx(context, 8f)
        rect.bottom = DpUtils.dpToPx(context, 8f)
    }
}
