package presentation

import android.content.DialogInterface
import android.view.KeyEvent
import app.clean.confirm.CleanPresenter
import com.evlavio.clean.app.tool.StatisticsHelper

/** Back key on TrashCleanActivity's dialogs: 0 closes the clean dialog, 1 the file details. */
class CleanKeyListener(
    val presenter: CleanPresenter,
    val type: Int
) : DialogInterface.OnKeyListener {

    override fun onKey(dia: DialogInterface, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false
        if (type == 0) {
            StatisticsHelper.reportFcEventFive(presenter.activity)
            dia.dismiss()
        } else {
            StatisticsHelper.reportFcEventSeven(presenter.activity)
            presenter.cancelDialog?.dismissAllowingStateLoss()
            presenter.cancelDialog = null
        }
        return true
    }
}
