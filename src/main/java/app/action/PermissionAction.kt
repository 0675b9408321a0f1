/*
 * Offers an exit-dialog option that needs another package installed, checked with
 * AppUtils.isPackageInstalled on a StringDecoder result. If the package is missing,
 * launchAndContinue shows a CardsHelper on the activity's fragment manager and never runs the
 * callback. If it is present, PermissionActivity opens and the callback runs. isAvailable adds the
 * same install check to the base rule, and four of the resource getters return 0.
 */
package app.action

import androidx.fragment.app.FragmentActivity
import callback.ConfirmCallback
import app.cards.CardsHelper
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.dialog.ExitDialogAction
import com.evlavio.clean.app.fc.ui.ProfessionalCleanActivity as PermissionActivity
import com.evlavio.clean.lib.utils.AppUtils
import com.evlavio.clean.mark.R

class PermissionAction(activity: FragmentActivity) : BaseAction(activity) {
    /**
     * Created with the action and reused for each show call made from launchAndContinue.
     */
    private val dialogHelper = CardsHelper()
    override fun launchAndContinue(callback: ConfirmCallback<Unit>) {
        // Only the installed branch invokes the callback, so a caller waiting on it hears nothing
        // when the helper is shown instead.
        if (!AppUtils.isPackageInstalled(StringDecoder.decode("", ""))) {
            dialogHelper.show(
                (activity!! as FragmentActivity).supportFragmentManager
            )
        } else {
            PermissionActivity.Companion.start(
                activity,
                ExitInfo.current(),
                ""
            )
            callback.invoke()
        }
    }

    override fun finishActivity(exitDialog: ExitDialogAction) {
        activity!!.finish()
        exitDialog.invoke()
    }

    /**
     * Short-circuit &&: the install check runs only when the base check passes.
     */
    override fun isAvailable(): Boolean {
        return super.isAvailable() && AppUtils.isPackageInstalled(StringDecoder.decode("", ""))
    }

    override fun getTitleRes(): Int {
        return R.string.l_
    }

    override fun getMessageRes(): Int {
        return R.string.la
    }

    override fun getButtonRes(): Int {
        // The button, cancel, icon and colour getters all return 0 here rather than a resource ID.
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
        return R.drawable.j4
    }

    override fun getHintRes(): Int {
        return R.string.mi
    }

    override fun getLabelRes(): Int {
        return R.string.p5
    }
}
