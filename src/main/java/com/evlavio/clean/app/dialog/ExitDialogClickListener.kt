/*
 * Sends clicks to the exit dialog's info handlers, passing an ExitDialogAction with code 0 for the
 * primary button and 1 otherwise.
 */
package com.evlavio.clean.app.dialog

import android.view.View

class ExitDialogClickListener(private val dialog: ExitDialog, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> dialog.info.onPrimaryClick(ExitDialogAction(dialog, 0))

            else -> dialog.info.onSecondaryClick(ExitDialogAction(dialog, 1))
        }
    }
}
