/*
 * A tools-list row that shows only the tool_section_ad title: its icon and subtitle are both 0,
 * and setActive does nothing.
 */
package app.cards

import android.app.Activity
import com.evlavio.clean.mark.R

/** The native-ad row of the tools list. */
class AdToolItem(activity: Activity) : ToolItem(activity) {
    override fun setActive(active: Boolean) {
    }

    override val titleRes: Int
        get() = R.string.tool_section_ad

    override val iconRes: Int
        get() = 0

    override val subtitleRes: Int
        get() = 0
}
