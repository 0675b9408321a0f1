/*
 * Builds a tool section from config.keywords via createItems, which skips ids with no matching
 * item; setActive is empty, and the icon and subtitle are 0.
 */
package app.cards

import android.app.Activity
import app.clean.ListBundle
import com.evlavio.clean.mark.R

class FrequentToolsItem(
    activity: Activity,
    val config: ListBundle,
) : ToolItem(activity) {
    override fun getItems(): ArrayList<ToolItem> {
        return createItems(config.keywords)
    }

    override fun setActive(active: Boolean) {
    }

    override val titleRes: Int
        get() = R.string.je

    override val iconRes: Int
        get() = 0

    override val subtitleRes: Int
        get() = 0
}
