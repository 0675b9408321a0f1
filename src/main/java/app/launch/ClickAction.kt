/*
 * Represents a clickable item whose texts and icon come from the BatteryFuncRegistry entry looked
 * up by url when the object is built. A click logs a statistic with url and title, starts the
 * activity produced by the entry's intent factory, then finishes the current activity.
 */
package app.launch

import android.app.Activity
import android.view.View
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app2.BatteryFuncRegistry
import statistics.StatsTracker

class ClickAction(private val activity: Activity, private val url: String, private val title: String) :
    ClickableItem {
    private val launchConfig = BatteryFuncRegistry.forKey(url)

    override fun handleClick(v: View?) {
        StatsTracker.getInstance().logEventWithParam(StringDecoder.decode("", ""), url + StringDecoder.decode("", ""), title)
        // finish() runs after startActivity, so the current activity closes once the new one is
        // launched.
        activity.startActivity(launchConfig.intentFactory.invoke(activity,StringDecoder.decode("", ""), title))
        activity.finish()
    }

    override fun isAvailable(): Boolean {
        return true
    }

    override fun getType(): Int {
        return 0
    }

    override fun getDescription(): Int {
        return launchConfig.titleRes
    }

    override fun getIconRes(): Int {
        return launchConfig.summaryRes
    }

    override fun getStatName(): String {
        return url
    }

    override fun getTitle(): Int {
        return launchConfig.id
    }

    override fun getButtonTextRes(): Int {
        return launchConfig.primaryLabelRes
    }

}
