/*
 * Shows a banner ad in a container once an ad for the request's placement is available. If the
 * placement already has a cached ad, loading is skipped. Otherwise the provider load is started
 * and the call suspends until the placement's ad flow emits, with a null emission counted as
 * failure. The call then suspends until the lifecycle owner is resumed, fetches the ad from the
 * controller, makes the container visible, registers the ad as a lifecycle observer and shows it.
 */
package com.evlavio.clean.app.scan.ui

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withResumed
import com.advertising.AdInfo
import com.advertising.item.NativeAdItem
import com.advertising.provider.AdLoadResult
import com.advertising.provider.AdLoadTask
import com.advertising.provider.SceneConfig
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.ads.AdEventLogger
import com.evlavio.clean.app.ads.AdManager
import com.evlavio.clean.lib.log.Logger
import kotlinx.coroutines.flow.first
import timber.log.Timber

internal suspend fun showBannerAd(
    adRequest: AdLoadTask, lifecycleOwner: LifecycleOwner,
    bannerContainer: ViewGroup, adListener: AdInfo
) {
    // The event is logged once per call, before any cache check or load, so it also counts
    // requests that later fail.
    AdEventLogger.logEvent(adRequest.info)
    val adInfo = adRequest.info
    // A cached count above zero, for example 1, produces Success straight away without calling the
    // provider.
    val result: AdLoadResult<Unit> = if (SceneConfig.cachedCount(
            AdManager.adController,
            adInfo.placement
        ) > 0
    ) {
        AdLoadResult.Success(Unit)
    } else {
        // The load is started before the flow is read, so the emission awaited below can come from
        // this request.
        AdManager.adController.provider.load(adRequest)
        Logger.logDebug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + adInfo)
        val loadFlow = SceneConfig.adFlow(AdManager.adController, adInfo.placement)
        Logger.logDebug(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "") + adInfo + StringDecoder.decode("", "")
        )
        // first() suspends until the flow emits, so the function stays suspended until an emission
        // arrives or the coroutine is cancelled.
        val load = loadFlow.first()
        Logger.logDebug(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "") + adRequest.info + StringDecoder.decode("", "") + load
        )
        // A null first emission becomes Failure with code 8. Only this failure is passed to
        // logResult; a successful load is not logged here.
        val loadResult: AdLoadResult<Unit> =
            if (load == null) AdLoadResult.Failure(8) else AdLoadResult.Success(Unit)
        if (loadResult is AdLoadResult.Failure) {
            AdEventLogger.logResult(adRequest.info, loadResult)
        }
        loadResult
    }
    // Attach the banner only once the owner has reached the resumed state.
    lifecycleOwner.lifecycle.withResumed { }
    // Any Failure returns without touching the container, which keeps whatever visibility it
    // already had.
    if (result is AdLoadResult.Success) {
        // getAd can still fail after a successful load; that case falls into the empty else branch
        // and nothing is shown.
        when (val res = AdManager.adController.getAd(adRequest)) {
            is AdLoadResult.Success -> {
                // The cast throws if the controller returns anything other than a NativeAdItem.
                val bannerAd = res.value as NativeAdItem
                bannerContainer.visibility = View.VISIBLE
                if (lifecycleOwner.lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
                    // The ad is added as an observer before show, so it receives the host's later
                    // lifecycle events.
                    lifecycleOwner.lifecycle.addObserver(bannerAd)
                    bannerAd.show(bannerContainer, adListener)
                } else {
                    Timber.e(
                        StringDecoder.decode("", "") + StringDecoder.decode("", "") +
                            lifecycleOwner.lifecycle.currentState
                    )
                }
            }
            else -> {}
        }
    }
}
