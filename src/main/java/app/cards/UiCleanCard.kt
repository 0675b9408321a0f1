package app.cards

import android.app.Activity
import com.applovin.mediation.adapters.a_2
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.scan.ui.UiCleanActivity
import com.evlavio.clean.mark.R
import statistics.StatsTracker

class UiCleanCard(activity: Activity) : ToolItem(activity) {

    override fun setActive(active: Boolean) {
        val mark: String = if (active) StringDecoder.decode("", "") else StringDecoder.decode("", "")
        a_2.v("", "", StatsTracker.getInstance(), StringDecoder.decode("", ""), mark)
        UiCleanActivity.Companion.start(activity, StringDecoder.decode("", ""), "")
    }

    override fun getSubtitleRes(): Int {
        return R.drawable.j3
    }

    override fun getTitleRes(): Int {
        return R.string.p_
    }

    override fun getIconRes(): Int {
        return R.drawable.j3
    }
}
