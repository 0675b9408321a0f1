/*
 * Ties an exit-dialog option to ShieldActivity. launchAndContinue opens it with ExitInfo.current()
 * and an empty string, then calls the callback. finishActivity finishes the host activity and then
 * runs the exit dialog action. The other getters hand back constant resource IDs and a page key
 * taken from StringDecoder.
 */
package app.action

import androidx.fragment.app.FragmentActivity
import callback.ConfirmCallback
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.dialog.ExitDialogAction
import com.evlavio.clean.app.fc.ui.TrashCleanActivity as ShieldActivity
import com.evlavio.clean.mark.R

class ShieldAction(activity: FragmentActivity) : BaseAction(activity) {

    override fun finishActivity(exitDialog: ExitDialogAction) {
        // The host is asked to finish before the dialog action, matching every other action in
        // this package.
        activity!!.finish()
        exitDialog.invoke()
    }

    override fun launchAndContinue(callback: ConfirmCallback<Unit>) {
        ShieldActivity.start(
            activity,
            ExitInfo.current(),
            ""
        )
        // Runs immediately after the start call, independent of what the opened screen does.
        callback.invoke()
    }

    override fun getTitleRes(): Int {
        return R.string.l_
    }

    override fun getMessageRes(): Int {
        return R.string.la
    }

    override fun getButtonRes(): Int {
        return R.string.ke
    }

    override fun getCancelRes(): Int {
        return R.string.kx
    }

    override fun getIconRes(): Int {
        return R.mipmap.w
    }

    override fun getColorRes(): Int {
        return R.string.pi
    }

    override fun getPageKey(): String {
        return StringDecoder.decode("", "")
    }

    override fun getImageRes(): Int {
        return R.drawable.ja
    }

    override fun getHintRes(): Int {
        return R.string.mm
    }

    override fun getLabelRes(): Int {
        return R.string.pe
    }
}
