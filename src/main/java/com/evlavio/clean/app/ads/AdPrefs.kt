package com.evlavio.clean.app.ads

import com.advertising.AdConfig
import com.evlavio.clean.app.StringDecoder
import prefs.PreferenceStore

object AdPrefs : PreferenceStore(StringDecoder.decode("", "")) {

    private val keyPrefix = StringDecoder.decode("", "")

    var preferences by preference()

    fun getShownTime(info: AdConfig): Long {
        return sharedPreferences.getLong("$keyPrefix${info.id}", 0)
    }
}
