/*
 * A tool card that logs a statistics event whose mark follows the active flag, then starts the
 * activity imported as PhotoCleanActivity.
 */
package app.cards

import android.app.Activity
import com.applovin.mediation.adapters.a_2
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.fc.ui.photo.PhotoSimilarActivity as PhotoCleanActivity
import com.evlavio.clean.mark.R
import statistics.StatsTracker

class PhotoCleanCard(activity: Activity) : ToolItem(activity) {

    /**
     * The launch happens for either flag value; only the mark passed to logStatEvent changes.
     */
    override fun setActive(active: Boolean) {
        val mark: String = if (active) StringDecoder.decode("", "") else StringDecoder.decode("", "")
        a_2.logStatEvent("", "", StatsTracker.getInstance(), StringDecoder.decode("", ""), mark)
        PhotoCleanActivity.start(activity, StringDecoder.decode("", ""), "")
    }

    /**
     * Subtitle and icon point at one drawable id.
     */
    override val subtitleRes: Int get() {
        return R.drawable.j6
    }

    override val titleRes: Int get() {
        return R.string.p8
    }

    override val iconRes: Int get() {
        return R.drawable.j6
    }
}
