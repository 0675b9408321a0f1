package presentation

import android.content.DialogInterface
import android.view.KeyEvent
import app.clean.confirm.CleanPresenter
import com.evlavio.clean.app.tool.StatisticsHelper

/** Back key on TrashCleanActivity's file-details dialog closes it. */
class CleanKeyListener(
    val presenter: CleanPresenter,
    val type: Int
) : DialogInterface.OnKeyListener {

    override fun onKey(dia: DialogInterface, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false
        StatisticsHelper.reportFcEventSeven(presenter.activity)
        presenter.cancelDialog?.dismissAllowingStateLoss()
        presenter.cancelDialog = null
        return true
    }
}
