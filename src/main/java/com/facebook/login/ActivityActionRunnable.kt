/*
 * Runs an action picked by kind: 6 closes a BroadcastTrampolineActivity, 7 walks an
 * UninstallListActivity's listed apps one at a time; other kinds do nothing.
 */
package com.facebook.login

import com.evlavio.clean.app.fc.model.data.fc11.ScannedApp
import com.evlavio.clean.app.fc.ui.UninstallListActivity
import com.evlavio.clean.app.scan.ui.BroadcastTrampolineActivity

/** The app's outlined runnables, chosen by kind. */
class ActivityActionRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            6 -> (target as BroadcastTrampolineActivity).finish()
            // Uninstalls the listed apps one after another: each waits for its result (onActivityResult 924)
            7 -> {
                val host = target as UninstallListActivity
                host.waiting.set(true)
                // Loops over a copy, so list changes during the waits leave the loop untouched.
                for (item in ArrayList(host.adapter!!.items!!).filterIsInstance<ScannedApp>()) {
                    if (host.isFinishing) break
                    host.lock.lock()
                    try {
                        host.runOnUiThread { host.startItemAction(item) }
                        // Blocks, with the lock released, until lockCondition is signalled, so
                        // this must run off the main thread that starts each item.
                        host.lockCondition.await()
                    } finally {
                        host.lock.unlock()
                    }
                }
                host.waiting.set(false)
            }
        }
    }
}
