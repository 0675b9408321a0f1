/*
 * Callback the exit dialog's info object runs after a button click: action 0 tracks an event and
 * dismisses the dialog, while any other action only tracks a screen.
 */
package com.evlavio.clean.app.dialog

import callback.ConfirmCallback
import app.config.EventTracker

class ExitDialogAction(private val dialog: ExitDialog, private val action: Int) : ConfirmCallback<Any> {
    override fun invoke(): Any {
        when (action) {
            0 -> {
                EventTracker.trackEvent(dialog.info.getEventName(), false)
                dialog.dismissAllowingStateLoss()
            }

            else -> EventTracker.trackScreen(dialog.info.getEventName(), false)
        }
        return Unit
    }
}
