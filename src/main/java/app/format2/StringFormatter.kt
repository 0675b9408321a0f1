/*
 * Static helpers that format text from string resources. One fills a size range through the
 * app-wide context, and the other fills a given pattern with a resource looked up through the
 * supplied context.
 */
package app.format2

import android.content.Context
import androidx.annotation.StringRes
import com.ironsource.mediationsdk.LazyInitializer
import com.evlavio.clean.app.StringDecoder
import app.format.FileSizeFormatKt.formatSize
import com.evlavio.clean.lib.utils.ContextHolder
import com.evlavio.clean.mark.R

class StringFormatter {

    companion object {

        @JvmStatic
        fun formatSizeRange(start: Long, end: Long): String =
            ContextHolder.appContext.getString(R.string.jm, formatSize(start), formatSize(end))

        @JvmStatic
        fun formatResString(context: Context, @StringRes sourceResId: Int, resString: String): String {
            // resString is the pattern and the resource text is its only argument, so "Free %s"
            // with "cache" gives "Free cache", while a pattern with a second placeholder throws.
            return String.format(resString, context.getString(sourceResId))
        }
    }

    val lazyFormatter: Lazy<Any?> = lazy(LazyInitializer(1))

    val label: String = StringDecoder.decode("", "")
}
