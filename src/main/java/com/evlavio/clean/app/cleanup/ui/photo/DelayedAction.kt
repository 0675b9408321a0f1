/*
 * Runnable that maps an action code onto a PhotoCompressActivity step: 0 hides s and refreshes the
 * adapter, 1 and 2 both show the scan result, and any other code finishes the activity.
 */
package com.evlavio.clean.app.cleanup.ui.photo

import android.view.View

class DelayedAction(
    val activity: PhotoCompressActivity,
    val action: Int
) : Runnable {
    override fun run() {
        when(action) {
            0 -> {
                activity.binding!!.run {
                    s.visibility = View.INVISIBLE
                    activity.adapter!!.notifyDataSetChanged()
                }
            }
            1 -> activity.showScanResult()
            2 -> activity.showScanResult()
            else -> activity.finish()
        }
    }
}
