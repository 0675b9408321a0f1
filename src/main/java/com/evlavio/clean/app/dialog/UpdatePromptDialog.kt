/*
 * Builds a themed prompt dialog from config. It fills the message, wires confirm and cancel to
 * DialogButtonListener with codes 0 and 1, and logs a stats event when created. When
 * config.hideCancel is set, the cancel button is gone and back or an outside touch cannot dismiss
 * the dialog.
 */
package com.evlavio.clean.app.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.media3.common.v0_2
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.mark.R
import app.settings.AdSettingsData as DialogConfig
import statistics.StatsTracker

class UpdatePromptDialog(@JvmField val context: Context, @JvmField val config: DialogConfig) : Dialog(context, R.style.gs) {

    private lateinit var cancelButton: Button
    private lateinit var confirmButton: Button

    companion object {
        @JvmField
        val TAG = StringDecoder.decode("", "")
    }

    init {
        setContentView(R.layout.dq)
        // Both buttons must exist in the layout, or !! throws NullPointerException.
        cancelButton = findViewById<Button>(R.id.ds)!!
        confirmButton = findViewById<Button>(R.id.du)!!

        var locale = java.util.Locale.getDefault()
        // Strip leading and trailing characters up to and including the space character
        var trimmed = locale.language.trim { it <= ' ' }
        // The buttons drop to 15sp text only when the trimmed language matches the decoded value
        // compared here.
        if (android.text.TextUtils.equals(trimmed, StringDecoder.decode("", ""))) {
            confirmButton.setTextSize(15f)
            cancelButton.setTextSize(15f)
        }
        val messageView = findViewById<TextView>(R.id.yd)
        messageView!!.text = config.message
        if (config.hideCancel) {
            cancelButton.visibility = View.GONE
            setCancelable(false)
        }
        confirmButton.setOnClickListener(DialogButtonListener(this, 0))
        cancelButton.setOnClickListener(DialogButtonListener(this, 1))
        val statsTracker = StatsTracker.getInstance()
        val event = StringDecoder.decode("", "")
        if (config.hideCancel) {
            v0_2.B("", "", statsTracker, event)
        } else {
            v0_2.B("", "", statsTracker, event)
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The back event is logged only when the dialog is cancelable, which is when back actually
        // closes it.
        if (!config.hideCancel) {
            var statsTracker = StatsTracker.getInstance()
            v0_2.B("", "", statsTracker, StringDecoder.decode("", ""))
        }
    }
}
