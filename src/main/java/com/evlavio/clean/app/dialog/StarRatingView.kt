/*
 * Custom view that draws a row of starCount stars and turns horizontal touches into a rating.
 * onSizeChanged splits the padded width into equal star slots, and onDraw fits each drawable into
 * its slot and records the drawn star width and left offset. onTouchEvent reuses those two values
 * to map a touch x to stars, so touch mapping depends on an earlier draw. Ratings reported outward
 * are whole stars counted from 1.
 */
package com.evlavio.clean.app.dialog

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.util.AttributeSet
import android.util.Log
import android.util.Pair
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import com.evlavio.clean.app.MbridgeResources

class StarRatingView constructor(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs) {
    private var paint: Paint? = null

    private var filledDrawable: Drawable? = null
    private var emptyDrawable: Drawable? = null
    private var starWidth = 0f
    private var starHeight = 0f
    private var starSpacing = 5f
    private var starCount = 5
    /**
     * Fractional star position from the last touch, where -1 means nothing is selected; onDraw
     * fills every index below it, so 2.45 fills stars 0 to 2.
     */
    private var rating = -1f
    private var touchEnabled = true
    private var listener: StarRatingListener? = null
    private var startX = 0f
    private var drawableWidth = 0

    init {
        val currentTimeMillis = System.currentTimeMillis()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val bootTime = currentTimeMillis - elapsedRealtime
        Log.d(bootTime.toString(), "$currentTimeMillis $elapsedRealtime $bootTime")

        paint = Paint()
        paint!!.isAntiAlias = true
        paint!!.isDither = true
        paint!!.color = 0
        paint!!.style = Paint.Style.STROKE
        paint!!.strokeWidth =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, context.resources.displayMetrics)

        // Attributes are read by index from MbridgeResources.Styleable.AttrVideo, and spacing
        // comes from the intrinsic width of the index 0 drawable when one is present, otherwise
        // from the dimension at index 1.
        if (attrs != null) {
            val arr = context.obtainStyledAttributes(
                attrs,
                MbridgeResources.Styleable.AttrVideo
            )
            val emptyStarDrawable = arr.getDrawable(0)
            if (emptyStarDrawable != null) {
                starSpacing = emptyStarDrawable.intrinsicWidth.toFloat()
            } else {
                starSpacing = arr.getDimension(1, starSpacing)
            }
            touchEnabled = arr.getBoolean(2, true)
            emptyDrawable = arr.getDrawable(3)
            filledDrawable = arr.getDrawable(6)
            rating = arr.getFloat(4, -1f)
            starCount = arr.getInt(5, 5)
            arr.recycle()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // For example, w 500, five stars, spacing 10 and no padding gives (500 - 40) / 5 = 92 per
        // slot.
        starWidth =
            (w - (starCount - 1) * starSpacing - paddingStart - paddingEnd) / starCount
        starHeight = (h - paddingTop - paddingBottom).toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Both drawables are set only from XML attributes in init, so without them the view draws
        // nothing.
        if (filledDrawable == null || emptyDrawable == null) return

        for (i in 0 until starCount) {
            val drawable = if (i < rating) filledDrawable else emptyDrawable

            val originalWidth = drawable!!.intrinsicWidth
            val originalHeight = drawable.intrinsicHeight
            var desiredWidth = originalWidth
            var desiredHeight = originalHeight
            val widthF = originalWidth.toFloat()
            val heightF = originalHeight.toFloat()
            // When both intrinsic sides exceed the slot, the smaller ratio keeps the aspect:
            // 200x100 into 92x50 uses min(0.46, 0.5) and gives 92x46. The next two branches size
            // the drawable to the full slot, and a drawable that fits keeps its intrinsic size.
            if (widthF > starWidth && heightF > starHeight) {
                val scaleX = starWidth / originalWidth.toFloat()
                val scaleY = starHeight / originalHeight.toFloat()
                val scale = Math.min(scaleX, scaleY)
                desiredHeight = (originalHeight * scale).toInt()
                desiredWidth = (originalWidth * scale).toInt()
            } else if (widthF > starWidth && heightF < starHeight) {
                desiredHeight = (starHeight * heightF / heightF).toInt()
                desiredWidth = starWidth.toInt()
            } else if (widthF < starWidth && heightF > starHeight) {
                desiredWidth = (starWidth * widthF / widthF).toInt()
                desiredHeight = starHeight.toInt()
            }

            val starAspectRatio = Pair(desiredWidth, desiredHeight)

            val width = starAspectRatio.first
            val height = starAspectRatio.second

            drawableWidth = width

            // Clamping at 0 keeps the first star from starting left of the view; five 92-wide
            // stars with spacing 10 fill 500 exactly and give an offset of 0.
            val xOffset = ((measuredWidth - paddingEnd - getWholeWidth() + paddingStart / 2).coerceAtLeast(0)).toFloat()
            startX = xOffset

            val left = (i * (width + starSpacing) + xOffset).toInt()
            val right = left + width
            val top = (paddingTop + (starHeight - height) / 2).toInt()
            val bottom = top + height

            drawable.setBounds(left, top, right, bottom)
            drawable.draw(canvas)

            canvas.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint!!)

            canvas.drawRect(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat(), paint!!)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (touchEnabled) {
            // With startX 0, drawableWidth 92 and spacing 10, x 250 gives 250 / 102 ≈ 2.45, so
            // rating becomes 2.45 and the listener gets 3. A touch at or before the first star's
            // start gives -1 and leaves rating unchanged.
            val touchPositionX = event.x + (-startX)
            var starsTouched =
                (touchPositionX / (drawableWidth + starSpacing)).toFloat()

            if (starsTouched <= 0f) {
                starsTouched = -1f
            } else {
                // Only a positive rating equal to the new value counts as unchanged, so repeated
                // events at the same x do not notify again.
                val ratingChanged = !(if (rating <= 0f) {
                    false
                } else {
                    rating == starsTouched
                })

                rating = starsTouched

                if (ratingChanged) {
                    val mRating = (1 + starsTouched).toInt()
                    if (mRating >= 1) listener?.onRatingChanged(mRating)

                    invalidate()
                }
            }

            if (event.action.toInt() == MotionEvent.ACTION_DOWN && starsTouched > 0) {
                listener?.onTouchDown()
            }

            // Consuming every event while touch is enabled keeps the move and up events of the
            // gesture arriving here.
            return true
        } else {
            return super.onTouchEvent(event)
        }
    }

    fun setListener(listener: StarRatingListener?) {
        this.listener = listener
    }

    /**
     * No selection (-1) maps to 0, and 2.45 maps to 3.
     */
    fun getRating(): Int = (1f + rating).toInt() + 0

    private fun getWholeWidth() = (drawableWidth * starCount + starSpacing * (starCount - 1)).toInt()

    interface StarRatingListener {
        fun onRatingChanged(rating: Int)

        fun onTouchDown()
    }

    companion object
}
