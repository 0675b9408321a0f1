/*
 * Handles scan screen clicks by an action code fixed at construction: 0 updates the view model
 * status, 1 activates a tool item and logs a statistics event, and other codes call
 * ToolStatusViewModel.notifyUpdate when a view model exists.
 */
package app.home

import android.view.View

import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.main.HomeFragmentScan
import com.evlavio.clean.lib.utils.DoubleClickGuard

import statistics.StatsTracker

import app.cards.ToolItem
import app.cards.ToolStatusViewModel

class ScanClickListener(
    private val fragment: HomeFragmentScan,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            // Codes 0 and 1 act only when isSingleClick returns true, while other codes are not
            // guarded.
            0 -> if (DoubleClickGuard.getInstance().isSingleClick()) {
                val viewModel = fragment.viewModel
                viewModel?.onStatusChanged()
            }
            1 -> if (DoubleClickGuard.getInstance().isSingleClick()) {
                val toolItem =
                    ToolItem.create(fragment.requireActivity(), StringDecoder.decode("", ""))
                // create may return null, in which case nothing is activated but the event is
                // still logged.
                toolItem?.setActive(true)
                StatsTracker.getInstance().logEventWithParam(
                    StringDecoder.decode("", ""), String.format(StringDecoder.decode("", ""), StringDecoder.decode("", "")), StringDecoder.decode("", "")
                )
            }
            else -> fragment.viewModel?.let { ToolStatusViewModel.notifyUpdate() }
        }
    }


}
