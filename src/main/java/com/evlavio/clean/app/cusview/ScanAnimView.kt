package com.evlavio.clean.app.cusview

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

/** The turning mark shown while a scan runs. */
class ScanAnimView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var animator: ObjectAnimator? = null

    fun startScan() {
        if (animator == null) {
            animator = ObjectAnimator.ofFloat(this, View.ROTATION, 0f, 360f).apply {
                duration = 1200L
                repeatCount = ValueAnimator.INFINITE
                interpolator = LinearInterpolator()
            }
        }
        animator!!.start()
    }

    fun start() = startScan()

    fun stop() {
        animator?.cancel()
    }

    fun startScanAnim() = startScan()

    fun stopScanAnim() = stop()

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
