/*
 * A tool card that, on each change of its active flag, logs a statistics event tagged with a state
 * string chosen by that flag and then opens the feature screen. Its title, subtitle and icon are
 * fixed resource ids.
 */
package app.cleanup.ui

import android.app.Activity
import com.applovin.mediation.adapters.a_2
import com.evlavio.clean.app.StringDecoder
import app.cards.ToolItem
import com.evlavio.clean.app.fc.ui.VirusScanActivity as FeatureActivity
import com.evlavio.clean.mark.R
import statistics.StatsTracker

internal class ExitChoiceItem(activity: Activity) : ToolItem(activity) {
    override val titleRes: Int get() {
        return R.string.a7
    }

    override val subtitleRes: Int get() {
        return R.drawable.j5
    }

    override val iconRes: Int get() {
        return R.drawable.j5
    }

    /**
     * This runs for both true and false: both cases log an event and launch the screen, and only
     * the decoded state differs.
     */
    override fun setActive(active: Boolean) {
        // The decoded value depends on the new state
        val first: String
        val second: String
        if (active) {
            first = ""
            second = ""
        } else {
            first = ""
            second = ""
        }
        val state = StringDecoder.decode(first, second)
        a_2.logStatEvent("", "", StatsTracker.getInstance(), StringDecoder.decode("", ""), state)
        FeatureActivity.start(activity, StringDecoder.decode("", ""), "")
    }
}
