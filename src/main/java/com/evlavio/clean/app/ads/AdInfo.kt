/*
 * Gson-mapped pair of a required source and an ad id that defaults to empty.
 */
package com.evlavio.clean.app.ads

import com.google.gson.annotations.SerializedName

class AdInfo(@SerializedName("source") val source: String) {
    @SerializedName("ad_id")
    var adId = ""
}
