/*
 * Ties an exit-dialog option to PhotoScanActivity. launchAndContinue starts it with
 * ExitInfo.current() and an empty string, then runs the callback. finishActivity closes the host
 * and then runs the exit dialog action. Unlike most actions here, the button, cancel, icon and
 * colour getters return 0, and the message uses R.string.jq.
 */
package app.action

import androidx.fragment.app.FragmentActivity
import callback.ConfirmCallback
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.dialog.ExitDialogAction
import com.evlavio.clean.app.cleanup.ui.photo.PhotoCompressActivity as PhotoScanActivity
import com.evlavio.clean.mark.R

class PhotoScanAction(activity: FragmentActivity) : BaseAction(activity) {
    override fun finishActivity(exitDialog: ExitDialogAction) {
        // Closing the host before invoking the dialog action keeps the same order as the sibling
        // actions.
        activity!!.finish()
        exitDialog.invoke()
    }

    override fun launchAndContinue(callback: ConfirmCallback<Unit>) {
        PhotoScanActivity.Companion.start(
            activity,
            ExitInfo.current(),
            ""
        )
        // The callback is not tied to the launched screen's outcome; it runs right after start.
        callback.invoke()
    }

    override fun getTitleRes(): Int {
        return R.string.l_
    }

    override fun getMessageRes(): Int {
        return R.string.jq
    }

    override fun getButtonRes(): Int {
        return 0
    }

    override fun getCancelRes(): Int {
        return 0
    }

    override fun getIconRes(): Int {
        return 0
    }

    override fun getColorRes(): Int {
        return 0
    }

    override fun getPageKey(): String {
        return StringDecoder.decode("", "")
    }

    override fun getImageRes(): Int {
        return R.drawable.j7
    }

    override fun getHintRes(): Int {
        return R.string.l6
    }

    override fun getLabelRes(): Int {
        return R.string.p9
    }
}
