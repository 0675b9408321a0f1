/*
 * Handles every click from the duplicate-file screen and its dialogs, choosing the behaviour by
 * the actionId given at construction, so one class serves several buttons. The confirm branch
 * builds a dialog whose two buttons are themselves instances of this class with ids 2 and 3, and
 * whose key handling goes to BackKeyListener id 0, so the dialog routes back into the same host
 * presenter. Branches that dismiss a dialog read the matching host dialog field with !!, so that
 * dialog must already be assigned when the button is pressed.
 */
package app.clean.confirm

import android.view.View
import app.format.FileSizeFormatKt as SizeUtil
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.dialog.CommonDialog
import com.evlavio.clean.app.fc.ui.RepeatFileActivity
import com.evlavio.clean.app.main.ToolsActivity
import com.evlavio.clean.app.main.adapter.RepeatFileGroupModel
import com.evlavio.clean.app.tool.StatisticsHelper
import com.evlavio.clean.lib.utils.DoubleClickGuard
import com.evlavio.clean.mark.R
import databinding.RepeatFileBinding
import statistics.StatsTracker

class ActionClickListener(@JvmField val host: ConfirmPresenter, @JvmField val actionId: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                StatsTracker.getInstance().logEventWithParams(
                    (host.activity as RepeatFileActivity).getPageType(),
                    StringDecoder.decode("", ""),
                    (host.activity as RepeatFileActivity).extraValue,
                    (host.activity as RepeatFileActivity).extraValue2
                )
                val o0 = (host.activity as RepeatFileActivity).binding as RepeatFileBinding
                // Flips the select-all label's selected state and passes the new value to the
                // presenter, so each tap alternates between selecting and clearing all items.
                val isSelected = !o0.selectBar.selectAllText.isSelected
                o0.selectBar.selectAllText.isSelected = isSelected
                host.selectAll(isSelected)
            }

            1 -> {
                // Continues only when the shared DoubleClickGuard reports a single click;
                // otherwise the tap does nothing.
                if (DoubleClickGuard.getInstance().isSingleClick) {
                    for (group in host.groupList) {
                        for (model in (group as RepeatFileGroupModel).items) {
                            val isSelected = model!!.fileInfo.isSelected
                        }
                    }
                    if (host.hasBinding()) {
                        val builder: CommonDialog.Builder = CommonDialog.Builder()
                        val activity = host.activity as RepeatFileActivity
                        builder.params.title = activity.getString(R.string.d5)
                        builder.params.message = activity.getString(R.string.ln)
                        // The total from calcSelectedSize is formatted as a size string and
                        // becomes the positive button text, so the dialog shows the selected size
                        // on that button.
                        val sizeText = SizeUtil.formatSize(host.calcSelectedSize())
                        // The built dialog is stored on the host so the id 3 branch can dismiss it
                        // later.
                        host.confirmDialog = builder.build()
                        builder.params.positiveText = sizeText
                        builder.setTextColorDefault()
                        builder.setSecondaryButton(
                            activity.getString(R.string.la),
                            ActionClickListener(host, 2)
                        )
                        builder.params.keyListener = BackKeyListener(host, 0)
                        builder.setPrimaryButton(
                            activity.getString(R.string.l_),
                            ActionClickListener(host, 3)
                        )
                        host.confirmDialog!!.show(
                            activity.supportFragmentManager,
                            StringDecoder.decode("", "")
                        )
                        StatisticsHelper.reportFcEventSix(activity)
                    }
                }
            }

            2 -> {
                // Id 2 is the confirm dialog's secondary button; the clean itself runs in
                // ConfirmPresenter.startClean.
                ConfirmPresenter.startClean(host)
            }

            3 -> {
                StatisticsHelper.reportFcEventFive(host.activity)
                host.confirmDialog!!.dismissAllowingStateLoss()
            }

            4 -> {
                StatisticsHelper.reportFcEventSeven(host.activity)
                host.deleteDialog!!.dismissAllowingStateLoss()
                // Cleared after dismissal, unlike the confirm and exit dialogs, so the host keeps
                // no reference to a dismissed delete dialog.
                host.deleteDialog = null
            }

            5 -> {
                StatisticsHelper.reportFcEventOne(host.activity)
                host.exitDialog!!.dismissAllowingStateLoss()
            }

            else -> {
                // Any id other than 0 to 5 dismisses the exit dialog, opens the tools screen and
                // finishes this activity so it leaves the back stack.
                StatisticsHelper.reportFcEventTwo(host.activity)
                host.exitDialog!!.dismissAllowingStateLoss()
                val repeatFileActivity = host.activity as RepeatFileActivity
                repeatFileActivity.startActivity(
                    ToolsActivity.createIntent(
                        repeatFileActivity,
                        StringDecoder.decode("", "")
                    )
                )
                repeatFileActivity.finish()
            }
        }
    }
}
