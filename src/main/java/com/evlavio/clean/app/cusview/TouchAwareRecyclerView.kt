/*
 * A RecyclerView that records where each gesture starts and, on each move, asks its parent not to
 * intercept while vertical travel exceeds horizontal travel. The request is lifted on up or
 * cancel, and the start point is reset to 0. Every event still goes on to the normal RecyclerView
 * dispatch.
 */
package com.evlavio.clean.app.cusview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class TouchAwareRecyclerView(
    context: Context,
    attrs: AttributeSet?
) : RecyclerView(context, attrs) {

    private var downX = 0
    private var downY = 0

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Matches the raw action, not actionMasked, so down and up events of a second finger match
        // no branch.
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x.toInt()
                downY = ev.y.toInt()
            }
            MotionEvent.ACTION_MOVE -> {
                val moveX = ev.x.toInt()
                val moveY = ev.y.toInt()
                // Example: down at (10,10), then move to (14,40) gives absX 4 and absY 30, so the
                // parent is blocked; equal values let the parent intercept.
                val absY = abs(moveY - downY)
                val absX = abs(moveX - downX)
                // Keep the gesture from the parent while the movement is mostly vertical.
                parent.requestDisallowInterceptTouchEvent(absX < absY)
            }
            MotionEvent.ACTION_CANCEL -> {
                downX = 0
                downY = 0
                parent.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_UP -> {
                downX = 0
                downY = 0
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
