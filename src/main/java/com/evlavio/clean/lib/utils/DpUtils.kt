/*
 * Every overload ends in dpToPx, which uses the application context when none is given and adds
 * 0.5 before truncating. For example, 10 dp at density 2.75 gives 27.5 + 0.5, so 28.
 */
package com.evlavio.clean.lib.utils

import android.content.Context

/** dp to pixels. */
object DpUtils {

    @JvmStatic
    fun dpToPx(context: Context?, dp: Float): Int =
        (dp * (context ?: ContextHolder.appContext).resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dpToPx(dp: Float): Int = dpToPx(null, dp)

    @JvmStatic
    fun dp2px(context: Context?, dp: Float): Int = dpToPx(context, dp)

    @JvmStatic
    fun dp2px(dp: Float): Int = dpToPx(null, dp)

    @JvmStatic
    fun dip2px(context: Context?, dp: Float): Int = dpToPx(context, dp)

    @JvmStatic
    fun dp(dp: Float): Int = dpToPx(null, dp)
}
