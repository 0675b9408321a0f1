/*
 * Bundles three actions for the virus-scan guide activity into one zero-argument function object,
 * chosen by index. Index 0 returns the activity's binding, which must be non-null or the call
 * throws. Index 1 opens the tools screen and finishes the guide. Any other index logs an event and
 * attaches ConfirmClickListener to both buttons, passing each the same intent extra value.
 */
package com.evlavio.clean.app.scan.ui

import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.main.ToolsActivity
import com.evlavio.clean.app.fc.ui.VirusScanActivity as GuideActivity
import t6.ActivityVirusScanBinding
import statistics.StatsTracker

class ViewSetupAction(
    private val target: GuideActivity,
    private val index: Int) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> {
                target.binding!!
            }
            1 -> {
                target.startActivity(
                    ToolsActivity.createIntent(
                        target,
                        StringDecoder.decode("", "")
                    )
                )
                target.finish()
                Unit
            }
            else -> {
                val value = target.intent.getStringExtra(StringDecoder.decode("", "")) ?: ""
                StatsTracker.getInstance()
                    .logEventWithParams(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""),
                        target.extraValue, value
                    )

                // The presenter's value is cast to the scan binding, and any other type throws
                // ClassCastException. The two listeners differ only in their last argument: 0 for
                // the primary button and 1 for the secondary one.
                val pres = target.presenter
                (pres.value as ActivityVirusScanBinding).btnPrimary.setOnClickListener(
                    ConfirmClickListener(target, value, 0)
                )
                (pres.value as ActivityVirusScanBinding).btnSecondary.setOnClickListener(
                    ConfirmClickListener(target, value, 1)
                )
                Unit
            }
        }
    }
}
