/*
 * A ScrollView whose height is capped by a dimension read from its MaxHeightScrollView styleable
 * attributes. Below that cap, the view takes its first child's height, limited by the size the
 * parent allows.
 */
package com.evlavio.clean.app.cusview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView
import com.evlavio.clean.app.AppResources

class MaxHeightScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ScrollView(context, attrs, 0) {

    var maxHeightPx = 0

    init {
        // Reads styleable index 0; with no attribute set this is 0, and any child taller than 0 px
        // then measures the view at 0.
        maxHeightPx =
            context.obtainStyledAttributes(attrs, AppResources.Styleable.MaxHeightScrollView).run {
                getDimension(0, 0f).toInt().also {
                    recycle()
                }
            }
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = View.MeasureSpec.getSize(heightMeasureSpec)
        // Needs a first child: without one, getChildAt returns null and the next line throws.
        val child = getChildAt(0)
        val height = child.measuredHeight
        // Example: with a cap of 300 px, a 500 px child gives 300; a 200 px child under a 150 px
        // parent limit gives 150.
        if (height > maxHeightPx) {
            setMeasuredDimension(width, maxHeightPx)
        } else {
            val measuredHeight = height.coerceAtMost(heightSize)
            setMeasuredDimension(width, measuredHeight)
        }
    }
}
