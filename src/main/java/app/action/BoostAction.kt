/*
 * Ties one exit-dialog option to a screen. launchAndContinue opens BoostActivity with
 * ExitInfo.current() and an empty string, then runs the callback. finishActivity closes the host
 * activity and then runs the exit dialog action. The remaining getters return fixed resource IDs
 * and a StringDecoder page key for the caller to display and log.
 */
package app.action

import androidx.fragment.app.FragmentActivity
import callback.ConfirmCallback
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.dialog.ExitDialogAction
import com.evlavio.clean.app.fc.ui.RepeatFileActivity as BoostActivity
import com.evlavio.clean.mark.R

class BoostAction(activity: FragmentActivity) : BaseAction(activity) {

    override fun finishActivity(exitDialog: ExitDialogAction) {
        // The host is finished before exitDialog.invoke(), so that action runs while the activity
        // is already closing.
        activity!!.finish()
        exitDialog.invoke()
    }

    override fun launchAndContinue(callback: ConfirmCallback<Unit>) {
        BoostActivity.start(
            activity,
            ExitInfo.current(),
            ""
        )
        // The callback fires as soon as start returns; it does not wait for the new screen to
        // finish.
        callback.invoke()
    }

    override fun getTitleRes(): Int {
        return R.string.l_
    }

    override fun getMessageRes(): Int {
        return R.string.la
    }

    override fun getButtonRes(): Int {
        return R.string.kf
    }

    override fun getCancelRes(): Int {
        return R.string.ky
    }

    override fun getIconRes(): Int {
        return R.mipmap.x
    }

    override fun getColorRes(): Int {
        return R.string.pj
    }

    override fun getPageKey(): String {
        return StringDecoder.decode("", "")
    }

    override fun getImageRes(): Int {
        return R.drawable.j_
    }

    override fun getHintRes(): Int {
        return R.string.ml
    }

    override fun getLabelRes(): Int {
        return R.string.pd
    }
}
