/*
 * Ties one exit-dialog option to CoolerActivity. launchAndContinue opens that screen with
 * ExitInfo.current() and an empty extra, then runs the callback. finishActivity closes the host
 * and then runs the exit dialog action. The getters return constant resource IDs, plus a page key
 * decoded through StringDecoder, for whatever builds the dialog.
 */
package app.action

import androidx.fragment.app.FragmentActivity
import callback.ConfirmCallback
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.dialog.ExitDialogAction
import com.evlavio.clean.app.fc.ui.VideoCleanActivity as CoolerActivity
import com.evlavio.clean.mark.R

class CoolerAction(activity: FragmentActivity) : BaseAction(activity) {
    override fun finishActivity(exitDialog: ExitDialogAction) {
        // The order matters: finish is requested first, so the exit dialog action always follows a
        // closing host.
        activity!!.finish()
        exitDialog.invoke()
    }

    override fun launchAndContinue(callback: ConfirmCallback<Unit>) {
        CoolerActivity.start(
            activity,
            ExitInfo.current(),
            ""
        )
        // The callback is invoked unconditionally right after the start call, whether or not the
        // screen actually appears.
        callback.invoke()
    }

    override fun getTitleRes(): Int {
        return R.string.l_
    }

    override fun getMessageRes(): Int {
        return R.string.la
    }

    override fun getButtonRes(): Int {
        return R.string.kj
    }

    override fun getCancelRes(): Int {
        return R.string.l2
    }

    override fun getIconRes(): Int {
        return R.mipmap.a0
    }

    override fun getColorRes(): Int {
        return R.string.pn
    }

    override fun getPageKey(): String {
        return StringDecoder.decode("", "")
    }

    override fun getImageRes(): Int {
        return R.drawable.jb
    }

    override fun getHintRes(): Int {
        return R.string.mn
    }

    override fun getLabelRes(): Int {
        return R.string.pf
    }
}
