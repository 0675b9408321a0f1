/*
 * Turns the id list in FeatureConfig.config.subtitles into ToolItem instances and logs the result.
 * Ids in a fixed exclusion list, and ids that ToolItem.create does not map, are skipped. The
 * companion holds the section-type numbers 1 to 10.
 */
package app.cards

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.clean.ListBundle
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.lib.log.Logger
import app.feature.FeatureConfig

class ToolListLoader(
    fragmentActivity: FragmentActivity,
) {
    val activity: Activity = fragmentActivity

    /**
     * Holds the ListBundle that FeatureConfig.config referred to at construction, so reassigning
     * that property later does not affect this loader.
     */
    val config: ListBundle = FeatureConfig.config

    companion object {
        /**
         * These plain step numbers back the TYPE_ constants, so each type equals its step, for
         * example TYPE_RECENT is 9.
         */
        const val stepOne = 1
        const val stepTwo = 2
        const val stepThree = 3
        const val stepFour = 4
        const val stepFive = 5
        const val stepSix = 6
        const val stepSeven = 7
        const val stepEight = 8
        const val stepNine = 9
        const val stepTen = 10

        // Section types in the order ToolFragment lists them
        const val TYPE_ALL = stepOne
        const val TYPE_CLEAN = stepTwo
        const val TYPE_FREQUENT = stepThree
        const val TYPE_AD = stepFour
        const val TYPE_MIRROR = stepFive
        const val TYPE_TRANSLATE = stepSix
        const val TYPE_FAVORITE = stepSeven
        const val TYPE_PINNED = stepEight
        const val TYPE_RECENT = stepNine
        const val TYPE_CARD_LIST = stepTen
    }

    /**
     * Output keeps the input order, and duplicates are not removed, so an id listed twice yields
     * two items.
     */
    fun filterTools(list: List<String>): ArrayList<ToolItem> {
        val list1 = ArrayList<ToolItem>()
        for (i in list.indices) {
            // Tool ids in this list are left out
            if (list[i] in listOf("", "", "unit_converter", "led_light", "flashlight", "calculator")) {
                continue
            }

            val r = ToolItem.create(activity, list[i])
            if (r != null) {
                list1.add(r)
            }
        }
        Logger.logDebug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + list1)
        return list1
    }

    fun loadTools(): ArrayList<ToolItem> {
        return filterTools(config.subtitles)
    }
}
