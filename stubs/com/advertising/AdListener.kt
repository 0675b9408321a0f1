// Stand-in for the in-house ad library's com.advertising.AdListener (not served by any registry): the app's ad event callbacks.
package com.advertising

import com.advertising.item.AdItem
import com.advertising.provider.AdLoadResult
import com.advertising.source.max.MaxPaidImpl
import kotlin.time.Duration

interface AdListener {
    fun onAdClicked(item: AdItem, scene: AdInfo, reason: String)
    fun onAdDisplayed(item: AdItem, scene: AdInfo)
    fun onAdLoadFailure(scene: AdInfo, result: AdLoadResult.Failure<*>)
    fun onAdLoadResult(scene: AdInfo, adInfo: AdInfo2, result: AdLoadResult.Failure<*>, duration: Duration)
    fun onAdLoaded(scene: AdInfo, adInfo: AdInfo2, item: AdItem, duration: Duration)
    fun onAdLoading(scene: AdInfo, options: AdLoader.AdLoadOptions)
    fun onAdPrepared(item: AdItem, scene: AdInfo)
    fun onAdRequest(scene: AdInfo, result: AdInfo2)
    fun onAdShown(item: AdItem, scene: AdInfo)
    fun onAdSkipped(item: AdItem, scene: AdInfo)
    fun onPaidEvent(info: PaidAdInfo, scene: AdInfo)
    fun onPaidImpl(info: MaxPaidImpl, scene: AdInfo)
}
