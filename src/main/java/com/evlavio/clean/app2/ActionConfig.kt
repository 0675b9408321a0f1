/*
 * Describes one action entry: text and image resources, dp sizes, a style code, a launcher, and a
 * formatter that turns a Long into display text. It is a data class whose hashCode and toString
 * are written by hand, so that they also cover three fixed label resources declared in the class
 * body.
 */
package com.evlavio.clean.app2

import com.evlavio.clean.app.ResultCallback
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.fc.flavor.ActivityLauncher
import com.evlavio.clean.mark.R

data class ActionConfig @JvmOverloads constructor(
    val id: Int,
    val titleRes: Int,
    val summaryRes: Int,
    val iconRes: Int,
    val colorRes: Int,
    val widthDp: Int,
    val heightDp: Int,
    val paddingDp: Int,
    val style: Int,
    val intentFactory: ActivityLauncher,
    val labelFormatter: (Long) -> String = ResultCallback(4) as (Long) -> String
) {
    /**
     * Body properties are left out of the generated equals, copy and componentN. Since they hold
     * the same values in every instance, equal objects still get equal hashes.
     */
    val primaryLabelRes: Int = R.string.la
    val secondaryLabelRes: Int = R.string.l_
    val tertiaryLabelRes: Int = R.string.la

    // The fixed label resources take part in hashing and printing as well.
    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field, wrapping on Int overflow. A
        // difference of 1 in id alone shifts the result by 31 to the 13th power, reduced modulo 2
        // to the 32nd.
        var result = id.hashCode()
        result = result * 31 + titleRes.hashCode()
        result = result * 31 + summaryRes.hashCode()
        result = result * 31 + primaryLabelRes.hashCode()
        result = result * 31 + secondaryLabelRes.hashCode()
        result = result * 31 + tertiaryLabelRes.hashCode()
        result = result * 31 + iconRes.hashCode()
        result = result * 31 + colorRes.hashCode()
        result = result * 31 + widthDp.hashCode()
        result = result * 31 + heightDp.hashCode()
        result = result * 31 + paddingDp.hashCode()
        result = result * 31 + style.hashCode()
        result = result * 31 + intentFactory.hashCode()
        result = result * 31 + labelFormatter.hashCode()
        return result
    }

    /**
     * Joins decoded separators with each value; intentFactory and labelFormatter appear through
     * their own toString.
     */
    override fun toString(): String =
        StringDecoder.decode("", "") + id +
            StringDecoder.decode("", "") + titleRes + StringDecoder.decode("", "") +
            summaryRes + StringDecoder.decode("", "") + primaryLabelRes +
            StringDecoder.decode("", "") + secondaryLabelRes +
            StringDecoder.decode("", "") + tertiaryLabelRes +
            StringDecoder.decode("", "") + iconRes +
            StringDecoder.decode("", "") + colorRes +
            StringDecoder.decode("", "") + widthDp +
            StringDecoder.decode("", "") + heightDp +
            StringDecoder.decode("", "") + paddingDp +
            StringDecoder.decode("", "") + style +
            StringDecoder.decode("", "") + intentFactory +
            StringDecoder.decode("", "") + labelFormatter + ")"
}
