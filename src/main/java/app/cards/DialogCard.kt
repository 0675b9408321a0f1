/*
 * A tool card whose activation first checks whether a particular package is installed; if it is
 * not, a CardsHelper dialog is shown through the host's fragment manager and nothing else happens,
 * otherwise a statistics event is logged and the activity imported as DialogToolActivity starts.
 */
package app.cards

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.applovin.mediation.adapters.a_2
import com.evlavio.clean.app.StringDecoder
import app.cards.CardsHelper as DialogLauncher
import com.evlavio.clean.app.fc.ui.ProfessionalCleanActivity as DialogToolActivity
import com.evlavio.clean.lib.utils.AppUtils
import com.evlavio.clean.mark.R
import statistics.StatsTracker

class DialogCard(val hostActivity: Activity) : ToolItem(hostActivity) {

    /**
     * One dialog launcher is created per card and reused on each activation.
     */
    val DIALOG = DialogLauncher()

    override fun setActive(active: Boolean) {
        // Without the required package a dialog is shown instead of the tool screen
        if (!AppUtils.isPackageInstalled(StringDecoder.decode("", ""))) {
            // The cast needs the host to be a FragmentActivity; any other Activity throws
            // ClassCastException here.
            DIALOG.show((hostActivity as FragmentActivity).supportFragmentManager)
            return
        }
        // Reached only after the package check passes, so events are logged only for real
        // launches.
        val mark: String = if (active) StringDecoder.decode("", "") else StringDecoder.decode("", "")
        a_2.logStatEvent("", "", StatsTracker.getInstance(), StringDecoder.decode("", ""), mark)
        DialogToolActivity.start(activity, StringDecoder.decode("", ""), "")
    }

    override val subtitleRes: Int get() {
        return R.drawable.j4
    }

    override val titleRes: Int get() {
        return R.string.p5
    }

    override val iconRes: Int get() {
        return R.drawable.j4
    }
}
