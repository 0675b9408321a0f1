/*
 * One click handler serves several dialogs of VideoClearPage, told apart by actionId. Ids 0 and 1
 * close the tip dialog, and 1 also opens ToolsActivity and finishes the video screen. Id 2 starts
 * clearing the selected videos, and 3 closes the progress dialog. Any other id closes the confirm
 * dialog and drops the reference to it. Every case but 2 reports a statistics event first.
 */
package app.clean.confirm

import android.view.View
import com.evlavio.clean.app.main.ToolsActivity
import com.evlavio.clean.app.fc.ui.VideoCleanActivity as VideoClearActivity
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.tool.StatisticsHelper

class VideoClearDialogClickListener(
    val holder: VideoClearPage,
    val actionId: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionId) {
            0 -> run {

                StatisticsHelper.reportFcEventOne(holder.activity)

                holder.tipDialog!!.dismissAllowingStateLoss()

                return
            }

            1 -> run {

                StatisticsHelper.reportFcEventTwo(holder.activity)

                holder.tipDialog!!.dismissAllowingStateLoss()

                val cleanerTwo = holder.activity!! as VideoClearActivity
                val title = StringDecoder.decode("", "")
                cleanerTwo.startActivity(
                    ToolsActivity.Companion.createIntent(holder.activity!!, title)
                )
                cleanerTwo.finish()
                return
            }

            2 -> run {
                holder.clearSelectedVideos()
                return
            }

            3 -> run {

                StatisticsHelper.reportFcEventFive(holder.activity)

                holder.progressDialog!!.dismissAllowingStateLoss()

                return
            }

            else -> run {

                StatisticsHelper.reportFcEventSeven(holder.activity)

                holder.confirmDialog!!.dismissAllowingStateLoss()
                // Nulling the field marks the confirm dialog as gone; the key listener does the
                // same on Back.
                holder.confirmDialog = null

                return
            }
        }
    }
}
