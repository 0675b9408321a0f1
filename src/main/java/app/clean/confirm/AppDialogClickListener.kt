/*
 * Handles the buttons of a CleanScanPage result dialog, with the action code given at construction
 * choosing the behaviour. Action 0 starts clearing. Action 1 reports one event and closes the
 * dialog. Any other value reports another event, closes the dialog, opens ToolsActivity and
 * finishes the current activity.
 */
package app.clean.confirm

import android.view.View
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.main.ToolsActivity
import com.evlavio.clean.app.tool.StatisticsHelper

class AppDialogClickListener(
    val presenter: CleanScanPage,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                CleanScanPage.startClear(presenter)
            }
            1 -> {
                StatisticsHelper.reportFcEventOne(presenter.activity)
                presenter.resultDialog!!.dismissAllowingStateLoss()
            }
            else -> {
                StatisticsHelper.reportFcEventTwo(presenter.activity)
                presenter.resultDialog!!.dismissAllowingStateLoss()
                val activity = presenter.activity!!
                // Finishing right after startActivity takes this screen off the back stack, so
                // going back from the tools screen does not return here.
                activity.startActivity(ToolsActivity.createIntent(activity, StringDecoder.decode("", "")))
                activity.finish()
            }
        }
    }
}
