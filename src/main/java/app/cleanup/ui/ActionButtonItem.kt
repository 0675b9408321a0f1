package app.cleanup.ui

import android.app.Activity
import android.view.View
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.scan.ui.FeatureActivity
import app.launch.ClickableItem
import com.evlavio.clean.mark.R
import statistics.StatsTracker

internal class ActionButtonItem(
    val activity: Activity,
    val targetPath: String
) : ClickableItem {
    override fun onItemClick(item: View) {
        val serializedAction = StringDecoder.decode("", "")
        FeatureActivity.start(activity, serializedAction, targetPath)
        StatsTracker.getInstance().logEventWithParam(
            StringDecoder.decode("", ""),
            getTag() + StringDecoder.decode("", ""),
            targetPath
        )
        activity.finish()
    }

    override fun getTitleResId(): Int {
        return R.string.mp
    }

    override fun getSubtitleResId(): Int {
        return R.string.a7
    }

    override fun getButtonResId(): Int {
        return R.string.ju
    }

    override fun getIconResId(): Int {
        return R.drawable.j5
    }

    override fun getTag(): String {
        return StringDecoder.decode("", "")
    }

    override fun getPriority() = 0

    override fun isEnabled() = true
}
