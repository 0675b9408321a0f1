/*
 * Handles key presses on the presenter's dialogs: for the back key, id 0 reports an event and
 * dismisses the dialog it is attached to, and any other id reports a different event and dismisses
 * and clears the host's delete dialog.
 */
package app.clean.confirm

import android.content.DialogInterface
import android.view.KeyEvent
import com.evlavio.clean.app.tool.StatisticsHelper

class BackKeyListener(@JvmField val host: ConfirmPresenter, @JvmField val actionId: Int) :
    DialogInterface.OnKeyListener {

    override fun onKey(dialogInterface: DialogInterface, i: Int, keyEvent: KeyEvent): Boolean {
        var z = true
        when (actionId) {
            0 -> {
                // Key code 4 is KeyEvent.KEYCODE_BACK; returning true consumes it, while any other
                // key returns false so the dialog handles it normally.
                if (i == 4) {
                    StatisticsHelper.reportFcEventFive(host.activity)
                    dialogInterface.dismiss()
                } else {
                    z = false
                }
            }

            else -> {
                if (i == 4) {
                    StatisticsHelper.reportFcEventSeven(host.activity)
                    host.deleteDialog!!.dismissAllowingStateLoss()
                    host.deleteDialog = null
                } else {
                    z = false
                }
            }
        }
        return z
    }
}
