/*
 * A ConstraintLayout that inflates a scan-status binding into itself and sets it up from its
 * ScanStatusView styleable attributes: icon, text, whether the text shows, and an optional icon
 * size. After construction, callers switch between the binding's primary and secondary content
 * groups and can replace the text.
 */
package com.evlavio.clean.app.cusview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import com.evlavio.clean.app.AppResources
import com.evlavio.clean.mark.R
import t6.ScanStatusBinding

class ScanStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Initialized before the init block, since Kotlin runs property initializers and init blocks
     * in declaration order, so init can already use the binding's views.
     */
    var mBinding: ScanStatusBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.hf, this, true, null)

    init {
        val typedArray = context.obtainStyledAttributes(attrs, AppResources.Styleable.ScanStatusView)
        // Each index falls back to the default given when the attribute is unset: icon at 0, text
        // at 2, text visibility at 3 (visible by default) and icon size at 1.
        val primarySrc = typedArray.getResourceId(0, R.drawable.j3)
        val text = typedArray.getResourceId(
            2,
            R.string.op
        )
        val isTextMode = typedArray.getBoolean(3, true)
        // A value of -1 marks that no size was given, and then the resize below is skipped.
        val size = typedArray.getDimensionPixelSize(1, -1)
        typedArray.recycle()

        mBinding.icon.setImageResource(primarySrc)
        mBinding.scanText.setText(text)
        mBinding.scanText.visibility = if (isTextMode) View.VISIBLE else View.GONE

        if (size > 0) {
            // Resize the icon to the configured size.
            val set = ConstraintSet()
            // Copies the current constraints so that only the icon's width and height change when
            // the set is applied back.
            set.clone(this)

            set.getConstraint(mBinding.icon.id).apply {
                this.layout.mWidth = size
                this.layout.mHeight = size
            }
            set.applyTo(this)
        }

    }

    fun showPrimary() {
        mBinding.primaryContent.visibility = View.VISIBLE
        mBinding.secondaryContent.visibility = View.GONE
    }

    fun showSecondary() {
        // INVISIBLE keeps the primary group's space in the layout, unlike GONE in showPrimary.
        mBinding.primaryContent.visibility = View.INVISIBLE
        mBinding.secondaryContent.visibility = View.VISIBLE
    }

    fun setScanText(text: String) {
        mBinding.scanText.text = text
        // Shows the text even if the visibility attribute hid it at construction.
        mBinding.scanText.visibility = View.VISIBLE
    }
}
