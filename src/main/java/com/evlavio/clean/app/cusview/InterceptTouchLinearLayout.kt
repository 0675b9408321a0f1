/*
 * A LinearLayout that intercepts every touch event, starting with the down event, so its children
 * never get any part of a gesture and the layout itself handles all touches.
 */
package com.evlavio.clean.app.cusview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

class InterceptTouchLinearLayout : LinearLayout {

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return true
    }
}
