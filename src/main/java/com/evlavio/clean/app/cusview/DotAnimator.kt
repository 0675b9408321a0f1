package com.evlavio.clean.app.cusview

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator

/** Grows a page dot when its page is selected; a reversing interpolator shrinks it back. */
open class DotAnimator {

    var interpolator: Interpolator = AccelerateDecelerateInterpolator()

    fun start(view: View) {
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 1.4f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 1.4f)
            )
            interpolator = this@DotAnimator.interpolator
            duration = 200
            start()
        }
    }

    companion object
}
