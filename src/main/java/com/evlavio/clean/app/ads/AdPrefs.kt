/*
 * Preference store that keeps the last interstitial show time and reads per-ad shown times from
 * keys built from a prefix and the ad id.
 */
package com.evlavio.clean.app.ads

import com.advertising.AdInfo
import com.evlavio.clean.app.StringDecoder
import prefs.PreferenceStore

object AdPrefs : PreferenceStore(StringDecoder.decode("", "")) {

    val keyPrefix = StringDecoder.decode("", "")

    var lastInterstitialShowTime by longPreference(0L)

    fun getShownTime(info: AdInfo): Long {
        // An ad with no stored key reads as 0.
        return sharedPreferences.getLong("$keyPrefix${info.id}", 0)
    }
}
