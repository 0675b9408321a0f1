package com.facebook.login

import com.evlavio.clean.app.scan.ui.BroadcastTrampolineActivity

/** The app's outlined runnables, chosen by kind. */
class f_2(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            6 -> (target as BroadcastTrampolineActivity).finish()
        }
    }
}
