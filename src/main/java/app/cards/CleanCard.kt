package app.cards

import android.app.Activity
import com.applovin.mediation.adapters.a_2
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.scan.ui.CleanActivity
import com.evlavio.clean.mark.R
import statistics.StatsTracker

class CleanCard(activity: Activity) : ToolItem(activity) {

    override fun setActive(active: Boolean) {
        val mark: String = if (active) StringDecoder.decode("", "") else StringDecoder.decode("", "")
        a_2.v("", "", StatsTracker.getInstance(), StringDecoder.decode("", ""), mark)
        CleanActivity.Companion.start(activity, StringDecoder.decode("", ""), "")
    }

    override fun getSubtitleRes(): Int {
        return R.drawable.j8
    }

    override fun getTitleRes(): Int {
        return R.string.pa
    }

    override fun getIconRes(): Int {
        return R.drawable.j8
    }


}
