/*
 * A fixed-size, non-cancelable dialog on a transparent window that reuses BaseDialog's setup and
 * then replaces the width and height it sets.
 */
package com.evlavio.clean.app.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.evlavio.clean.lib.utils.DpUtils
import com.evlavio.clean.mark.R
import databinding.AdLoadingBinding

class AdLoadingDialog : BaseDialog<AdLoadingBinding>() {

    override val layoutId: Int
        get() = R.layout.bv

    override fun initViews(savedInstanceState: Bundle?) {
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The super call runs initViews and sets a screen-based width first. The lines below then
        // overwrite those window values, so this order has to stay.
        super.onViewCreated(view, savedInstanceState)
        val window = dialog!!.window!!
        val params = window.attributes
        params.dimAmount = 0.8f
        // Set addendum dialog width and height
        // 设置补充对话框宽高
        params.width = DpUtils.dpToPx(context, 160f)
        params.height = DpUtils.dpToPx(context, 142f)
        // Set the dialog display position
        // 设置对话框显示位置
        params.gravity = Gravity.CENTER
        window.setBackgroundDrawable(ColorDrawable(0x00000000))
        // Reassigning the attributes is what applies the edited copy to the window.
        window.attributes = params
    }
}
