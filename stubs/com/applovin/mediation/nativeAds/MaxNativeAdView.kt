// Stand-in for the AppLovin MAX SDK's native ad view (an ad service, not rebuilt): a click on an ad reports nothing.
package com.applovin.mediation.nativeAds

import android.view.View

object MaxNativeAdView {
    @JvmStatic
    fun b(ad: MaxNativeAd, view: View) {
    }
}
