/*
 * A tool card that logs a statistics event, using a mark picked by the active flag, and then
 * starts the activity imported as CleanActivity.
 */
package app.cards

import android.app.Activity
import com.applovin.mediation.adapters.a_2
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.fc.ui.NotificationGuideActivity as CleanActivity
import com.evlavio.clean.mark.R
import statistics.StatsTracker

class CleanCard(activity: Activity) : ToolItem(activity) {

    /**
     * The flag never blocks the launch; it only decides which mark goes with the event.
     */
    override fun setActive(active: Boolean) {
        val mark: String = if (active) StringDecoder.decode("", "") else StringDecoder.decode("", "")
        a_2.logStatEvent("", "", StatsTracker.getInstance(), StringDecoder.decode("", ""), mark)
        CleanActivity.start(activity, StringDecoder.decode("", ""), "")
    }

    /**
     * Subtitle and icon share a single drawable id.
     */
    override val subtitleRes: Int get() {
        return R.drawable.j8
    }

    override val titleRes: Int get() {
        return R.string.pa
    }

    override val iconRes: Int get() {
        return R.drawable.j8
    }


}
