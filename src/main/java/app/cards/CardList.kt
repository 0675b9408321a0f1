/*
 * A container card that shows only a title string and launches nothing; instead it expands the url
 * list of its ListBundle into child cards built by createItem.
 */
package app.cards

import android.app.Activity
import com.evlavio.clean.mark.R
import app.clean.ListBundle

class CardList(activity: Activity, val source: ListBundle) : ToolItem(activity) {
    /**
     * Selecting this card has no effect, and its subtitle and icon are 0, Android's value for no
     * resource.
     */
    override fun setActive(active: Boolean) {
    }

    override val subtitleRes: Int get() {
        return 0
    }

    override val titleRes: Int get() {
        return R.string.lu
    }

    override val iconRes: Int get() {
        return 0
    }

    /**
     * Walks source.urls in order, so the returned cards keep that order; an empty url list gives
     * an empty list.
     */
    override fun getItems(): ArrayList<ToolItem> {

        // Builds a card for every key that maps to one
        val list = ArrayList<ToolItem>()
        val array: List<String> = this.source.urls
        var index = 0;
        val count = array.size
        while (index < count) {
            val need: String = array[index]
            // Urls for which createItem returns null are dropped, so urls [a, b, c] with only b
            // unmapped give two cards.
            val callback: ToolItem? = createItem(need)
            if (callback != null) {
                list.add(callback)
            }
            index += 1
        }
        return list;

    }
}
