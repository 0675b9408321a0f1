/*
 * Builds an exit-dialog option from a registry entry instead of fixed resources. The constructor
 * looks up BatteryFuncRegistry.forKey(key) once, and each getter reads one field of that config,
 * while getPageKey returns the key itself. launchAndContinue asks the config's intentFactory for
 * an intent, starts it and then runs the callback. finishActivity closes the host and then runs
 * the exit dialog.
 */
package app.action

import androidx.fragment.app.FragmentActivity
import callback.ConfirmCallback
import com.evlavio.clean.app.dialog.ExitDialogAction
import com.evlavio.clean.app2.BatteryFuncRegistry

class LaunchIntentAction(activity: FragmentActivity, key: String) : BaseAction(activity) {
    /**
     * Looked up once; getter names do not match field names, e.g. getButtonRes returns style and
     * getIconRes returns widthDp.
     */
    private val config = BatteryFuncRegistry.forKey(key)
    private val pageKey = key

    override fun launchAndContinue(callback: ConfirmCallback<Unit>) {
        // The same two extras the fixed actions pass to start (ExitInfo.current() and an empty
        // string) go into the factory here.
        val intent = config.intentFactory.invoke(activity, ExitInfo.current(), "")
        activity.startActivity(intent)
        callback.invoke()
    }

    override fun finishActivity(exitDialog: ExitDialogAction) {
        activity!!.finish()
        exitDialog.invoke()
    }

    override fun getTitleRes(): Int {
        return config.secondaryLabelRes
    }

    override fun getMessageRes(): Int {
        return config.tertiaryLabelRes
    }

    override fun getButtonRes(): Int {
        return config.style
    }

    override fun getCancelRes(): Int {
        return config.paddingDp
    }

    override fun getIconRes(): Int {
        return config.widthDp
    }

    override fun getColorRes(): Int {
        return config.heightDp
    }

    override fun getPageKey(): String {
        return pageKey
    }

    override fun getImageRes(): Int {
        return config.summaryRes
    }

    override fun getHintRes(): Int {
        return config.titleRes
    }

    override fun getLabelRes(): Int {
        return config.id
    }
}
