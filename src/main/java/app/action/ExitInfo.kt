package app.action

import android.app.Activity
import app.config.EventTracker
import callback.ConfirmCallback
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.dialog.ExitDialogAction

/**
 * A recommended feature, shown on the recommendation page and in the exit dialog: its texts and art
 * by resource id, and what its two buttons do.
 */
abstract class ExitInfo(val activity: Activity) {

    /** Starts the feature's screen, then runs [callback]. */
    abstract fun launchAndContinue(callback: ConfirmCallback<Unit>)

    /** Finishes the host screen, then runs [exitDialog]. */
    abstract fun finishActivity(exitDialog: ExitDialogAction)

    abstract fun getTitleRes(): Int
    abstract fun getMessageRes(): Int
    abstract fun getButtonRes(): Int
    abstract fun getCancelRes(): Int
    abstract fun getIconRes(): Int
    abstract fun getColorRes(): Int
    abstract fun getPageKey(): String
    abstract fun getImageRes(): Int
    abstract fun getHintRes(): Int
    abstract fun getLabelRes(): Int

    open fun isAvailable(): Boolean = true

    fun pageKey(): String = getPageKey()

    fun getEventName(): String = getPageKey()

    // Exit dialog
    fun getTitle(): CharSequence = activity.getString(getTitleRes())
    fun getMessage(): CharSequence = activity.getString(getMessageRes())
    fun getFirstButtonText(): CharSequence = activity.getString(getButtonRes())
    fun getSecondButtonText(): CharSequence = activity.getString(getCancelRes())

    fun onPrimaryClick(action: ExitDialogAction) {
        launchAndContinue(object : ConfirmCallback<Unit> {
            override fun invoke() {
                action.invoke()
            }
        })
    }

    fun onSecondaryClick(action: ExitDialogAction) {
        finishActivity(action)
    }

    // Recommendation page
    fun getDescRes(): Int = getMessageRes()
    fun getButtonTextRes(): Int = getButtonRes()

    fun open(source: String) {
        launchAndContinue(object : ConfirmCallback<Unit> {
            override fun invoke() {
                EventTracker.trackEvent(source, true)
                activity.finish()
            }
        })
    }

    companion object {
        /** The source tag the recommended screen is started with. */
        fun current(): String = StringDecoder.decode("", "")

        fun getSource(): String = current()
    }
}
