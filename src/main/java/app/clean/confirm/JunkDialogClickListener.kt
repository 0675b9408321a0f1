/*
 * Handles the two buttons of the JunkScanPresenter dialog by action code. Action 0 reports one
 * event and dismisses the dialog. Any other value reports another event, dismisses the dialog,
 * opens ToolsActivity and finishes the current activity.
 */
package app.clean.confirm

import android.view.View
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.main.ToolsActivity
import com.evlavio.clean.app.tool.StatisticsHelper

class JunkDialogClickListener(
    val presenter: JunkScanPresenter,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                StatisticsHelper.reportFcEventOne(presenter.activity)
                presenter.dialog!!.dismissAllowingStateLoss()
            }
            else -> {
                StatisticsHelper.reportFcEventTwo(presenter.activity)
                // dismissAllowingStateLoss lets the dismissal go through even after the activity
                // state has been saved.
                presenter.dialog!!.dismissAllowingStateLoss()
                val activity = presenter.activity!!
                activity.startActivity(ToolsActivity.createIntent(activity, StringDecoder.decode("", "")))
                activity.finish()
            }
        }
    }
}
