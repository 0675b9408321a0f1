/*
 * Makes the policy link text clickable. A click logs, records a stats event and opens
 * WebPageActivity from the splash activity.
 */
package com.evlavio.clean.app

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.evlavio.clean.lib.log.Logger
import com.evlavio.clean.mark.R
import com.evlavio.clean.app.WebPageActivity as BaseActivity
import statistics.StatsTracker

class PolicyClickableSpan(
    private val activity: SplashActivity,
) : ClickableSpan() {

    override fun onClick(widget: View) {
        Logger.logDebug(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        StatsTracker.getInstance().logSimpleEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""))

        BaseActivity.start(activity, StringDecoder.decode("", ""))
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // super runs first so the default link styling stays; only the text color is replaced,
        // with R.color.eg.
        ds.color = activity.getColor(R.color.eg)
    }
}
