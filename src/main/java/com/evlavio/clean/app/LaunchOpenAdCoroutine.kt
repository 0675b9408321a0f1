/*
 * Loads and shows the open-slot ad while SplashActivity is on screen, as a suspending extension on
 * that activity. If no ad is cached, it asks the provider to load one and waits for the first item
 * on the placement's ad flow, bounded by splashDelayMs. It then records the outcome in isAdLoaded
 * and in stats, and waits until the activity is resumed. On success it fetches the ad and suspends
 * until the show callback reports. It shares the activity's isAdLoaded, adShown, pauseAnimator and
 * startupTrace, and ends startupTrace on both the success and the failure path.
 */
package com.evlavio.clean.app

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withResumed
import com.advertising.provider.AdLoadResult
import com.advertising.provider.AdLoadTask
import com.advertising.provider.SceneConfig
import com.evlavio.clean.app.ads.AdEventLogger
import com.evlavio.clean.app.ads.AdManager
import com.evlavio.clean.app.ads.AdPlacements
import com.evlavio.clean.lib.log.Logger
import com.evlavio.clean.lib.utils.ActivityMonitor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import logging.LogManager
import statistics.StatsTracker
import kotlin.coroutines.resume

internal suspend fun SplashActivity.launchOpenAd() {
            // Starts as Success so that, when an ad is already cached, the load step is skipped
            // and control goes straight to the show path.
            var adLoadResult: AdLoadResult<Unit> = AdLoadResult.Success(Unit)
            val manager = AdManager
            val adInfo = AdPlacements.openSlot
            val task = AdLoadTask(this, adInfo)
            val timeout = splashDelayMs.toLong()
            AdEventLogger.logEvent(task.info)
            // A load runs only when the cache count is zero or below; with one cached ad, nothing
            // loads and the result stays Success.
            if (SceneConfig.cachedCount(manager.adController, task.info.placement) <= 0) {
                manager.adController.provider.load(task)
                Logger.logDebug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + task.info)
                val flow = SceneConfig.adFlow(manager.adController, task.info.placement)
                val item: Any? = if (timeout <= 0L) {
                    Logger.logDebug(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") + task.info + StringDecoder.decode("", "")
                    )
                    flow.first()
                } else {
                    // withTimeoutOrNull gives null if nothing is emitted in time; with
                    // splashDelayMs 3000 and no emission within 3 s, item is null.
                    withTimeoutOrNull(timeout) {
                        flow.first()
                    }
                }
                Logger.logDebug(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") + task.info + StringDecoder.decode("", "") + item
                )
                // A null item, from a timeout or a null emission, becomes Failure(8); any non-null
                // item counts as success, and its value is not used further.
                adLoadResult = if (item == null) AdLoadResult.Failure(8) else AdLoadResult.Success(Unit)
                if (adLoadResult is AdLoadResult.Failure) {
                    AdEventLogger.logResult(task.info, adLoadResult)
                }
            }

            isAdLoaded = adLoadResult is AdLoadResult.Success
            LogManager.tag(StringDecoder.decode("", "")).info(StringDecoder.decode("", "") + isAdLoaded)
            // The stats parameter takes one of two values, depending on whether
            // ActivityMonitor.startedCount is above zero.
            if (isAdLoaded) {
                StatsTracker.getInstance().logEventWithParam(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    if (ActivityMonitor.startedCount > 0) StringDecoder.decode("", "") else StringDecoder.decode("", "")
                )
            } else if (adLoadResult is AdLoadResult.Failure) {
                StatsTracker.getInstance().logEventWithParam(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    if (ActivityMonitor.startedCount > 0) StringDecoder.decode("", "") else StringDecoder.decode("", "")
                )
            }

            // Suspends until the lifecycle is at least RESUMED, so the show step is not attempted
            // while the activity is in the background.
            withResumed {
                LogManager.tag(StringDecoder.decode("", "")).debug(StringDecoder.decode("", ""))
            }

            if (adLoadResult is AdLoadResult.Success) {
                StatsTracker.getInstance().logSimpleEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                val openSlot = AdPlacements.openSlot
                // Fetches the ad with a new task for the same slot; a Failure keeps the code it
                // came with.
                val showResult: AdLoadResult<Any> = when (val adResult = AdManager.adController.getAd(AdLoadTask(this, openSlot))) {
                    is AdLoadResult.Failure -> AdLoadResult.Failure(adResult.code)
                    is AdLoadResult.Success -> {
                        val ad = adResult.value
                        // adShown is set and the animator paused before the guards below run, so
                        // both happen even when the show is then declined.
                        adShown = true
                        pauseAnimator(StringDecoder.decode("", ""))
                        // Suspends until the show callback delivers a Boolean, or until a guard
                        // branch resumes with false; each branch resumes at most once.
                        val result = suspendCancellableCoroutine<Boolean> { continuation ->
                            when {
                                this@launchOpenAd.isFinishing -> {
                                    LogManager.tag(StringDecoder.decode("", "")).warn(
                                        StringDecoder.decode("", "") + openSlot + StringDecoder.decode("", "")
                                    )
                                    continuation.resume(false)
                                }
                                this@launchOpenAd.isDestroyed -> {
                                    LogManager.tag(StringDecoder.decode("", "")).warn(
                                        StringDecoder.decode("", "") + openSlot + StringDecoder.decode("", "")
                                    )
                                    continuation.resume(false)
                                }
                                else -> {
                                    // The state is checked again because it can change between
                                    // withResumed and this point.
                                    if (this@launchOpenAd.lifecycle.currentState >= Lifecycle.State.RESUMED) {
                                        ad.show(this@launchOpenAd, openSlot) {
                                            // The callback can arrive after the coroutine was
                                            // cancelled; in that case it only logs a warning,
                                            // because resuming then is not allowed.
                                            if (continuation.isActive) continuation.resume(it)
                                            else LogManager.tag(StringDecoder.decode("", "")).warn(
                                                StringDecoder.decode("", "") + openSlot + StringDecoder.decode("", "")
                                            )
                                        }
                                    } else {
                                        LogManager.tag(StringDecoder.decode("", "")).warn(
                                            StringDecoder.decode("", "") + openSlot + StringDecoder.decode("", "") +
                                                this@launchOpenAd.lifecycle.currentState
                                        )
                                        continuation.resume(false)
                                    }
                                }
                            }
                        }
                        // A show that reports false maps to Failure(10); true keeps the ad as the
                        // success value.
                        val finalResult: AdLoadResult<Any> = if (result) AdLoadResult.Success(ad) else AdLoadResult.Failure(10)
                        finalResult
                    }
                }
                val isShown = showResult is AdLoadResult.Success
                LogManager.tag(StringDecoder.decode("", "")).debug(StringDecoder.decode("", "") + isShown)
                // The trace ends once the show attempt has finished, whether or not the ad was
                // shown.
                startupTrace.end()
                StatsTracker.getInstance().logSimpleEvent(
                    if (isShown) StringDecoder.decode("", "") else StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
            }
            // On the load-failure path the show is skipped, and the trace ends here instead.
            if (adLoadResult is AdLoadResult.Failure) {
                LogManager.tag(StringDecoder.decode("", "")).debug(StringDecoder.decode("", ""))
                startupTrace.end()
            }
        }
