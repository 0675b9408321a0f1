/*
 * Back-key handler for VideoClearPage dialogs. With actionId 0, Back reports an event and
 * dismisses the dialog it came from. Any other id reports a different event, then dismisses and
 * clears the page's confirm dialog. Returning true consumes Back; other keys return false, so the
 * dialog handles them as usual.
 */
package app.clean.confirm

import android.content.DialogInterface
import android.view.KeyEvent
import com.evlavio.clean.app.tool.StatisticsHelper

class VideoClearDialogKeyListener(
    val holder: VideoClearPage,
    val actionId: Int
) :
    DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent?): Boolean {
        when (actionId) {
            0 -> run {

                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    StatisticsHelper.reportFcEventFive(holder.activity)

                    dialog.dismiss()
                    return true
                }
                return false
            }

            else -> run {

                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    StatisticsHelper.reportFcEventSeven(holder.activity)

                    holder.confirmDialog!!.dismissAllowingStateLoss()
                    holder.confirmDialog = null
                    return true
                }
                return false
            }
        }
    }
}
