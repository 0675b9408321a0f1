package app.cards

import android.app.Activity
import app.clean.ListBundle
import com.evlavio.clean.mark.R

/** A section of the tools list: the tools of the configuration's `paths` list. */
class CleanToolsItem(
    activity: Activity,
    val config: ListBundle,
) : ToolItem(activity) {
    override fun getItems(): ArrayList<ToolItem> {
        return createItems(config.paths)
    }

    override fun setActive(active: Boolean) {
    }

    override val titleRes: Int
        get() = R.string.tool_section_clean

    override val iconRes: Int
        get() = 0

    override val subtitleRes: Int
        get() = 0
}
