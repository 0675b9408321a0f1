/*
 * Receives callbacks from the duplicate-file clearing interface; start and progress are ignored,
 * and finishing replays the scanning Lottie animation before handing the stored result to the
 * presenter.
 */
package app.clean.confirm

import android.animation.Animator
import com.qihoo.cleandroid.sdk.i.repeatfileclear.ICallbackRepeatFileClear
import com.qihoo.cleandroid.sdk.i.repeatfileclear.RepeatFileInfo
import com.evlavio.clean.app.fc.ui.RepeatFileActivity
import databinding.RepeatFileBinding

class RepeatFileClearCallback(@JvmField val owner: ConfirmPresenter)  : ICallbackRepeatFileClear{
    override fun onStart() {

    }

    override fun onProgress(i: Int, i1: Int, repeatFileInfo: RepeatFileInfo) {
    }


    override fun onFinished(i: Int) {
        ((owner.activity as RepeatFileActivity).binding as RepeatFileBinding).scanningLayout.lottieView.repeatCount = 1
        val presenter = (owner.activity as RepeatFileActivity).binding as RepeatFileBinding
        presenter.scanningLayout.lottieView.addAnimatorListener(AnimationEndListener(owner))
        presenter.scanningLayout.lottieView.playAnimation()
    }
    class AnimationEndListener(@JvmField val owner: ConfirmPresenter)  :
        Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {
        }
        override fun onAnimationEnd(animator: Animator) {
            // Runs when that playback ends, showing the presenter's stored result data with the
            // flag false.
            owner.setProgress(owner.resultData, false)
        }
        override fun onAnimationCancel(animator: Animator) {
        }

        override fun onAnimationRepeat(animator: Animator) {
        }
    }

}
