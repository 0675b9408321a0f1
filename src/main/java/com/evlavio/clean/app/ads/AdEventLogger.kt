package com.evlavio.clean.app.ads

import com.advertising.AdConfig
import com.advertising.provider.AdLoadResult
import com.evlavio.clean.app.StringDecoder
import statistics.StatsTracker

private val TAG = StringDecoder.decode("", "")

fun logEvent(info: AdConfig) {
    val ad = AdMgr.instance
    if (ad.isAdAllowed(info)) {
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

fun logResult(info: AdConfig, result: AdLoadResult.AdLoadSuccess<*>) {
    val ad = AdMgr.instance
    if (!ad.isAdAllowed(info)) return

    val code = result.code
    if (code == 2) return

    val location = when (info.placement.ordinal) {
        0 -> StringDecoder.decode("", "")
        1 -> StringDecoder.decode("", "")
        2 -> StringDecoder.decode("", "")
        else -> ""
    }
    val text = when (code) {
        4 -> StringDecoder.decode("", "")
        10 -> StringDecoder.decode("", "")
        13 -> StringDecoder.decode("", "")
        7 -> StringDecoder.decode("", "")
        8 -> StringDecoder.decode("", "")
        else -> code.toString() + StringDecoder.decode("", "") + result.extra
    }
    val stats = StatsTracker.getInstance()
    val name = StringDecoder.decode("", "")
    stats.logEventWithParams(name, location, arrayOf(info.id, TAG, text))
}
