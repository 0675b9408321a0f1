/*
 * A non-cancelable confirmation dialog. Its public fields are set before showing, and initViews
 * copies them into the views, installs the key listener and gives each button a ConfirmClickRouter
 * with its own mode number. layoutMode picks which buttons appear.
 */
package com.evlavio.clean.app.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.mark.R
import databinding.ConfirmDialogBinding
import java.util.Locale

class ConfirmDialog : BaseDialog<ConfirmDialogBinding>() {
    var title: String? = null

    var message: String? = null

    var confirmText: String? = null

    var cancelText: String? = null

    @JvmField
    var confirmListener: View.OnClickListener? = null

    @JvmField
    var cancelListener: View.OnClickListener? = null

    var layoutMode = DEFAULT_MODE

    override fun initViews(savedInstanceState: Bundle?) {
        isCancelable = false
        dialog!!.setOnKeyListener(DialogKeyListener(this, DEFAULT_MODE))
        binding!!.r.text = cancelText
        binding!!.q.text = confirmText
        binding!!.u.text = title
        binding!!.t.text = message
        // Mode 8 hides q and p and shows s. Any other value keeps the layout's default buttons.
        if (layoutMode == 8) {
            binding!!.q.visibility = View.GONE
            binding!!.p.visibility = View.GONE
            binding!!.s.visibility = View.VISIBLE
        }
        val language = Locale.getDefault().language
        // Trim whitespace around the language code
        var first = 0
        var last: Int = language.length - 1
        var started = false
        while (first <= last) {
            val charAtIndex = if (started) language[last] else language[first]
            val isEmpty = charAtIndex <= ' '
            if (started) {
                if (!isEmpty) {
                    break
                }
                last--
            } else {
                if (!isEmpty) {
                    started = true
                } else {
                    first++
                }
            }
        }
        // When the trimmed language equals the decoded value, the text size of both r and q is set
        // to 15f. Otherwise the layout's size stays.
        if (TextUtils.equals(language.subSequence(first, last + 1).toString(), StringDecoder.decode("", ""))) {
            binding!!.r.textSize = 15f
            binding!!.q.textSize = 15f
        }
        // Each router gets the dialog and a distinct mode: 0 for r, 1 for q and 2 for s.
        binding!!.r.setOnClickListener(ConfirmClickRouter(this, DEFAULT_MODE))
        binding!!.q.setOnClickListener(ConfirmClickRouter(this, 1))
        binding!!.s.setOnClickListener(ConfirmClickRouter(this, 2))
    }

    override val layoutId: Int
        get() = R.layout.bx

    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
    }

    companion object {
        const val DEFAULT_MODE: Int = 0
    }
}
