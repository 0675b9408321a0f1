/*
 * Drives the result page's closing animation on each frame. Both progress groups fade from opaque
 * to transparent while the radar view shrinks from startSize to half of it, with all views read
 * from the activity's binding.
 */
package com.evlavio.clean.app.fc.ui.result

import android.animation.ValueAnimator

import databinding.ResultActivityBinding as ActivityFcResultBinding

/**
 * 结果页动画帧监听器。
 *
 * 根据动画进度淡出两组进度视图，并把雷达视图从起始尺寸缩小到一半。
 */
class ResultViewAnimationListener(private val context: ResultActivity, private val startSize: Float) :
    ValueAnimator.AnimatorUpdateListener {
    /**
     * 动画帧回调。
     *
     * 根据动画进度更新透明度与雷达视图尺寸。
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        (context.binding!! as ActivityFcResultBinding).apply {
            progressNonGradientGroup.alpha = 1f - animation.animatedFraction
            progressGradientGroup.alpha = 1f - animation.animatedFraction
            progressRadar.layoutParams.run {
                // For example, a startSize of 200 gives 200 at fraction 0, 150 at 0.5 and 100 at
                // 1; the layout params are changed in place.
                width = (startSize - animation.animatedFraction * (startSize / 2)).toInt()
                height = (startSize - animation.animatedFraction * (startSize / 2)).toInt()
            }
        }
    }
}
