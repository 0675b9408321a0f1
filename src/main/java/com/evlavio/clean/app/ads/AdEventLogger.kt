/*
 * Reports ad events and ad load failures to the StatsTracker singleton, and skips any ad that
 * AdManager does not allow. Both methods turn the placement ordinal into a location string and
 * attach the ad id. Failures also carry the tag and a text that describes the error code.
 */
package com.evlavio.clean.app.ads

import com.advertising.AdInfo
import com.advertising.provider.AdLoadResult
import com.evlavio.clean.app.StringDecoder
import statistics.StatsTracker

object AdEventLogger {

val tag = StringDecoder.decode("", "")

fun logEvent(info: AdInfo) {
    val ad = AdManager
    if (ad.isAdAllowed(info)) {
        // Ordinals 0 to 2 get a location; any other ordinal gives an empty string, and the check
        // below then sends nothing.
        val location = when (info.placement.ordinal) {
            0 -> StringDecoder.decode("", "")
            1 -> StringDecoder.decode("", "")
            2 -> StringDecoder.decode("", "")
            else -> ""
        }
        if (location.isNotEmpty()) {
            val stats = StatsTracker.getInstance()
            val name = StringDecoder.decode("", "")
            stats.logEventWithParam(name, location, info.id)
        }
    }
}

fun logResult(info: AdInfo, result: AdLoadResult.Failure<*>) {
    val ad = AdManager
    if (!ad.isAdAllowed(info)) return

    val code = result.code
    // Failures with code 2 are never reported.
    if (code == 2) return

    val location = when (info.placement.ordinal) {
        0 -> StringDecoder.decode("", "")
        1 -> StringDecoder.decode("", "")
        2 -> StringDecoder.decode("", "")
        else -> ""
    }
    // Codes 4, 10, 13, 7 and 8 map to fixed texts; any other code, such as 5, becomes "5", then a
    // separator, then the failure message.
    val text = when (code) {
        4 -> StringDecoder.decode("", "")
        10 -> StringDecoder.decode("", "")
        13 -> StringDecoder.decode("", "")
        7 -> StringDecoder.decode("", "")
        8 -> StringDecoder.decode("", "")
        else -> code.toString() + StringDecoder.decode("", "") + result.message
    }
    val stats = StatsTracker.getInstance()
    val name = StringDecoder.decode("", "")
    // Unlike logEvent, this sends the event even when the location is empty.
    stats.logEventWithParams(name, location, info.id, tag, text)
}
}
