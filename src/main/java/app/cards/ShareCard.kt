/*
 * A card driven by a key code: the BatteryFuncRegistry entry for that code supplies its title,
 * image and the Intent factory for its screen, and activation logs an event whose parameter is the
 * code formatted into a template.
 */
package app.cards

import android.app.Activity
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app2.BatteryFuncRegistry
import statistics.StatsTracker
import java.util.Locale

class ShareCard(val hostActivity: Activity, val code: String) : ToolItem(hostActivity) {

    /**
     * Looked up once at construction, so the entry stays fixed for the card's lifetime.
     */
    val helper = BatteryFuncRegistry.forKey(code)

    override fun setActive(active: Boolean) {
        val mark = if (active) StringDecoder.decode("", "") else StringDecoder.decode("", "")
        // Logging goes straight to StatsTracker with a formatted parameter rather than through a_2
        // as the other cards do.
        StatsTracker.getInstance().logEventWithParam(StringDecoder.decode("", ""), String.format(Locale.CHINA, StringDecoder.decode("", ""), code), mark)
        hostActivity.startActivity(helper.intentFactory(hostActivity, StringDecoder.decode("", ""), ""))
    }

    override val subtitleRes: Int get() {
       return helper.summaryRes
    }

    override val titleRes: Int get() {
        // The title comes from the entry's id, while subtitle and icon both use summaryRes.
        return helper.id
    }

    override val iconRes: Int get() {
        return helper.summaryRes
    }

    /**
     * Joins decoded text pieces with the code, host activity and entry so each shows in the card's
     * string form.
     */
    override fun toString(): String {
        return StringDecoder.decode("", "") + code + StringDecoder.decode("", "") + hostActivity + StringDecoder.decode("", "") + helper + ""
    }
}
