/*
 * Handles the two buttons of the host's dialog3. Index 0 reports one event and closes the dialog.
 * Any other index reports another event, closes the dialog, opens the tools home with a decoded
 * source and finishes the host.
 */
package com.evlavio.clean.app.scan.ui

import android.view.View
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.main.ToolsActivity
import com.evlavio.clean.app.tool.StatisticsHelper
import com.evlavio.clean.app.scan.ui.NotificationCleanActivity as ResultActivity

class NotificationCleanClickListener(
    private val host: ResultActivity,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> {
                StatisticsHelper.reportFcEventOne(host)
                // dialog3 must be set or !! throws.
                host.dialog3!!.dismissAllowingStateLoss()
            }
            else -> {
                StatisticsHelper.reportFcEventTwo(host)
                host.dialog3!!.dismissAllowingStateLoss()

                val intentType = ToolsActivity
                    .createIntent(
                        host,
                        StringDecoder.decode("", "")
                    )
                host.startActivity(intentType)
                host.finish()
            }
        }
    }
}
