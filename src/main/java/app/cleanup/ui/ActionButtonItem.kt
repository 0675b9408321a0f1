/*
 * A clickable list item that, when tapped, opens the feature screen for the given path, records a
 * statistics event and then closes the host activity. Its other overrides return fixed resource
 * ids, a type of 0 and constant availability.
 */
package app.cleanup.ui

import android.app.Activity
import android.view.View
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.fc.ui.VirusScanActivity as FeatureActivity
import app.launch.ClickableItem
import com.evlavio.clean.mark.R
import statistics.StatsTracker

internal class ActionButtonItem(
    val activity: Activity,
    val targetPath: String
) : ClickableItem {
    /**
     * The screen is started and the event is logged before finish(), so both happen while the
     * calling activity is still running.
     */
    override fun handleClick(item: View) {
        val serializedAction = StringDecoder.decode("", "")
        FeatureActivity.start(activity, serializedAction, targetPath)
        // The second argument joins getStatName() with a decoded suffix, and targetPath is passed
        // as the third.
        StatsTracker.getInstance().logEventWithParam(
            StringDecoder.decode("", ""),
            getStatName() + StringDecoder.decode("", ""),
            targetPath
        )
        activity.finish()
    }

    override fun getTitle(): Int {
        return R.string.mp
    }

    override fun getDescription(): Int {
        return R.string.a7
    }

    override fun getButtonTextRes(): Int {
        return R.string.ju
    }

    override fun getIconRes(): Int {
        return R.drawable.j5
    }

    override fun getStatName(): String {
        return StringDecoder.decode("", "")
    }

    override fun getType() = 0

    override fun isAvailable() = true
}
