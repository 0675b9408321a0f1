/*
 * Draws a row of dots for a ViewPager's pages and marks the current page in one of two modes. With
 * colorOnSelect false, an extra selector view sits over the dots and onPageScrolled slides it
 * along with the scroll. With colorOnSelect true, onPageSelected recolors the dots and, if
 * itemViewClass is set, runs DotAnimator instances on the new and previous dots. setViewPager must
 * be called after the pager has an adapter, and the current position is kept across instance-state
 * save and restore.
 */
package com.evlavio.clean.app.cusview

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.Interpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.viewpager.widget.ViewPager
import com.evlavio.clean.app.PushStringDecoder
import com.evlavio.clean.mark.R

class ViewPagerIndicator @JvmOverloads constructor(
    private val context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), ViewPager.OnPageChangeListener {

    @JvmField
    var viewPager: ViewPager? = null
    var selectorView: View? = null
    /**
     * Dot views in page order; buildIndicator rebuilds the list, and onPageSelected and bindDot
     * index it by page position.
     */
    val dots = ArrayList<ImageView>()
    /**
     * Holds the dot row and, in sliding mode, the selector on top of it; clipping is off here and
     * on this layout, so a translated selector is not cut off at the container's edges.
     */
    val container = RelativeLayout(context).apply {
        clipChildren = false
        clipToPadding = false
    }
    var itemCount = 0
    private var currentPosition = 0
    private var selectedPosition = 0
    /**
     * Sizes are converted from dp using screen density and rounded: at density 2.75, 6 dp gives 17
     * px and 8 dp gives 22 px.
     */
    private val dotWidth: Int = dpToPx(6f)
    private val dotHeight: Int = dpToPx(6f)
    private val dotSpacing: Int = dpToPx(8f)
    /**
     * Set this before buildIndicator runs, because the dots and selector are created for the mode
     * in effect at that time.
     */
    var colorOnSelect = false
    /**
     * A DotAnimator subclass created through its no-argument constructor for each dot animation;
     * null turns those animations off.
     */
    var itemViewClass: Class<out DotAnimator>? = null

    private val selectedDrawable = GradientDrawable().apply {
        cornerRadius = dpToPx(3f).toFloat()
        setStroke(dpToPx(0f), context.resources.getColor(android.R.color.white))
        setColor(context.resources.getColor(android.R.color.white))
    }
    private val unselectedDrawable = GradientDrawable().apply {
        cornerRadius = dpToPx(3f).toFloat()
        setStroke(dpToPx(0f), context.resources.getColor(android.R.color.white))
        setColor(context.resources.getColor(R.color.uq))
    }

    init {
        clipChildren = false
        clipToPadding = false
        addView(container)
        gravity = Gravity.CENTER
    }

    fun setViewPager(pager: ViewPager) {
        viewPager = pager

        // Throws IllegalStateException when there is no pager or no adapter, which is what lets
        // the !! below hold.
        checkAdapter()

        val pagerAdapter = pager.adapter
        itemCount = pagerAdapter!!.count

        // setOnPageChangeListener replaces any listener already set on the pager instead of adding
        // to it.
        pager.setOnPageChangeListener(this)
        buildIndicator()
    }

    fun buildIndicator() {
        // With no pages the old dots stay in place; the clearing below runs only for a positive
        // count.
        if (itemCount <= 0) return
        dots.clear()
        container.removeAllViews()
        val line = LinearLayout(context)
        container.addView(line)
        val pressedDw = selectedDrawable
        for (i in 0 until itemCount) {
            // A single page gets no dots.
            if (itemCount == 1) break
            val imageView = ImageView(context)
            val normalDw = if (colorOnSelect && currentPosition == i) {
                pressedDw
            } else {
                unselectedDrawable
            }

            imageView.setImageDrawable(normalDw)
            val lp = LinearLayout.LayoutParams(dotWidth, dotHeight)
            if (i != 0) {
                lp.leftMargin = dotSpacing
            }
            line.addView(imageView, lp)
            dots.add(imageView)
        }
        // This also runs for a single page, so in sliding mode one page shows the selector with no
        // dots.
        if (!colorOnSelect) {
            // A sliding selector view follows the pager instead of recoloring the dots.
            val lp = RelativeLayout.LayoutParams(dotWidth, dotHeight)
            // Places the selector over the current dot, at one dot width plus one spacing per
            // step: position 2 with 17 px dots and 22 px spacing gives 78 px.
            lp.leftMargin = (dotWidth + dotSpacing) * currentPosition
            selectorView = View(context).apply {
                background = pressedDw
            }
            container.addView(selectorView, lp)
        }
        bindDot(currentPosition)
    }

    /**
     * Uses fresh itemViewClass instances each time. When position equals selectedPosition, only
     * that dot is animated; otherwise the new dot plays forward and the previously selected dot
     * plays through ReverseInterpolator. onPageSelected updates selectedPosition only after this
     * call, so here it still holds the old page. Any exception, including one from newInstance, is
     * printed and then dropped.
     */
    private fun bindDot(position: Int) {
        try {
            if (itemViewClass == null) return
            if (position < this.dots.size) {
                if (position == this.selectedPosition) {
                    val fadeOut = itemViewClass!!.newInstance()
                    fadeOut.start(dots[position])
                } else {
                    val fadeIn = itemViewClass!!.newInstance()
                    fadeIn.start(dots[position])
                    val fadeOut = itemViewClass!!.newInstance()
                    fadeOut.interpolator = ReverseInterpolator()
                    fadeOut.start(dots[selectedPosition])
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun dpToPx(dp: Float): Int {
        val density = context.resources.displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }


    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (!colorOnSelect) {
            currentPosition = position
            // Example: position 1 at offset 0.5 with 39 px per step moves the selector 58.5 px.
            // The selector exists only after buildIndicator has run in sliding mode with a
            // positive count.
            val translationX = (dotWidth + dotSpacing) * (position + positionOffset)
            selectorView!!.translationX = translationX
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageSelected(position: Int) {
        if (colorOnSelect) {
            currentPosition = position
            val childCount = dots.size
            // Recolors every dot, so the previously selected one goes back to unselectedDrawable.
            for (i in 0 until childCount) {
                val imageView = dots[i]
                imageView.setImageDrawable(
                    if (i == position) selectedDrawable else unselectedDrawable
                )
            }
            bindDot(position)
            selectedPosition = position
        }
    }

    /**
     * Wraps the superclass state and currentPosition in a Bundle under PushStringDecoder keys;
     * onRestoreInstanceState must unwrap it with the same keys.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        val savedState = super.onSaveInstanceState()
        bundle.putParcelable(PushStringDecoder.decode("", ""), savedState)
        bundle.putInt(PushStringDecoder.decode("", ""), currentPosition)
        return bundle
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        var s: Parcelable? = state
        if (s is Bundle) {
            // The restored position is not applied to the views here; it takes effect the next
            // time buildIndicator or a page callback reads currentPosition.
            this.currentPosition = s.getInt(PushStringDecoder.decode("", ""))
            s = s.getParcelable(PushStringDecoder.decode("", ""))
        }
        super.onRestoreInstanceState(s)
    }

    fun checkAdapter() {
        val pager = viewPager
        check(pager != null) { PushStringDecoder.decode("", "") }
        val hasAdapter = pager.adapter != null
        check(hasAdapter) { PushStringDecoder.decode("", "") }
    }

    /**
     * Reverses an animation's progress: t 0.25 maps to 0.75, so an animator using this runs from
     * its end values back to its start.
     */
    class ReverseInterpolator : Interpolator {
        override fun getInterpolation(t: Float): Float {
            return kotlin.math.abs(1.0f - t)
        }
    }
}
