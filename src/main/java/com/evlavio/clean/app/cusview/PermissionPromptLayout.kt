/*
 * A LinearLayout that inflates its own content, finds a button inside it and sends clicks there.
 * The button's listener is a ClickDispatcher built with this layout, and a click anywhere else on
 * the layout is forwarded to the button. setOnPermClickListener stores the callback in
 * mOnPermClickListener; this class itself never calls it.
 */
package com.evlavio.clean.app.cusview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.evlavio.clean.mark.R

class PermissionPromptLayout @JvmOverloads constructor(
    private val context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs, 0), View.OnClickListener {

    lateinit var goBtn: View

    var mOnPermClickListener: OnPermClickListener? = null

    var from: String? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.hb, this, true)
        setBackgroundResource(R.drawable.gs)
        gravity = Gravity.CENTER_VERTICAL
        // The non-null assertion means the inflated content must contain this id, or construction
        // throws.
        goBtn = findViewById<View>(R.id.j7)!!
        goBtn.setOnClickListener(com.applovin.mediation.nativeAds.ClickDispatcher(this, 4))
        setOnClickListener(this)
    }

    // A click anywhere on the layout acts like a click on the button.
    override fun onClick(v: View) {
        goBtn.performClick()
    }

    fun setOnPermClickListener(listener: OnPermClickListener?) {
        mOnPermClickListener = listener
    }

    interface OnPermClickListener {
        fun onPermClick()
    }

}
