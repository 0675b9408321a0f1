/*
 * One listener class handles key presses for several dialogs and picks its behaviour from a type
 * code set at construction. The codes are 0 for ConfirmDialog, 1 for FileTypeDialog and 2 for
 * PermissionDialog, and any other code treats the target as a ResultActivity that owns a five-star
 * dialog. In every case the back key dismisses the dialog with state loss allowed and reports the
 * key as handled. Other keys return false so the framework can process them.
 */
package com.evlavio.clean.app.dialog

import android.content.DialogInterface
import android.view.KeyEvent
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.fc.ui.result.ResultActivity
import statistics.StatsTracker

/**
 * target must be the type that dialogType implies, otherwise the cast in the matching branch
 * throws ClassCastException.
 */
class DialogKeyListener(private val target: Any, private val dialogType: Int) : DialogInterface.OnKeyListener {
    override fun onKey(dialogInterface: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        when (dialogType) {
            0 -> {
                val dialog = target as ConfirmDialog
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismissAllowingStateLoss()
                    return true
                } else {
                    return false
                }
            }

            1 -> {
                val dialog = target as FileTypeDialog
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismissAllowingStateLoss()
                    return true
                } else {
                    return false
                }
            }

            2 -> {
                val dialog = target as PermissionDialog
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Only the permission case logs an event, and it carries the dialog's
                    // eventLabel, before dismissing.
                    StatsTracker.getInstance()
                        .logEventWithParam(StringDecoder.decode("", ""), StringDecoder.decode("", ""), dialog.eventLabel)
                    dialog.dismissAllowingStateLoss()
                    return true
                } else {
                    return false
                }
            }

            else -> {
                val resultActivity = target as ResultActivity
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    resultActivity.fiveStarDialog!!.dismissAllowingStateLoss()
                    return true
                }
                return false
            }
        }
    }
}
