/*
 * Parses a fixed-pattern timestamp with a numeric offset such as +0000 into a ZonedDateTime; below
 * API 26 it returns null, and input that does not match throws.
 */
package app.date

import android.os.Build
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

object DateParser {
    @JvmStatic
    fun parseDate(s: String): ZonedDateTime? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return ZonedDateTime.parse(s, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"))
        }
        return null
    }
}
