/*
 * Implements Animator.AnimatorListener, but the initializer throws NullPointerException, and so
 * does each of the four callbacks after first referencing DotAnimator's companion, so no instance
 * can be built or used.
 */
package com.evlavio.clean.app.cusview

import android.animation.Animator

class AnimatorListenerStub : Animator.AnimatorListener {

    init {
        // Construction always fails.
        throw NullPointerException()
    }

    override fun onAnimationStart(animator: Animator) {
        DotAnimator.Companion
        throw NullPointerException()
    }

    override fun onAnimationEnd(animator: Animator) {
        DotAnimator.Companion
        throw NullPointerException()
    }

    override fun onAnimationCancel(animator: Animator) {
        DotAnimator.Companion
        throw NullPointerException()
    }

    override fun onAnimationRepeat(animator: Animator) {
        DotAnimator.Companion
        throw NullPointerException()
    }
}
