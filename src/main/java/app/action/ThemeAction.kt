/*
 * Ties an exit-dialog option to ThemeActivity. launchAndContinue starts it through its Companion
 * with ExitInfo.current() and an empty string, then runs the callback. finishActivity closes the
 * host and then runs the exit dialog action. Its title and message use R.string.jv and jw instead
 * of the l_ and la pair most siblings share.
 */
package app.action

import androidx.fragment.app.FragmentActivity
import callback.ConfirmCallback
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.dialog.ExitDialogAction
import com.evlavio.clean.app.fc.ui.CleanScanActivity as ThemeActivity
import com.evlavio.clean.mark.R

class ThemeAction(activity: FragmentActivity) : BaseAction(activity) {

    override fun finishActivity(exitDialog: ExitDialogAction) {
        // Finishing before exitDialog.invoke() keeps the host closing while that action runs.
        activity!!.finish()
        exitDialog.invoke()
    }

    override fun launchAndContinue(callback: ConfirmCallback<Unit>) {
        ThemeActivity.Companion.start(
            activity,
            ExitInfo.current(),
            ""
        )
        // The callback follows start directly, without waiting for any result from the opened
        // screen.
        callback.invoke()
    }

    override fun getTitleRes(): Int {
        return R.string.jv
    }

    override fun getMessageRes(): Int {
        return R.string.jw
    }

    override fun getButtonRes(): Int {
        return R.string.ov
    }

    override fun getCancelRes(): Int {
        return R.string.gx
    }

    override fun getIconRes(): Int {
        return R.mipmap.t
    }

    override fun getColorRes(): Int {
        return R.string.jk
    }

    override fun getPageKey(): String {
        return StringDecoder.decode("", "")
    }

    override fun getImageRes(): Int {
        return R.drawable.j3
    }

    override fun getHintRes(): Int {
        return R.string.mh
    }

    override fun getLabelRes(): Int {
        return R.string.p_
    }
}
