/*
 * Receives clear events from the shared helper for one CleanPresenter. When clearing finishes, it
 * plays the cleaning animation with one repeat, and after that animation ends it passes the
 * presenter's selected total and the success flag to setProgress.
 */
package app.clean.confirm

import android.animation.Animator
import databinding.ActivityTrashBinding as ActivityJunkCleanBinding
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.fc.helper.TrashClearHelper
import com.evlavio.clean.lib.log.Logger

class ClearStateCallback(val presenter: CleanPresenter) :
        TrashClearHelper.ClearCallback {

    override fun onClearStart() {
        Logger.logDebug(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
    }

    override fun onClearFinish(success: Boolean) {
        // Needs the presenter's activity and binding to be non-null, or the !! throws here.
        val activity = presenter.activity!!

        val binding = activity.binding!! as ActivityJunkCleanBinding

        // A repeat count of 1 plays the animation one extra time, so onAnimationEnd fires after
        // the second pass.
        binding.cleaningLayout.lottieView.setRepeatCount(1)

        binding.cleaningLayout.lottieView.addAnimatorListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        Logger.logDebug(StringDecoder.decode("", ""),
                                StringDecoder.decode("",
                                        ""))
                        // totalSize reads the selection as it stands when the animation ends, not
                        // when clearing finished.
                        presenter.setProgress(presenter.totalSize(), success)
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
        binding.cleaningLayout.lottieView.playAnimation()
    }
}
