// Stand-in for the AppLovin MAX SDK's native ad (an ad service, not rebuilt): no ad is ever loaded here.
package com.applovin.mediation.nativeAds

open class MaxNativeAd
