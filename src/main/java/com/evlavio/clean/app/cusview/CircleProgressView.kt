/*
 * Stores a maximum and a progress, with progress kept as an angle out of 360 degrees; drawing and
 * measuring both throw NullPointerException right after the superclass call.
 */
package com.evlavio.clean.app.cusview

import android.content.Context
import android.graphics.Canvas
import android.view.View

class CircleProgressView : View {

    constructor(
        context: Context
    ) : super(context, null, 0)

    private var degreesPerUnit: Float = 0.0f

    var max: Float = 0.0f
        set(value) {
            field = value
            // Set max before progress, because progress is scaled by the ratio current at that
            // time; max 0 gives Infinity here, not an exception.
            degreesPerUnit = 360f / value
        }

    var progress: Float = 0.0f
        set(value) {
            // Stores degrees, not the raw value: progress 50 with max 200 stores 50 × 1.8 = 90.
            field = value * degreesPerUnit
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Always fails; this view cannot be drawn.
        throw NullPointerException()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(0, 0)
        // Always fails after measuring.
        throw NullPointerException()
    }

}
