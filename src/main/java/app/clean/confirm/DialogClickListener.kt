/*
 * Sends a dialog button click to the presenter by type. Type 0 reports an event, dismisses the
 * scan dialog and clears its field. Type 1 calls cleanSelected, and any other type reports an
 * event and dismisses the clean dialog.
 */
package app.clean.confirm

import android.view.View
import com.evlavio.clean.app.tool.StatisticsHelper

class DialogClickListener(
    presenter: WhatsAppCleanPresenter,
    val type: Int
) : View.OnClickListener {
    val presenter: WhatsAppCleanPresenter

    init {
        this.presenter = presenter
    }

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                StatisticsHelper.reportFcEventSeven(presenter.activity)
                // Only the scan path sets its field to null after dismissing; the clean path keeps
                // cleanDialog set.
                presenter.scanDialog!!.dismissAllowingStateLoss()
                presenter.scanDialog = null
            }
            1 -> {
                WhatsAppCleanPresenter.cleanSelected(presenter)
            }
            else -> {
                StatisticsHelper.reportFcEventFive(presenter.activity)
                presenter.cleanDialog!!.dismissAllowingStateLoss()
            }
        }
    }
}
