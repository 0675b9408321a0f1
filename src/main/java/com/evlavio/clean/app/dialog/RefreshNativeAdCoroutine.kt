/*
 * Fills the exit dialog's ad container with a native ad for one placement. If the provider already
 * has one cached for it, loading is skipped. Otherwise a load starts and the function suspends for
 * the first value of the placement's ad flow, logging a failure when none arrives. Once the dialog
 * is resumed, it fetches the ad, registers it as an observer of the view lifecycle and shows it in
 * the container.
 */
package com.evlavio.clean.app.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withResumed
import com.advertising.item.NativeAdItem
import com.advertising.provider.AdLoadResult
import com.advertising.provider.AdLoadTask
import com.advertising.provider.SceneConfig
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.ads.AdEventLogger
import com.evlavio.clean.app.ads.AdManager
import com.evlavio.clean.app.ads.AdPlacements
import com.evlavio.clean.lib.log.Logger
import databinding.ExitDialogBinding
import kotlinx.coroutines.flow.firstOrNull
import logging.LogManager

suspend fun ExitDialog.refreshNativeAd() {
    val context = requireContext()
    val info = AdPlacements.nativeSlot13
    val task = AdLoadTask(context, info)
    val taskInfo = task.info
    AdEventLogger.logEvent(taskInfo)
    val provider = AdManager.adController
    val placement = taskInfo.placement
    val result: AdLoadResult<Unit> = if (SceneConfig.cachedCount(provider, placement) > 0) {
        AdLoadResult.Success(Unit)
    } else {
        provider.load(task)
        Logger.log(StringDecoder.decode("", ""), StringDecoder.decode("", "") + taskInfo)
        val flow = SceneConfig.adFlow(provider, placement)
        Logger.log(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "") + taskInfo + StringDecoder.decode("", "")
        )
        // Suspends until the flow emits; if the flow completes empty, ad is null.
        val ad = flow.firstOrNull()
        Logger.log(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "") + task.info + StringDecoder.decode("", "") + ad
        )
        // Only the failure branch is reported through logResult; success is not logged here.
        val loadResult: AdLoadResult<Unit> = if (ad == null) AdLoadResult.Failure(8) else AdLoadResult.Success(Unit)
        if (loadResult is AdLoadResult.Failure<*>) {
            AdEventLogger.logResult(task.info, loadResult)
        }
        loadResult
    }
    // Suspends until the dialog's lifecycle reaches RESUMED before touching views.
    lifecycle.withResumed {
        if (result is AdLoadResult.Success<*>) {
            val adProvider = AdManager.adController
            val adContext = requireContext()
            val adInfo = AdPlacements.nativeSlot13
            // A fresh task for the same placement is used to take the ad from the provider.
            val adResult = adProvider.getAd(AdLoadTask(adContext, adInfo))
            if (adResult is AdLoadResult.Success<*>) {
                val adItem = adResult.value as NativeAdItem
                val owner = viewLifecycleOwner
                // Throws if the binding is null at this point.
                val container = (binding!! as ExitDialogBinding).adContainer
                // True for every state except DESTROYED.
                if (owner.lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
                    owner.lifecycle.addObserver(adItem)
                    adItem.show(container, adInfo)
                } else {
                    LogManager.log("" + "" + StringDecoder.decode("", "") + owner.lifecycle.currentState)
                }
            }
        }
    }
}
