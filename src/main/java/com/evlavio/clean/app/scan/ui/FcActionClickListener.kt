/*
 * Dispatches three click actions for the list screen, picked by the tag fixed at construction. Tag
 * 0 logs an event with the host's two extra values and, unless the host is waiting, hands an
 * ActivityActionRunnable with code 7 to ThreadUtils.execute. Tag 1 reports an event and closes the
 * exit dialog. Any other tag logs the same kind of event, opens ToolsActivity and finishes the
 * host.
 */
package com.evlavio.clean.app.scan.ui

import android.view.View
import com.facebook.login.ActivityActionRunnable
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.main.ToolsActivity
import com.evlavio.clean.app.tool.StatisticsHelper
import com.evlavio.clean.app.fc.ui.UninstallListActivity as FcListActivity
import com.evlavio.clean.lib.utils.ThreadUtils
import statistics.StatsTracker

class FcActionClickListener : View.OnClickListener {
    @JvmField val tag: Int
    @JvmField val host: FcListActivity

    constructor(host: FcListActivity, kind: Int) {
        this.tag = kind
        this.host = host
    }

    override fun onClick(view: View) {
        when (tag) {
            0 -> {
                StatsTracker.instance.logEventWithParams(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    host.extraValue,
                    host.extraValue2,
                )
                // The runnable is skipped while host.waiting reads true; this listener only reads
                // that flag and never sets it.
                if (!host.waiting.get()) {
                    ThreadUtils.execute(ActivityActionRunnable(host, 7))
                }
            }
            1 -> {
                StatisticsHelper.reportFcEventOne(host)
                // exitDialog must be non-null here, or the !! throws.
                host.exitDialog!!.dismissAllowingStateLoss()
            }
            else -> {
                StatsTracker.instance.logEventWithParams(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    host.extraValue,
                    host.extraValue2,
                )
                host.startActivity(ToolsActivity.createIntent(host, StringDecoder.decode("", "")))
                // Finishing after the start keeps the list screen out of the back stack.
                host.finish()
            }
        }
    }
}
