// Stand-in for the in-house ad library's com.advertising.AdsConsentRequester (not served by any registry): consent is never asked, ads may be requested.
package com.advertising

import android.app.Activity

class AdsConsentRequester(activity: Activity) {
    val consentInformation = ConsentInformation()

    suspend fun requestConsent(activity: Activity) = Result(0)

    class ConsentInformation {
        fun canRequestAds() = true
    }

    data class Result(val code: Int)
}
