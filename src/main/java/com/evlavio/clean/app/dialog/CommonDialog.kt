/*
 * Shows a configurable dialog whose texts, buttons, listeners and cancelability all come from a
 * DialogConfig. The nested Builder fills one DialogConfig, and build hands that same object to the
 * dialog, which reads it only when initViews runs during onViewCreated.
 */
package com.evlavio.clean.app.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.evlavio.clean.lib.utils.ContextHolder
import com.evlavio.clean.mark.R
import databinding.CommonDialogBinding

class CommonDialog() : BaseDialog<CommonDialogBinding>() {
    /**
     * This is null when the no-arg constructor is used, which is also how the framework recreates
     * a fragment, so the config is lost on recreation.
     */
    var params: DialogConfig? = null

    constructor(config: DialogConfig?) : this() {
        params = config
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Without a config there is nothing to show, so the dialog closes itself at once.
        if (params == null) {
            dismissAllowingStateLoss()
            return
        }
        binding?.y?.text = params!!.title
        // TextUtils.isEmpty treats null as empty, so each optional row is GONE when its config
        // value is null or empty.
        binding?.v?.visibility = if (!TextUtils.isEmpty(params!!.message)) View.VISIBLE else View.GONE
        binding?.v?.text = params!!.message
        binding?.v?.setTextColor(params!!.buttonColor)
        binding?.u?.visibility = if (!TextUtils.isEmpty(params!!.content)) View.VISIBLE else View.GONE
        binding?.x?.text = params!!.content
        binding?.t?.visibility = if (!TextUtils.isEmpty(params!!.tip)) View.VISIBLE else View.GONE
        binding?.w?.text = params!!.tip

        // Initialize buttons
        // 初始化按钮
        binding?.r?.text = params!!.hint
        binding?.r?.visibility = if (!TextUtils.isEmpty(params!!.hint)) View.VISIBLE else View.GONE
        binding?.q?.text = params!!.neutralText
        // One neutralText check controls both q and p, so they appear and disappear together.
        val hasNeutral = !TextUtils.isEmpty(params!!.neutralText)
        binding?.q?.visibility = if (hasNeutral) View.VISIBLE else View.GONE
        binding?.p?.visibility = if (hasNeutral) View.VISIBLE else View.GONE
        binding?.s?.visibility = if (params!!.extraListener != null) View.VISIBLE else View.GONE
        // Set the click event of the button
        // 设置按钮点击事件
        if (params!!.positiveListener != null) {
            binding!!.q.setOnClickListener(params!!.positiveListener)
        }
        if (params!!.negativeListener != null) {
            binding!!.r.setOnClickListener(params!!.negativeListener)
        }
        if (params!!.extraListener != null) {
            binding!!.s.setOnClickListener(params!!.extraListener)
        }
        if (params!!.keyListener != null) {
            // The key listener is set on the Dialog itself, so it still receives key presses while
            // isCancelable is false.
            dialog!!.setOnKeyListener(params!!.keyListener)
        }
        isCancelable = params!!.cancelable
    }

    override val layoutId: Int
        get() = R.layout.bw

    class Builder {
        val params: DialogConfig

        init {
            params = DialogConfig()
        }

        /**
         * Sets the label and listener for button q. It returns Unit, so unlike the setters below
         * it cannot be chained.
         */
        fun setPrimaryButton(label: String?, onClickListener: View.OnClickListener?) {
            params.neutralText = label
            params.positiveListener = onClickListener
        }

        fun setSecondaryButton(label: String?, onClickListener: View.OnClickListener?) {
            params.hint = label
            params.negativeListener = onClickListener
        }

        fun setTextColorDefault() {
            // The color is resolved through the application context, and initViews applies it only
            // to the text color of v.
            params.buttonColor = ContextCompat.getColor(ContextHolder.appContext, R.color.de)
        }

        val config: DialogConfig
            get() = params

        fun setTitle(title: String?): Builder {
            params.title = title
            return this
        }

        fun setMessage(message: String?): Builder {
            params.message = message
            return this
        }

        fun setContent(content: String?): Builder {
            params.content = content
            return this
        }

        fun setPositiveText(text: String?): Builder {
            params.positiveText = text
            return this
        }

        fun setKeyListener(keyListener: DialogInterface.OnKeyListener?): Builder {
            params.keyListener = keyListener
            return this
        }

        fun applyParams() = setTextColorDefault()

        /**
         * setPositive fills hint and negativeListener, which belong to button r. setNegative fills
         * neutralText and positiveListener, which belong to button q.
         */
        fun setPositive(label: String?, onClickListener: View.OnClickListener?) = setSecondaryButton(label, onClickListener)

        fun setNegative(label: String?, onClickListener: View.OnClickListener?) = setPrimaryButton(label, onClickListener)

        fun build(): CommonDialog {
            // The dialog keeps a reference to this Builder's config, so setters called after build
            // still change what initViews shows if they run before the view is created.
            return CommonDialog(params)
        }
    }
}
