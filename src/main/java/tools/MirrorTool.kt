package tools

import android.app.Activity
import app.cards.ToolItem
import app.clean.ListBundle

/** A section of the tools list: the tools of the configuration's `icons` list. */
class MirrorTool(
    activity: Activity,
    val config: ListBundle,
) : ToolItem(activity) {
    override fun getItems(): ArrayList<ToolItem> {
        return createItems(config.icons)
    }

    override fun setActive(active: Boolean) {
    }

    override val titleRes: Int
        get() = 0

    override val iconRes: Int
        get() = 0

    override val subtitleRes: Int
        get() = 0
}
