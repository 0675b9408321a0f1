/*
 * Builds a tool section from config.hosts through createItems, which drops ids it cannot map;
 * setActive does nothing, and the icon and subtitle resources are 0.
 */
package app.cards

import android.app.Activity
import app.clean.ListBundle
import com.evlavio.clean.mark.R

class PinnedToolsItem(
    activity: Activity,
    val config: ListBundle,
) : ToolItem(activity) {
    override fun getItems(): ArrayList<ToolItem> {
        return createItems(config.hosts)
    }

    override fun setActive(active: Boolean) {
    }

    override val titleRes: Int
        get() = R.string.jc

    override val iconRes: Int
        get() = 0

    override val subtitleRes: Int
        get() = 0
}
