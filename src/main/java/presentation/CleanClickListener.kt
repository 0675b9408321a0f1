package presentation

import android.view.View
import app.clean.confirm.CleanPresenter
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.main.ToolsActivity
import com.evlavio.clean.app.tool.StatisticsHelper

/** Buttons of TrashCleanActivity's dialogs: 0 clean, 1 keep (clean dialog), 2 stay, 3 leave for the tools page (quit dialog), 4 close the file details. */
class CleanClickListener(
    val presenter: CleanPresenter,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                CleanPresenter.finishClear(presenter)
            }
            1 -> {
                StatisticsHelper.reportFcEventFive(presenter.activity)
                presenter.clearDialog!!.dismissAllowingStateLoss()
            }
            2 -> {
                StatisticsHelper.reportFcEventOne(presenter.activity)
                presenter.confirmDialog!!.dismissAllowingStateLoss()
            }
            3 -> {
                StatisticsHelper.reportFcEventTwo(presenter.activity)
                presenter.confirmDialog!!.dismissAllowingStateLoss()
                val activity = presenter.activity!!
                activity.startActivity(ToolsActivity.createIntent(activity, StringDecoder.decode("", "")))
                activity.finish()
            }
            else -> {
                StatisticsHelper.reportFcEventSeven(presenter.activity)
                presenter.cancelDialog!!.dismissAllowingStateLoss()
                presenter.cancelDialog = null
            }
        }
    }
}
