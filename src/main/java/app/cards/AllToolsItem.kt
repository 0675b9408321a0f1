/*
 * Builds the "all tools" section from config.labels, turning each id into an item through
 * createItem, which drops ids it cannot map. setActive does nothing, and the icon and subtitle
 * resources are 0.
 */
package app.cards

import android.app.Activity
import app.clean.ListBundle
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.lib.utils.AppUtils
import com.evlavio.clean.mark.R

class AllToolsItem(
    activity: Activity,
    val config: ListBundle,
) : ToolItem(activity) {
    override fun getItems(): ArrayList<ToolItem> {
        val list = ArrayList<ToolItem>()

        for (toolId in config.labels) {
            // One decoded id is kept only when the checked package is installed; every other id
            // passes.
            if (AppUtils.isPackageInstalled(StringDecoder.decode("", "")) || toolId != StringDecoder.decode("", "")) {
                val item = createItem(toolId)
                if (item != null) {
                    list.add(item)
                }
            }
        }

        return list
    }

    override fun setActive(active: Boolean) {
    }

    override val titleRes: Int
        get() = R.string.ny

    override val iconRes: Int
        get() = 0

    override val subtitleRes: Int
        get() = 0
}
