package com.evlavio.clean.app.cusview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import com.evlavio.clean.mark.R

/** The turning mark shown while a scan runs; stop() or clearAnimation() stops it. */
class ScanAnimView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    init {
        // Placeholder art where a layout gives none
        if (background == null) setBackgroundResource(R.drawable.scan_mark)
    }

    fun startScan() {
        val rotate = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotate.duration = 1200L
        rotate.repeatCount = Animation.INFINITE
        rotate.interpolator = LinearInterpolator()
        startAnimation(rotate)
    }

    fun start() = startScan()

    fun startScanAnim() = startScan()

    fun stopScanAnim() = stop()

    fun stop() {
        clearAnimation()
    }
}
