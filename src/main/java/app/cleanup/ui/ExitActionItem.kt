/*
 * An exit action that supplies the resource ids for its prompt. When it continues, it opens the
 * feature screen with the exit source and then calls the callback. BaseAction holds the activity,
 * and finishActivity closes that activity before running the dialog callback.
 */
package app.cleanup.ui

import androidx.fragment.app.FragmentActivity
import callback.ConfirmCallback
import com.evlavio.clean.app.StringDecoder
import app.action.BaseAction
import app.action.ExitInfo
import com.evlavio.clean.app.dialog.ExitDialogAction
import com.evlavio.clean.app.fc.ui.VirusScanActivity as FeatureActivity
import com.evlavio.clean.mark.R

internal class ExitActionItem(activity: FragmentActivity) : BaseAction(
    activity
) {
    override fun launchAndContinue(callback: ConfirmCallback<Unit>) {
        // The source from ExitInfo takes the argument slot where ActionButtonItem passes a decoded
        // action, and the path argument is left empty here.
        val exitInfo = ExitInfo.getSource()
        FeatureActivity.start(activity, exitInfo, "")
        callback.invoke()
    }

    override fun getTitleRes(): Int {
        return R.string.jv
    }

    override fun getMessageRes(): Int {
        return R.string.jw
    }

    override fun getButtonRes(): Int {
        return R.string.kc
    }

    override fun getCancelRes(): Int {
        return R.string.kv
    }

    override fun getPageKey(): String {
        return StringDecoder.decode("", "")
    }

    override fun getIconRes(): Int {
        return R.mipmap.a1
    }

    override fun getImageRes(): Int {
        return R.drawable.j5
    }

    override fun getLabelRes(): Int {
        return R.string.a7
    }

    override fun getHintRes(): Int {
        return R.string.pg
    }

    override fun getColorRes(): Int {
        return R.string.mj
    }

    override fun finishActivity(callback: ExitDialogAction) {
        // The !! throws a NullPointerException when the base class holds no activity, and in that
        // case the callback never runs.
        activity!!.finish()
        callback()
    }
}
