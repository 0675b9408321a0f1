/*
 * A compound row that inflates its own layout with a title TextView and an icon ImageView, and
 * manages their selected state. The title and icon can come from XML attributes read in init, and
 * setters change them later. updateSelection works like setSwitcherSelectedStatus unless the
 * change came from a click. In that case it also refreshes the foreground notification and logs a
 * stats event with the new state. Click listeners can go on the icon alone or on the whole row.
 */
package com.evlavio.clean.app.scan.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.evlavio.clean.app.MbridgeResources
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.mark.R
import app.notification.ForegroundNotifier
import statistics.StatsTracker
import u8.StringUtil

class SwitcherItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs, 0) {

    private var switcherTitle: TextView? = null
    private var switcherIcon: ImageView? = null

    /**
     * inflate with attachToRoot true returns the root passed in, so this refers to this
     * LinearLayout itself.
     */
    private var rootView: View

    init {
        rootView = LayoutInflater.from(context).inflate(R.layout.da, this, true)
        switcherTitle = rootView.findViewById(R.id.zf)
        switcherIcon = rootView.findViewById(R.id.m4)
        if (attrs != null) {
            // Index 0 must hold a string (the `!!` throws otherwise) and index 1 a drawable; the
            // typed array is recycled once both are read.
            val ose = context.obtainStyledAttributes(attrs, MbridgeResources.Styleable.AttrProgress)
            val title = ose.getString(0)!!
            // The raw title is formatted, then two decoded substrings are replaced, one of them
            // with a line break.
            this.setSwitcherTitle(
                StringUtil.format(title)
                    .replace(StringDecoder.decode("", ""), "\n")
                    .replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            )
            this.setSwitcherIcon(ose.getDrawable(1))
            ose.recycle()
        }
    }

    fun setSwitcherTitle(title: String?) {
        switcherTitle!!.text = title
    }

    fun setSwitcherIcon(icon: Drawable?) {
        switcherIcon!!.setImageDrawable(icon)
    }

    fun setSwitcherSelectedStatus(selected: Boolean) {
        // Sets the state on both the row and the icon so that selector drawables on each switch
        // together.
        rootView.isSelected = selected
        switcherIcon!!.isSelected = selected
    }

    fun updateSelection(isSelected: Boolean, isTriggerByClick: Boolean) {
        rootView.isSelected = isSelected
        switcherIcon!!.isSelected = isSelected
        // Only click-driven changes refresh the notification and log; changes made from code
        // update the visuals alone.
        if (isTriggerByClick) {
            ForegroundNotifier.refreshNotification()
            StatsTracker.getInstance().logEventWithParam(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                if (isSelected) StringDecoder.decode("", "") else StringDecoder.decode("", "")
            )
        }
    }

    fun setSwitcherClickListener(listener: OnClickListener?) {
        // Only taps on the icon trigger this listener; setSwitcherRootClickListener covers the
        // whole row.
        switcherIcon!!.setOnClickListener(listener)
    }

    fun setSwitcherRootClickListener(listener: OnClickListener?) {
        rootView.setOnClickListener(listener)
    }
}
