/*
 * Holds a nullable activity and turns lifecycle and progress calls into calls on that activity,
 * skipping each one when the activity is null, while subclasses override the open hooks.
 */
package app.clean.confirm

import com.evlavio.clean.app.scan.ui.BaseFunctionActivity

abstract class BaseActivityPresenter<ACTIVITY : BaseFunctionActivity<*, *>>(
    activity: ACTIVITY?
) {
    @JvmField
    val activity: ACTIVITY?

    init {
        this.activity = activity
    }

    open fun onCreate() {
    }

    open fun onPause() {
        if (activity != null) {
            activity.onScanFinish()
        }
    }

    open fun onResume() {
        if (activity != null) {
            activity.onScanStop()
        }
    }

    open fun onDestroy() {
    }

    /**
     * False when either the activity or its binding is null, so callers can use it as a guard
     * before casting the binding.
     */
    fun hasBinding(): Boolean {
        if (activity == null) {
            return false
        }

        return activity.binding != null
    }

    fun setProgress(
        total: Long,
        success: Boolean
    ) {
        if (activity != null) {
            activity.startResult(total)
        }
    }
}
