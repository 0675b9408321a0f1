/*
 * Ties an exit-dialog option to SettingsActivity. launchAndContinue starts it with
 * ExitInfo.current() and an empty extra, then runs the callback. finishActivity closes the host
 * activity before the exit dialog action runs. The remaining getters give fixed resource IDs, plus
 * a StringDecoder page key, for the code that presents this option.
 */
package app.action

import androidx.fragment.app.FragmentActivity
import callback.ConfirmCallback
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.dialog.ExitDialogAction
import com.evlavio.clean.app.fc.ui.NotificationGuideActivity as SettingsActivity
import com.evlavio.clean.mark.R

class SettingsAction(activity: FragmentActivity) : BaseAction(activity) {

    override fun finishActivity(exitDialog: ExitDialogAction) {
        // Finishing first means the exit dialog action always sees a host that is on its way out.
        activity!!.finish()
        exitDialog.invoke()
    }

    override fun launchAndContinue(callback: ConfirmCallback<Unit>) {
        SettingsActivity.start(
            activity,
            ExitInfo.current(),
            ""
        )
        // Invoked as soon as start returns, with no check that the new screen opened.
        callback.invoke()
    }

    override fun getTitleRes(): Int {
        return R.string.l_
    }

    override fun getMessageRes(): Int {
        return R.string.la
    }

    override fun getButtonRes(): Int {
        return R.string.kg
    }

    override fun getCancelRes(): Int {
        return R.string.kz
    }

    override fun getIconRes(): Int {
        return R.mipmap.y
    }

    override fun getColorRes(): Int {
        return R.string.pk
    }

    override fun getPageKey(): String {
        return StringDecoder.decode("", "")
    }

    override fun getImageRes(): Int {
        return R.drawable.j8
    }

    override fun getHintRes(): Int {
        return R.string.mk
    }

    override fun getLabelRes(): Int {
        return R.string.pa
    }


}
