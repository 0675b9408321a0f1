/*
 * Copies each animation frame's Int value onto the activity's progress bar, which requires binding
 * to be set.
 */
package com.evlavio.clean.app.battery

import android.animation.ValueAnimator

class ProgressUpdateListener(private val activity: BatteryInfoActivity) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        activity.binding!!.progressBar.progress = animation.animatedValue as Int
    }
}
