/*
 * Handles clicks on the scan screen's exit dialog: kind 0 reports one event and only closes the
 * dialog, while any other kind reports a different event, closes the dialog, opens ToolsActivity
 * and finishes the host.
 */
package com.evlavio.clean.app.scan.ui

import android.view.View
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.main.ToolsActivity
import com.evlavio.clean.app.tool.StatisticsHelper
import com.evlavio.clean.app.fc.ui.ScanActivity as FcScanActivity

class DialogDismissClickListener : View.OnClickListener {
    @JvmField val kind: Int
    @JvmField val host: FcScanActivity

    constructor(host: FcScanActivity, kind: Int) {
        this.kind = kind
        this.host = host
    }

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                StatisticsHelper.reportFcEventOne(host)
                // exitDialog must still be set when the click arrives, since the !! throws on
                // null.
                host.exitDialog!!.dismissAllowingStateLoss()
            }
            else -> {
                StatisticsHelper.reportFcEventTwo(host)
                host.exitDialog!!.dismissAllowingStateLoss()
                host.startActivity(ToolsActivity.createIntent(host, StringDecoder.decode("", "")))
                // Finishing right after startActivity takes the scan screen off the back stack, so
                // Back from ToolsActivity does not return to it.
                host.finish()
            }
        }
    }
}
