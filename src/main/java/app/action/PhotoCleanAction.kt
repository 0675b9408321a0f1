/*
 * Ties an exit-dialog option to PhotoCleanActivity. launchAndContinue starts it through its
 * Companion with ExitInfo.current() and an empty string, then runs the callback. finishActivity
 * closes the host activity and then runs the exit dialog action. The getters supply constant
 * resource IDs and a page key produced by StringDecoder.
 */
package app.action

import androidx.fragment.app.FragmentActivity
import callback.ConfirmCallback
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.dialog.ExitDialogAction
import com.evlavio.clean.app.fc.ui.photo.PhotoSimilarActivity as PhotoCleanActivity
import com.evlavio.clean.mark.R

class PhotoCleanAction(activity: FragmentActivity) : BaseAction(activity) {
    override fun finishActivity(exitDialog: ExitDialogAction) {
        // Finish comes first, so the exit dialog action always runs against an activity that is
        // already closing.
        activity!!.finish()
        exitDialog.invoke()
    }

    override fun launchAndContinue(callback: ConfirmCallback<Unit>) {
        PhotoCleanActivity.Companion.start(
            activity,
            ExitInfo.current(),
            ""
        )
        // The callback runs straight after start, whatever happens on the new screen.
        callback.invoke()
    }

    override fun getTitleRes(): Int {
        return R.string.l_
    }

    override fun getMessageRes(): Int {
        return R.string.la
    }

    override fun getButtonRes(): Int {
        return R.string.kh
    }

    override fun getCancelRes(): Int {
        return R.string.l0
    }

    override fun getIconRes(): Int {
        return R.mipmap.z
    }

    override fun getColorRes(): Int {
        return R.string.pl
    }

    override fun getPageKey(): String {
        return StringDecoder.decode("", "")
    }

    override fun getImageRes(): Int {
        return R.drawable.j6
    }

    override fun getHintRes(): Int {
        return R.string.l5
    }

    override fun getLabelRes(): Int {
        return R.string.p8
    }
}
