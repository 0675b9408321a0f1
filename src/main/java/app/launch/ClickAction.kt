package app.launch

import android.app.Activity
import android.view.View
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app2.AppConfigRegistry
import statistics.StatsTracker

class ClickAction(private val activity: Activity, private val url: String, private val title: String) :
    ClickableItem {
    private val launchConfig = AppConfigRegistry.forkey(url)

    override fun onClick(v: View?) {
        StatsTracker.getInstance().logEventWithParam(StringDecoder.decode("", ""), url + StringDecoder.decode("", ""), title)
        activity.startActivity(launchConfig.intentFactory.invoke(activity,StringDecoder.decode("", ""), title))
        activity.finish()
    }

    override fun isVisible(): Boolean {
        return true
    }

    override fun getPriority(): Int {
        return 0
    }

    override fun getWidth(): Int {
        return launchConfig.titleRes
    }

    override fun getHeight(): Int {
        return launchConfig.summaryRes
    }

    override fun getUrl(): String {
        return url
    }

    override fun getX(): Int {
        return launchConfig.id
    }

    override fun getY(): Int {
        return launchConfig.primaryLabelRes
    }

}
