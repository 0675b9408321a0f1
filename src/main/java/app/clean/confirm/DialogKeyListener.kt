/*
 * Handles key presses on the presenter's dialogs. Only the back key is consumed: it reports an
 * event and dismisses the scan dialog for type 0, clearing its field, or the dialog that received
 * the key for other types. Every other key returns false, so the dialog's default handling still
 * applies.
 */
package app.clean.confirm

import android.content.DialogInterface
import android.view.KeyEvent
import com.evlavio.clean.app.tool.StatisticsHelper

class DialogKeyListener(
    presenter: WhatsAppCleanPresenter,
    val type: Int
) : DialogInterface.OnKeyListener {
    val presenter: WhatsAppCleanPresenter

    init {
        this.presenter = presenter
    }

    override fun onKey(
        dia: DialogInterface,
        keyCode: Int,
        event: KeyEvent?
    ): Boolean {
        when(type) {
            0 -> {
                var status = false;
                if(keyCode == KeyEvent.KEYCODE_BACK) {
                    status = true
                    StatisticsHelper.reportFcEventSeven(presenter.activity)
                    presenter.scanDialog!!.dismissAllowingStateLoss()
                    presenter.scanDialog = null
                }
                return status
            }
            else -> {
                var status = false;
                if(keyCode == KeyEvent.KEYCODE_BACK) {
                    status = true
                    StatisticsHelper.reportFcEventFive(presenter.activity)
                    // Dismisses through the DialogInterface passed in rather than a presenter
                    // field, so it works for whichever dialog this listener is attached to.
                    dia.dismiss()
                }
                return status
            }
        }
    }
}
