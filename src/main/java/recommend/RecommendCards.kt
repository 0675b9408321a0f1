/*
 * Defines the result page's recommendation cards, each of which opens another tool. RecommendCard
 * keeps a card's title, description and icon resources plus an opener function, and each subclass
 * only fixes those. A click runs the opener with the page's activity and resultType, logs an event
 * carrying resultType, then finishes the page. Four cards open through launch and
 * ActivityLauncher, while the rest call their target activity's start with an empty third
 * argument.
 */
package recommend

import android.app.Activity
import android.content.Intent
import android.view.View
import app.launch.ClickableItem
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.fc.flavor.ActivityLauncher
import com.evlavio.clean.app.fc.ui.CleanScanActivity
import com.evlavio.clean.app.fc.ui.NotificationGuideActivity
import com.evlavio.clean.app.fc.ui.ProfessionalCleanActivity
import com.evlavio.clean.app.fc.ui.RepeatFileActivity
import com.evlavio.clean.app.fc.ui.TrashCleanActivity
import com.evlavio.clean.app.fc.ui.VideoCleanActivity
import com.evlavio.clean.app.fc.ui.photo.PhotoSimilarActivity
import com.evlavio.clean.mark.R
import statistics.StatsTracker

/** A result-page card that opens another tool with the finished tool's type as source, then closes the page. */
open class RecommendCard(
    val activity: Activity,
    val resultType: String,
    private val titleRes: Int,
    private val descRes: Int,
    private val iconRes: Int,
    private val open: (Activity, String) -> Unit
) : ClickableItem {
    /**
     * Order matters here: the next tool is started before the page is finished, and the event is
     * logged between the two.
     */
    override fun handleClick(view: View) {
        open(activity, resultType)
        // The event's second argument is getStatName() joined with a second decoded string, and
        // the value passed is resultType.
        StatsTracker.getInstance().logEventWithParam(
            StringDecoder.decode("", ""), getStatName() + StringDecoder.decode("", ""), resultType
        )
        activity.finish()
    }

    override fun isAvailable() = true

    /**
     * View type 0 sets these cards apart from AdItem's 1 and PromoItem's 2 in the same list.
     */
    override fun getType() = 0

    override fun getTitle() = titleRes

    override fun getDescription() = descRes

    override fun getButtonTextRes() = R.string.la

    override fun getIconRes() = iconRes

    /**
     * No card overrides this, so every card's event uses one name.
     */
    override fun getStatName(): String = StringDecoder.decode("", "")
}

/**
 * Turns a target number into an opener. ActivityLauncher builds the intent from the activity, the
 * source and an empty string, and the cast throws ClassCastException if it returns anything but an
 * Intent.
 */
private fun launch(target: Int) = { a: Activity, src: String ->
    a.startActivity(ActivityLauncher(target).invoke(a, src, "") as Intent)
}

class JunkCleanItem(activity: Activity, resultType: String) : RecommendCard(
    activity, resultType, R.string.p_, R.string.rc1, R.drawable.j3, { a, s -> CleanScanActivity.start(a, s, "") })

/**
 * Opens through launch with target 2, which is passed to ActivityLauncher unchanged.
 */
class MemoryBoostItem(activity: Activity, resultType: String) :
    RecommendCard(activity, resultType, R.string.ez, R.string.ey, R.drawable.ix, launch(2))

class CpuCoolItem(activity: Activity, resultType: String) :
    RecommendCard(activity, resultType, R.string.f9, R.string.f8, R.drawable.j1, launch(1))

class BatterySaveItem(activity: Activity, resultType: String) :
    RecommendCard(activity, resultType, R.string.f5, R.string.f4, R.drawable.iz, launch(3))

class AppManageItem(activity: Activity, resultType: String) :
    RecommendCard(activity, resultType, R.string.f3, R.string.f2, R.drawable.iy, launch(4))

class NotificationCleanItem(activity: Activity, resultType: String) : RecommendCard(
    activity, resultType, R.string.p7, R.string.rc2, R.drawable.j5, { a, s -> NotificationGuideActivity.start(a, s, "") })

class PhotoCleanItem(activity: Activity, resultType: String) : RecommendCard(
    activity, resultType, R.string.p8, R.string.rc3, R.drawable.j6, { a, s -> PhotoSimilarActivity.start(a, s, "") })

class VideoCleanItem(activity: Activity, resultType: String) : RecommendCard(
    activity, resultType, R.string.pf, R.string.rc4, R.drawable.jb, { a, s -> VideoCleanActivity.start(a, s, "") })

class LargeFileItem(activity: Activity, resultType: String) : RecommendCard(
    activity, resultType, R.string.pd, R.string.rc5, R.drawable.j_, { a, s -> RepeatFileActivity.start(a, s, "") })

class ApkCleanItem(activity: Activity, resultType: String) : RecommendCard(
    activity, resultType, R.string.pe, R.string.rc6, R.drawable.ja, { a, s -> TrashCleanActivity.start(a, s, "") })

class DeepCleanItem(activity: Activity, resultType: String) : RecommendCard(
    activity, resultType, R.string.it, R.string.rc7, R.drawable.j7, { a, s -> ProfessionalCleanActivity.start(a, s, "") })
