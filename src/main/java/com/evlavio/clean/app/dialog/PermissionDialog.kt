/*
 * Non-cancelable prompt whose title, button texts and click handlers all come from public fields
 * set before it is shown. Its back key goes through DialogKeyListener type 2, which logs
 * eventLabel and then dismisses.
 */
package com.evlavio.clean.app.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.evlavio.clean.mark.R
import databinding.DialogPermissionBinding

class PermissionDialog : BaseDialog<DialogPermissionBinding>() {
    var confirmListener: View.OnClickListener? = null
    var cancelListener: View.OnClickListener? = null
    var confirmText: String? = null
    var cancelText: String? = null
    var title: String? = null

    var eventLabel: String? = null

    companion object {
        private val initialIndex = 0
    }

    override val layoutId: Int get() = R.layout.c1

    override fun initViews(savedInstanceState: Bundle?) {
        isCancelable = false
        dialog!!.setOnKeyListener(DialogKeyListener(this, 2))

        // The fields are read once, here, so changing them after the views are initialised does
        // not update what is displayed.
        binding!!.confirmButton.text = confirmText
        binding!!.titleText.text = title
        binding!!.cancelText.text = cancelText

        // A button whose listener field is null gets no click handler from this dialog.
        if (confirmListener != null) binding!!.confirmButton.setOnClickListener(confirmListener)
        if (cancelListener != null) binding!!.cancelButton.setOnClickListener(cancelListener)
    }

    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
    }
}
