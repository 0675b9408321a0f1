/*
 * Holds one battery reading and renders it as indented JSON. Two coded fields are also turned into
 * localized strings through the application context.
 */
package com.evlavio.clean.app.battery

import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.lib.utils.ContextHolder
import com.evlavio.clean.mark.R
import org.json.JSONObject

class BatteryItem(
    @JvmField val titleRes: Int,
    @JvmField val iconRes: Int,
    val stateCode: Int,
    val count: Int,
    val level: Int,
    val label: String,
    val extraA: Int,
    val extraB: Int
) {
    /**
     * Because titleRes has no generated getter, this name does not clash with it. Codes 2 to 7
     * each pick their own string; every other code, including 0, 1 and negatives, falls to the
     * shared default.
     */
    fun getTitleRes(): Int = when (stateCode) {
        2 -> R.string.b3
        3 -> R.string.b5
        4 -> R.string.b1
        5 -> R.string.b4
        6 -> R.string.b6
        7 -> R.string.b0
        else -> R.string.be
    }

    /**
     * Switches on the iconRes value, not on stateCode; values 2 to 5 have their own strings and
     * anything else gets the default.
     */
    fun getIconRes(): Int = when (iconRes) {
        2 -> R.string.b8
        3 -> R.string.b9
        4 -> R.string.ba
        5 -> R.string.b_
        else -> R.string.be
    }

    override fun toString(): String {
        val result = JSONObject()
        // Any exception from key decoding, string lookup or put is swallowed. Entries added before
        // the failure remain, so partial JSON is still returned.
        runCatching {
            val name = StringDecoder.decode("", ""); val name2 = StringDecoder.decode("", ""); val name3 = StringDecoder.decode("", ""); val name4 = StringDecoder.decode("", ""); val name5 = StringDecoder.decode("", ""); val name6 = StringDecoder.decode("", ""); val name7 = StringDecoder.decode("", ""); val name8 = StringDecoder.decode("", ""); val name9 = StringDecoder.decode("", "")
            result.put(name, titleRes)
            result.put(name2, iconRes)
            result.put(name3, ContextHolder.getAppContext().getString(getIconRes()))
            result.put(name4, stateCode)
            result.put(name5, ContextHolder.getAppContext().getString(getTitleRes()))
            result.put(name6, count)
            result.put(name7, level)
            result.put(name8, label)
            result.put(name9, extraA)
            result.put(StringDecoder.decode("", ""), extraB)
        }
        // The argument 2 indents each nesting level by two spaces.
        return result.toString(2)
    }
}
