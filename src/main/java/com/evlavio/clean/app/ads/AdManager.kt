/*
 * Holds the app's ad setup, the gates that decide whether a scene may show an ad, and the revenue
 * bookkeeping. On first access the object builds an AdProviderRegistry holding ad sources,
 * per-placement scene configs, a listener and a loader, then wraps it in the ProviderWrapper that
 * loadAd and hasAvailableAd use. Per-scene settings come from loadConfig, which parses a JSON
 * object keyed by scene id into AdConfig and falls back to createDefaultConfig. isAdAllowed sends
 * the open slot to canShowOpenAd, the four interstitial slot groups to canShowInterstitial, and
 * other scenes through an inline cooldown check. The show counters that onAdShown writes feed the
 * frequency protection those gates read, and onPaidEvent feeds trackAdRevenue, which keeps running
 * revenue totals in preferences.
 */
package com.evlavio.clean.app.ads

import app.adrevenue.AdRevenueSettings
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.TextUtils
import codec.Codec
import com.advertising.AdInfo
import com.advertising.AdInfo2
import com.evlavio.clean.app.ads.AdInfo as AdPriorityItem
import com.advertising.AdListener
import com.advertising.AdLoader
import com.advertising.AdPlacement
import com.advertising.PaidAdInfo
import com.advertising.item.AdItem
import com.advertising.item.AdItemBase
import com.advertising.provider.AdLoadResult
import com.advertising.provider.AdLoadTask
import com.advertising.provider.AdProviderRegistry
import com.advertising.provider.SceneConfig
import com.advertising.source.admob.AdmobAdItem
import com.advertising.source.admob.AdmobAdSource
import com.advertising.source.admob.AdmobPaidAd
import com.advertising.source.max.MaxAdItem
import com.advertising.source.max.MaxAdSource
import com.advertising.source.max.MaxPaidAd
import com.advertising.source.max.MaxPaidImpl
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.push.AdClickPush
import com.evlavio.clean.lib.log.Logger
import com.evlavio.clean.lib.utils.AppUtils
import com.evlavio.clean.lib.utils.ContextHolder
import com.evlavio.clean.lib.utils.GsonHolder
import com.evlavio.clean.lib.utils.ThreadUtils
import com.evlavio.clean.mark.R
import logging.LogManager
import org.json.JSONObject
import statistics.AdRevenueInfo
import statistics.AdRevenueTracker
import statistics.StatsBuffer
import statistics.StatsTracker
import prefs.Cooldown
import prefs.PreferenceFiles
import thirdparty.ThirdPartyAdItem
import thirdparty.ThirdPartyPaidAd
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.time.Duration

/**
 * Kotlin runs the init block of this object once, on first access to any member, so the registry
 * and adController exist before any method here can run.
 */
object AdManager {

    /**
     * Tag passed to LogManager and Logger by loadConfig and by the gate methods.
     */
    @JvmField
    val logTag = StringDecoder.decode("", "")
    /**
     * This and the next four values act as source identifiers: applyAdUnits puts them into default
     * priority lists, and load compares each item's source against them to choose a default unit
     * id.
     */
    @JvmField
    val secondaryAdUnit = StringDecoder.decode("", "")
    @JvmField
    val admobAdUnit = StringDecoder.decode("", "")
    @JvmField
    val backupAdUnit = StringDecoder.decode("", "")
    @JvmField
    val maxAdUnit = StringDecoder.decode("", "")
    @JvmField
    val tertiaryAdUnit = StringDecoder.decode("", "")

    /**
     * Application context, read from ContextHolder once when the object initializes.
     */
    @JvmField
    val appContext: Context = ContextHolder.appContext
    /**
     * Assigned once at the end of init, after the registry is fully configured; loadAd and
     * hasAvailableAd both go through it.
     */
    @JvmField
    val adController: ProviderWrapper

    init {
        // 90 seconds, which is 90000 ms, shared by all three start tasks below.
        val timeout = TimeUnit.SECONDS.toMillis(90)

        // Three start tasks with ids 1, 2 and 3 and the same timeout are handed to
        // ThreadUtils.execute before any registry setup happens.
        ThreadUtils.execute(com.facebook.AdNetworkStartTask(timeout, 1))
        ThreadUtils.execute(com.facebook.AdNetworkStartTask(timeout, 2))
        ThreadUtils.execute(com.facebook.AdNetworkStartTask(timeout, 3))

        // apply fills in the registry's sources, scene configs, listener and loader before the
        // registry is wrapped in adController at the end of init.
        val registry = AdProviderRegistry().apply {
            // AdmobAdSource and MaxAdSource are each registered twice, once with false and once
            // with true, each under its own key.
            adSources[StringDecoder.decode("", "")] = AdmobAdSource(false)
            adSources[StringDecoder.decode("", "")] = AdmobAdSource(true)
            adSources[StringDecoder.decode("", "")] = MaxAdSource(false)
            adSources[StringDecoder.decode("", "")] = MaxAdSource(true)

            // Every placement gets a ProviderConfig. Interstitial is the only one given 2 as its
            // first argument, and Open is the only one given false as its second.
            sceneConfigs[AdPlacement.Native] =
                SceneConfig.ProviderConfig(1, true)
            sceneConfigs[AdPlacement.Interstitial] =
                SceneConfig.ProviderConfig(2, true)
            sceneConfigs[AdPlacement.Open] =
                SceneConfig.ProviderConfig(1, false)
            sceneConfigs[AdPlacement.Banner] =
                SceneConfig.ProviderConfig(1, true)


            // Callbacks from the provider layer. They send statistics and update the show-time and
            // counter preferences that the gate methods read back.
            listener = object : AdListener {
                // A click is reported only if isAdAllowed passes at click time. Calling it here
                // can run the protection bookkeeping in canShowInterstitial or canShowOpenAd, and
                // that bookkeeping may reset stored counters.
                override fun onAdClicked(item: AdItem, scene: AdInfo, reason: String) {
                    if (isAdAllowed(scene)) {
                        // The placement's ordinal picks the event name. Only ordinals 0 to 2 get a
                        // name; every other ordinal yields an empty string, and the empty-name
                        // check below skips it.
                        val eventName = when (scene.placement.ordinal) {
                            0 -> StringDecoder.decode("", "")
                            1 -> StringDecoder.decode("", "")
                            2 -> StringDecoder.decode("", "")
                            else -> ""
                        }
                        if (eventName.isNotEmpty()) {
                            // The event carries the scene id, AdEventLogger.tag and the reason
                            // given by the provider.
                            StatsTracker.getInstance().logEventWithParams(
                                StringDecoder.decode("", ""), eventName,
                                scene.id, AdEventLogger.tag, reason
                            )
                        }
                    }
                }

                // Nothing is done on display here. Load failures go through loadAd, which passes
                // them to AdEventLogger.logResult.
                override fun onAdDisplayed(item: AdItem, scene: AdInfo) {

                }

                override fun onAdLoadFailure(scene: AdInfo, result: AdLoadResult.Failure<*>){

                }

                // Logs a failed load. Result code 2 returns before any logging, and every other
                // code is logged only when isAdAllowed passes for the scene.
                override fun onAdLoadResult(
                    scene: AdInfo, adInfo: AdInfo2, result: AdLoadResult.Failure<*>, duration: Duration){
                    // The code is both the filter above and part of the last event parameter.
                    val status = result.code
                    when {
                        status == 2 -> {

                            return
                        }
                    }

                    if (isAdAllowed(scene)) {
                        val eventName = when (scene.placement.ordinal) {
                            0 -> StringDecoder.decode("", "")
                            1 -> StringDecoder.decode("", "")
                            2 -> StringDecoder.decode("", "")
                            else -> ""
                        }
                        if (eventName.isNotEmpty()) {
                            // Parameters are the scene id, the source that was tried, the duration
                            // in whole milliseconds, and the code joined to the failure message.
                            StatsTracker.getInstance().logEventWithParams(
                                StringDecoder.decode("", ""), eventName,
                                scene.id, adInfo.source,
                                duration.inWholeMilliseconds.toString(),
                                status.toString() + StringDecoder.decode("", "") + result.message
                            )
                        }
                    }
                }

                // Successful loads are logged without an isAdAllowed check. For example, a load
                // that took 1.5 seconds is sent as "1500".
                override fun onAdLoaded(scene: AdInfo, adInfo: AdInfo2, item: AdItem, duration: Duration) {
                    val eventName = when (scene.placement.ordinal) {
                        0 -> StringDecoder.decode("", "")
                        1 -> StringDecoder.decode("", "")
                        2 -> StringDecoder.decode("", "")
                        else -> ""
                    }
                    if (eventName.isNotEmpty()) {
                        StatsTracker.getInstance().logEventWithParams(
                            StringDecoder.decode("", ""), eventName,
                            scene.id, adInfo.source, duration.inWholeMilliseconds.toString()
                        )
                    }
                }

                // Loading and prepared callbacks are intentionally left empty.
                override fun onAdLoading(scene: AdInfo, options: AdLoader.AdLoadOptions) {
                }

                override fun onAdPrepared(item: AdItem, scene: AdInfo) {}
                // Logs each request with the scene id and the source being asked, but only for
                // placement ordinals 0 to 2.
                override fun onAdRequest(scene: AdInfo, result: AdInfo2) {
                    val eventName = when (scene.placement.ordinal) {
                        0 -> StringDecoder.decode("", "")
                        1 -> StringDecoder.decode("", "")
                        2 -> StringDecoder.decode("", "")
                        else -> ""
                    }
                    if (eventName.isNotEmpty()) {
                        StatsTracker.getInstance().logEventWithParams(
                            StringDecoder.decode("", ""), eventName, scene.id, result.source
                        )
                    }
                }

                // Records a shown ad. Interstitial and Open shows update their own protection
                // counters, then every show stamps the scene's shown time and sends two statistics
                // events.
                override fun onAdShown(item: AdItem, scene: AdInfo) {
                    val placement = scene.placement
                    when (true) {
                        (placement == AdPlacement.Interstitial) -> {
                            // canShowInterstitial reads this value as timeSinceInsertShown, so
                            // each interstitial show restarts the global insert interval.
                            AdPrefs.lastInterstitialShowTime = System.currentTimeMillis()
                            AdRevenueSettings.trackImpression()
                            // -1 marks an observe window that has not started. Only the first show
                            // after a reset records the start time, and the protection check in
                            // canShowInterstitial sets it back to -1.
                            if (PreferenceFiles.getLong(
                                    "KEY_FIRST_SHOW_TIME",
                                    "__insert_ad_protection_config__",
                                    -1L
                                ) == -1L
                            ) {
                                PreferenceFiles.putLong(
                                    "KEY_FIRST_SHOW_TIME",
                                    "__insert_ad_protection_config__",
                                    System.currentTimeMillis()
                                )
                            }
                            // Count of shows in the current window, with a default of 0,
                            // incremented for this show.
                            val theVal = PreferenceFiles.getInt(
                                0,
                                "KEY_ADS_SHOW_COUNT",
                                "__insert_ad_protection_config__"
                            ) + 1
                            // The last show time is stored only when the new count equals the cap,
                            // which defaults to 20. For example, with the cap at 20 and 19 stored,
                            // this show makes 20 and stamps KEY_LAST_SHOW_TIME, and the protection
                            // cooldown is measured from that stamp.
                            if (theVal == PreferenceFiles.getInt(
                                    20,
                                    "KEY_ADS_COUNT",
                                    "__insert_ad_protection_config__"
                                )
                            ) {
                                PreferenceFiles.putLong(
                                    "KEY_LAST_SHOW_TIME",
                                    "__insert_ad_protection_config__",
                                    System.currentTimeMillis()
                                )
                            }
                            // The incremented count is written after the comparison, so the next
                            // show compares count plus one again.
                            PreferenceFiles.putInt(
                                theVal,
                                "KEY_ADS_SHOW_COUNT",
                                "__insert_ad_protection_config__"
                            )
                        }

                        (placement == AdPlacement.Open) -> {
                            // Same bookkeeping as the interstitial branch, but in the open-ad
                            // protection file that canShowOpenAd reads.
                            if (PreferenceFiles.getLong(
                                    "KEY_FIRST_SHOW_TIME",
                                    "__open_ad_protection_config__",
                                    -1L
                                ) == -1L
                            ) {
                                PreferenceFiles.putLong(
                                    "KEY_FIRST_SHOW_TIME",
                                    "__open_ad_protection_config__",
                                    System.currentTimeMillis()
                                )
                            }
                            val theVal1 = PreferenceFiles.getInt(
                                0,
                                "KEY_ADS_SHOW_COUNT",
                                "__open_ad_protection_config__"
                            ) + 1
                            if (theVal1 == PreferenceFiles.getInt(
                                    20,
                                    "KEY_ADS_COUNT",
                                    "__open_ad_protection_config__"
                                )
                            ) {
                                PreferenceFiles.putLong(
                                    "KEY_LAST_SHOW_TIME",
                                    "__open_ad_protection_config__",
                                    System.currentTimeMillis()
                                )
                            }
                            PreferenceFiles.putInt(
                                theVal1,
                                "KEY_ADS_SHOW_COUNT",
                                "__open_ad_protection_config__"
                            )
                            // For Open, the impression is tracked after the counters; for
                            // Interstitial, it is tracked before them.
                            AdRevenueSettings.trackImpression()
                        }

                        else -> Unit
                    }
                    // Stores the show time under keyPrefix plus the scene id, for every placement.
                    val sceneId = scene.id
                    AdPrefs.sharedPreferences.edit().putLong(
                        AdPrefs.keyPrefix + sceneId,
                        System.currentTimeMillis()
                    ).apply()
                    // The category and the class-based ad type below form the per-network show
                    // event.
                    val category = StringDecoder.decode("", "")
                    // The first matching type check picks the ad type; an item of any other class
                    // gets the fallback string.
                    val adTypeRaw = when (item) {
                        is MaxAdItem -> StringDecoder.decode("", "")
                        is AdmobAdItem -> StringDecoder.decode("", "")
                        is ThirdPartyAdItem -> StringDecoder.decode("", "")
                        else -> StringDecoder.decode("", "")
                    }
                    // Item types with ordinals 0 to 4 each have a name, and any higher ordinal
                    // throws NoWhenBranchMatchedException. A new type constant therefore needs a
                    // branch here.
                    val adDisplayType = when (item.type.ordinal) {
                        0 -> StringDecoder.decode("", "")
                        1 -> StringDecoder.decode("", "")
                        2 -> StringDecoder.decode("", "")
                        3 -> StringDecoder.decode("", "")
                        4 -> StringDecoder.decode("", "")
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // The event name is the ad type, an underscore, the display type, a separator
                    // and the scene id. It is sent with the item's network and ad unit.
                    val event = adTypeRaw + "_" + adDisplayType + StringDecoder.decode("", "") + sceneId

                    StatsTracker.getInstance().logEventWithParams(
                        category, event, item.network, item.adUnit
                    )
                    // A second, placement-level event, sent only for ordinals 0 to 2, like the
                    // other callbacks.
                    val eventName = when (placement.ordinal) {
                        0 -> StringDecoder.decode("", "")
                        1 -> StringDecoder.decode("", "")
                        2 -> StringDecoder.decode("", "")
                        else -> ""
                    }
                    if (eventName.isNotEmpty()) {
                        StatsTracker.getInstance().logEvent(StringDecoder.decode("", ""), eventName, sceneId)
                    }
                }

                // Logs the scene id, sends an extra event for the open slot, notifies AdClickPush,
                // and stamps OpenAdTracker.lastOpenAdTime for Open placements.
                override fun onAdSkipped(item: AdItem, scene: AdInfo) {
                    val sceneId = scene.id
                    Logger.logDebug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + sceneId)
                    // This test compares ids against the open slot, while the one below compares
                    // placements. A scene with Open placement but a different id gets only the
                    // second effect.
                    if (sceneId == AdPlacements.openSlot.id) {
                        StatsTracker.getInstance().logEventWithParams(
                            StringDecoder.decode("", ""), StringDecoder.decode("", "")
                        )
                    }
                    AdClickPush.onAdClick(sceneId)
                    if (scene.placement == AdPlacement.Open) {
                        OpenAdTracker.lastOpenAdTime = System.currentTimeMillis()
                        LogManager.tag(StringDecoder.decode("", ""))
                        LogManager.debug(
                            StringDecoder.decode("", "") + OpenAdTracker.lastOpenAdTime + ' '
                        )
                    }
                }

                // Turns each paid-info type into an AdRevenueInfo, passes it to trackAdRevenue,
                // then reports the same price to AdRevenueTracker and AdRevenueSettings. Paid info
                // of any other type does nothing.
                override fun onPaidEvent(info: PaidAdInfo, scene: AdInfo) {
                    Logger.logDebug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + scene.id)
                    val placement = scene.placement
                    when (info) {
                        is AdmobPaidAd -> {
                            val adUnitId = info.adUnit
                            val revenue = info.revenue
                            val precision = info.precision
                            val networkName = info.network
                            val adFormatValue = placement.toString()
                            val revenueInfo = AdRevenueInfo()
                            // AdMob reports revenue in micros
                            val price = revenue / 1E06
                            // For example, 2500 micros becomes a price of 0.0025.
                            revenueInfo.revenue = price
                            revenueInfo.adNetwork = networkName
                            revenueInfo.adFormat = adFormatValue
                            revenueInfo.adUnitName = adUnitId
                            revenueInfo.mediation = StringDecoder.decode("", "")
                            Logger.logDebug(
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") + revenueInfo.revenue +
                                        StringDecoder.decode("", "") + revenueInfo.adNetwork +
                                        StringDecoder.decode("", "") + revenueInfo.adFormat
                            )
                            trackAdRevenue(revenueInfo)
                            AdRevenueTracker.tracker.logAdRevenue(price, precision)
                            AdRevenueSettings.trackRevenue(price, precision)
                        }
                        is MaxPaidAd -> {
                            val adUnitId = info.adUnit
                            val revenue = info.revenue
                            val networkName = info.network
                            val placementValue = info.placement
                            val adFormatValue = placement.toString()
                            val revenueInfo = AdRevenueInfo()
                            revenueInfo.revenue = revenue
                            revenueInfo.adNetwork = networkName
                            revenueInfo.adFormat = adFormatValue
                            revenueInfo.adUnitName = adUnitId
                            revenueInfo.mediation = StringDecoder.decode("", "")
                            Logger.logDebug(
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") + revenueInfo.revenue +
                                        StringDecoder.decode("", "") + revenueInfo.adNetwork +
                                        StringDecoder.decode("", "") + revenueInfo.adFormat
                            )
                            trackAdRevenue(revenueInfo)
                            AdRevenueTracker.tracker.logPurchase(
                                adUnitId, revenue, StringDecoder.decode("", ""), networkName, placementValue
                            )
                            AdRevenueSettings.trackRevenue(revenue, StringDecoder.decode("", ""))
                        }
                        is ThirdPartyPaidAd -> {
                            // Third-party revenue is divided by 1000, so a reported 4.2 becomes
                            // 0.0042.
                            val price = info.revenue / 1000.0
                            val revenueInfo = AdRevenueInfo()
                            revenueInfo.revenue = price
                            revenueInfo.adNetwork = StringDecoder.decode("", "")
                            revenueInfo.adFormat = placement.toString()
                            revenueInfo.adUnitName = info.adUnit
                            revenueInfo.mediation = StringDecoder.decode("", "")
                            LogManager.tag(StringDecoder.decode("", ""))
                            LogManager.debug(
                                StringDecoder.decode("", "") + revenueInfo.revenue +
                                        StringDecoder.decode("", "") + revenueInfo.adNetwork +
                                        StringDecoder.decode("", "") + revenueInfo.adFormat
                            )
                            trackAdRevenue(revenueInfo)
                            AdRevenueTracker.tracker.logRevenue(info.adUnit, price, info.precision)
                            AdRevenueSettings.trackRevenue(price, info.precision)
                        }
                    }
                }

                // Max implementation callbacks are ignored.
                override fun onPaidImpl(info: MaxPaidImpl, scene: AdInfo) {}
            }

            // Called by the provider layer to check connectivity, gate a scene, choose native
            // layouts and list the sources to try.
            loader = object : AdLoader {
                // Asks the connectivity service, since "connectivity" is the value of
                // Context.CONNECTIVITY_SERVICE. The result is false when there is no active
                // network or it is not available.
                override fun checkNetwork(scene: AdInfo, options: AdLoader.AdLoadOptions): Boolean {
                    val activeNetworkInfo = (ContextHolder.appContext
                        .getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
                    return activeNetworkInfo != null && activeNetworkInfo.isAvailable
                }

                // Uses the same gate as isAdAllowed, so its counter-resetting side effects also
                // happen when the provider asks.
                override fun isReady(scene: AdInfo, options: AdLoader.AdLoadOptions): Boolean {
                    val allowed = isAdAllowed(scene)
                    Logger.logDebug(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") + allowed + "  " + scene.id
                    )
                    return allowed
                }

                // Max and AdMob items have their own layouts. Any other item type, including
                // ThirdPartyAdItem, throws IllegalArgumentException.
                override fun layoutFor(adInfo: AdItemBase): Int {
                    return when (true){
                        (adInfo is MaxAdItem) -> R.layout.max_layout_shape_box_ic_6
                        (adInfo is AdmobAdItem) -> R.layout.dj
                        else -> {
                            throw IllegalArgumentException(
                                StringDecoder.decode("", "") + adInfo +
                                        StringDecoder.decode("", "") + "0"
                            )
                        }

                    }
                }

                // Builds the ordered list of source and ad unit pairs for a scene, filling in
                // default unit ids where the config leaves them empty.
                override fun load(scene: AdInfo): List<AdInfo2> {
                    // A parsed config may lack priority lists, so applyAdUnits fills the list this
                    // scene will use before it is read. The !! below relies on that.
                    val adConfig = loadConfig(scene)
                    applyAdUnits(adConfig, scene)
                    // The open slot picks the media or organic list based on
                    // AppUtils.isNotNaturalUser; every other scene uses priorityAds. This
                    // selection must match the one applyAdUnits made.
                    val configList = when (true) {
                        (scene == AdPlacements.openSlot) -> when {
                            AppUtils.isNotNaturalUser() -> adConfig.mediaPriorityAds
                            else -> adConfig.organicPriorityAds
                        }

                        else -> adConfig.priorityAds
                    }
                    // Fill in missing ad unit ids with defaults chosen by source and placement
                    for (item in configList!!) {
                        // A non-empty adId from the config is kept unchanged; only empty ones go
                        // through the default selection below.
                        var adId = item.adId
                        if (adId.isEmpty()) {
                            val source = item.source
                            val placement = scene.placement
                            // Candidate id for the secondary and backup sources. For placement
                            // ordinal 0 it depends on whether the source is backupAdUnit, ordinal
                            // 4 gets an empty id, and any ordinal above 4 throws.
                            val backupUnitId = when (placement.ordinal) {
                                0 -> if (source == backupAdUnit) {
                                    StringDecoder.decode("", "")
                                } else {
                                    StringDecoder.decode("", "")
                                }
                                1 -> StringDecoder.decode("", "")
                                2 -> StringDecoder.decode("", "")
                                3 -> StringDecoder.decode("", "")
                                4 -> ""
                                else -> throw NoWhenBranchMatchedException()
                            }
                            // Candidate id for the AdMob and Max sources, chosen the same way but
                            // with the ordinal 0 split keyed on maxAdUnit.
                            val maxUnitId = when (placement.ordinal) {
                                0 -> if (source == maxAdUnit) {
                                    StringDecoder.decode("", "")
                                } else {
                                    StringDecoder.decode("", "")
                                }
                                1 -> StringDecoder.decode("", "")
                                2 -> StringDecoder.decode("", "")
                                3 -> StringDecoder.decode("", "")
                                4 -> ""
                                else -> throw NoWhenBranchMatchedException()
                            }
                            // Candidate id for the tertiary source. Only ordinals 0, 1 and 4 have
                            // one; the rest get an empty id.
                            val tertiaryUnitId = when (placement.ordinal) {
                                0, 1 -> StringDecoder.decode("", "")
                                4 -> StringDecoder.decode("", "")
                                else -> ""
                            }
                            // The item's source picks one of the three candidates, and the first
                            // matching branch wins. A source that matches none of the five fields
                            // keeps an empty id.
                            adId = when (source) {
                                admobAdUnit -> maxUnitId
                                maxAdUnit -> maxUnitId
                                secondaryAdUnit -> backupUnitId
                                backupAdUnit -> backupUnitId
                                tertiaryAdUnit -> tertiaryUnitId
                                else -> ""
                            }
                        }
                        // The id is written back into the config item, so the second list lookup
                        // below returns items that already carry the filled ids.
                        item.adId = adId
                    }

                    // Repeats the selection made for configList, reading the same config
                    // properties after the ids were filled in.
                    val adList = when (true) {
                        (scene == AdPlacements.openSlot) -> when {
                            AppUtils.isNotNaturalUser() -> adConfig.mediaPriorityAds
                            else -> adConfig.organicPriorityAds
                        }
                        else -> adConfig.priorityAds
                    }
                    // Each item becomes an AdInfo2 of source and id, in the same order as the
                    // list, which keeps the priority order.
                    return adList!!.map { adInfo ->
                        AdInfo2(adInfo.source, adInfo.adId)
                    }
                }
            }
        }
        adController = ProviderWrapper(registry)

    }

    /**
     * Builds the fallback config used when no usable JSON exists for a scene. newOpen is the value
     * every gate passes to AppUtils.isAppAllowedWithLog.
     */
    fun createDefaultConfig(scene: AdInfo): AdConfig {
        return AdConfig().apply {
            // The first branch wins. nativeSlot13, any banner slot and interstitialSlotsB get 8,
            // the six listed slot groups get 63, and anything else gets 8. For example, a scene in
            // interstitialSlotsA and no earlier group gets 63.
            newOpen = when (true) {
                (scene == AdPlacements.nativeSlot13), (scene in AdPlacements.bannerSlots), (scene in AdPlacements.interstitialSlotsB) -> {
                    8
                }

                else -> when (scene) {
                    in AdPlacements.interstitialSlotsA, in AdPlacements.nativeSlotsA, in AdPlacements.interstitialSlotsC, in AdPlacements.nativeSlotsB, in AdPlacements.interstitialSlotsD, in AdPlacements.nativeSlotsC -> {
                        63
                    }

                    else -> 8
                }
            }
            // A blank scene id or the open slot overrides the choice above with 63.
            if (TextUtils.isEmpty(scene.id) || scene == AdPlacements.openSlot) {
                newOpen = 63
            }
            // The reset calls set layout and interval defaults, then applyAdUnits fills the
            // priority list this scene uses.
            resetHeight()
            resetPosition()
            resetOrganicShowInterval()
            applyAdUnits(this, scene)
        }
    }

    /**
     * Fills a priority list only when it is null or empty. For the open slot, only the list
     * matching the current user kind is touched. For example, an organic user with an empty
     * organicPriorityAds gets maxAdUnit, admobAdUnit and backupAdUnit in that order.
     */
    fun applyAdUnits(config: AdConfig, scene: AdInfo) {
        when (scene) {
            AdPlacements.openSlot -> {
                when (AppUtils.isNotNaturalUser()) {
                    true -> config.mediaPriorityAds = if (config.mediaPriorityAds.isNullOrEmpty()) {
                        mutableListOf(AdPriorityItem(admobAdUnit), AdPriorityItem(maxAdUnit), AdPriorityItem(backupAdUnit))
                    } else config.mediaPriorityAds
                    else -> config.organicPriorityAds = if (config.organicPriorityAds.isNullOrEmpty()) {
                        mutableListOf(AdPriorityItem(maxAdUnit), AdPriorityItem(admobAdUnit), AdPriorityItem(backupAdUnit))
                    } else config.organicPriorityAds
                }
            }
            else -> config.priorityAds = if (config.priorityAds.isNullOrEmpty()) {
                mutableListOf(AdPriorityItem(admobAdUnit), AdPriorityItem(secondaryAdUnit), AdPriorityItem(tertiaryAdUnit))
            } else config.priorityAds
        }
    }

    /**
     * Returns the scene's AdConfig from a JSON object keyed by scene id, or the defaults. The JSON
     * is parsed again on every call, and every gate and load calls this.
     */
    fun loadConfig(scene: AdInfo): AdConfig {
        val raw = Codec.decode(
            Codec.encode(
                StringDecoder.decode("", "")
            )
        )
        // No JSON at all means defaults, without reaching the parser.
        if (TextUtils.isEmpty(raw)) return createDefaultConfig(scene)
        // runCatching turns a malformed top-level JSON into a logged error plus defaults, instead
        // of an exception for the caller.
        val result = runCatching {
            val key = scene.id
            val sceneJson = JSONObject(raw).optJSONObject(key)
            if (sceneJson == null) {
                createDefaultConfig(scene)
            } else {
                val json = sceneJson.toString()
                // A Gson failure is logged and becomes null, which the elvis below replaces with
                // defaults. A successful parse is returned without applyAdUnits, so its priority
                // lists may still be empty.
                val parsed = try {
                    GsonHolder.gson.fromJson(json, AdConfig::class.java)
                } catch (err: Exception) {
                    Logger.logDebug("GsonUtils", err.message)
                    null
                }
                parsed as AdConfig? ?: createDefaultConfig(scene)
            }
        }
        // Only failures outside the Gson try reach this point, for example JSONObject rejecting
        // the raw text.
        result.exceptionOrNull()?.let { throwable ->
            LogManager.tag(logTag)
            LogManager.error(throwable)
        }
        return result.getOrElse { createDefaultConfig(scene) }
    }


    /**
     * Gate shared by the listener, the loader's isReady and outside callers. The open slot and the
     * interstitial slot groups have their own checks; every other scene is handled inline below.
     */
    fun isAdAllowed(scene: AdInfo): Boolean {
        if (scene == AdPlacements.openSlot) {
            return canShowOpenAd()
        }
        if (scene !in AdPlacements.interstitialSlotsA && scene !in AdPlacements.interstitialSlotsB &&
            scene !in AdPlacements.interstitialSlotsC && scene !in AdPlacements.interstitialSlotsD) {
            val adConfig: AdConfig = loadConfig(scene)
            val id = scene.id
            // The app-level check runs first, using the config's newOpen value together with the
            // scene id for logging.
            if (AppUtils.isAppAllowedWithLog(
                    adConfig.newOpen, logTag,
                    id
                )
            ) {
                val now = System.currentTimeMillis()
                // Time since Cooldown's last recorded time. For example, with newUserAvoidTime at
                // 30 the limit is 30000 ms, so a difference of 10000 ms blocks the scene.
                val lastAdTimeDiff = now - Cooldown.lastTime()
                if (lastAdTimeDiff < TimeUnit.SECONDS.toMillis(adConfig.newUserAvoidTime.toLong())) {
                    Logger.logDebug(
                        logTag,
                        id + StringDecoder.decode("", "") + lastAdTimeDiff +
                                StringDecoder.decode("", "") +
                                TimeUnit.SECONDS.toMillis(adConfig.newUserAvoidTime.toLong())
                    )
                } else {
                    // This is the only path that returns true: the scene's own last show, stamped
                    // by onAdShown, must be at least showInterval seconds ago.
                    if (now - AdPrefs.getShownTime(scene) >= TimeUnit.SECONDS.toMillis(adConfig.showInterval.toLong())) {
                        return true
                    }
                    Logger.logDebug(
                        logTag,
                        id + StringDecoder.decode("", "") +
                                TimeUnit.SECONDS.toMillis(adConfig.showInterval.toLong())
                    )
                }
            }
            // Reached when the app check fails, the cooldown is still running, or the show
            // interval has not passed.
            return false
        } else {
            return canShowInterstitial(scene)
        }
    }

    /**
     * Runs its checks in a fixed order: the app-level check, the cooldown, the per-scene interval,
     * the global insert interval, then frequency protection. The first failing check returns
     * false.
     */
    fun canShowInterstitial(scene: AdInfo): Boolean {
        val adConfig = loadConfig(scene)
        val logTag = logTag
        val id = scene.id
        if (!AppUtils.isAppAllowedWithLog(adConfig.newOpen, logTag, id)) return false

        val now = System.currentTimeMillis()
        val timeSinceLastAd = now - Cooldown.lastTime()
        // Time since this scene's own last show, as stamped by onAdShown.
        val timeSinceAdShown = now - AdPrefs.getShownTime(scene)
        // Time since any interstitial was shown, as stamped by onAdShown for the Interstitial
        // placement.
        val timeSinceInsertShown = now - AdPrefs.lastInterstitialShowTime

        // Same cooldown rule as the inline check in isAdAllowed.
        if (timeSinceLastAd < TimeUnit.SECONDS.toMillis(adConfig.newUserAvoidTime.toLong())) {
            Logger.logDebug(
                logTag, id + StringDecoder.decode("", "") + timeSinceLastAd +
                        StringDecoder.decode("", "") + TimeUnit.SECONDS.toMillis(adConfig.newUserAvoidTime.toLong())
            )
            return false
        }

        // Media users are checked against mediaShowInterval and the global buy insert interval;
        // organic users against organicShowInterval and the global natural insert interval.
        if (AppUtils.isNotNaturalUser()) {
            if (timeSinceAdShown < TimeUnit.SECONDS.toMillis(adConfig.mediaShowInterval.toLong())) {
                Logger.logDebug(
                    logTag, id + StringDecoder.decode("", "") + timeSinceAdShown +
                            StringDecoder.decode("", "") + TimeUnit.SECONDS.toMillis(adConfig.mediaShowInterval.toLong())
                )
                return false
            }
            // A global interval of 0, the default, blocks only if the clock has moved backwards
            // since the last interstitial.
            if (timeSinceInsertShown < TimeUnit.SECONDS.toMillis(PreferenceFiles.getLong("key_global_buy_insert_interval_time", "__global_config__", 0L))) {
                Logger.logDebug(
                    logTag, id + StringDecoder.decode("", "") + timeSinceInsertShown +
                            StringDecoder.decode("", "") +
                            TimeUnit.SECONDS.toMillis(PreferenceFiles.getLong("key_global_buy_insert_interval_time", "__global_config__", 0L))
                )
                return false
            }
        } else {
            if (timeSinceAdShown < TimeUnit.SECONDS.toMillis(adConfig.organicShowInterval.toLong())) {
                Logger.logDebug(
                    logTag, id + StringDecoder.decode("", "") + timeSinceAdShown +
                            StringDecoder.decode("", "") + TimeUnit.SECONDS.toMillis(adConfig.organicShowInterval.toLong())
                )
                return false
            }
            if (timeSinceInsertShown < TimeUnit.SECONDS.toMillis(PreferenceFiles.getLong("key_global_natural_insert_interval_time", "__global_config__", 0L))) {
                Logger.logDebug(
                    logTag, id + StringDecoder.decode("", "") + timeSinceInsertShown +
                            StringDecoder.decode("", "") +
                            TimeUnit.SECONDS.toMillis(PreferenceFiles.getLong("key_global_natural_insert_interval_time", "__global_config__", 0L))
                )
                return false
            }
        }

        // Frequency protection: block after too many shows within the observe window
        val shouldProtect = PreferenceFiles.getBoolean(
            "KEY_INSERT_AD_PROTECTION_ENABLE",
            "__insert_ad_protection_config__",
            false
        ) && PreferenceFiles.getLong(
            "KEY_FIRST_SHOW_TIME", "__insert_ad_protection_config__", -1L
        ).toInt() != -1

        // Protection applies only when it is enabled and onAdShown has started a window with a
        // first show time. When it applies, it may block the show and may clear the stored state.
        val isProtecting = if (!shouldProtect) {
            false
        } else {
            val firstShowTime = PreferenceFiles.getLong(
                "KEY_FIRST_SHOW_TIME", "__insert_ad_protection_config__", -1L
            )
            val lastShowTime = PreferenceFiles.getLong(
                "KEY_LAST_SHOW_TIME", "__insert_ad_protection_config__", -1L
            )
            // Defaults are a 60 s observe window, a 3600 s cooldown and a cap of 20 shows.
            val observeTime = PreferenceFiles.getLong(
                "KEY_OBSERVE_TIME", "__insert_ad_protection_config__", TimeUnit.SECONDS.toMillis(60)
            )
            val timeSinceFirstShow = System.currentTimeMillis() - firstShowTime
            val timeSinceLastShow = System.currentTimeMillis() - lastShowTime
            val functionInterval = PreferenceFiles.getLong(
                "KEY_FUNCTION_INTERVAL", "__insert_ad_protection_config__", TimeUnit.SECONDS.toMillis(3600)
            )
            val adsShowCount = PreferenceFiles.getInt(
                0, "KEY_ADS_SHOW_COUNT", "__insert_ad_protection_config__"
            )
            val maxAdsCount = PreferenceFiles.getInt(
                20, "KEY_ADS_COUNT", "__insert_ad_protection_config__"
            )

            // While the window is still open, fewer shows than the cap means no block.
            if (timeSinceFirstShow < observeTime) {
                if (adsShowCount < maxAdsCount) {
                    false
                } else {
                    // Reaching the cap marks the state as protecting. If the cooldown since the
                    // last show has already passed, the state is cleared at once and the show is
                    // allowed.
                    PreferenceFiles.putBoolean(
                        "KEY_IS_PROTECTING", "__insert_ad_protection_config__", true
                    )
                    if (timeSinceLastShow >= functionInterval) {
                        PreferenceFiles.putBoolean(
                            "KEY_IS_PROTECTING", "__insert_ad_protection_config__", false
                        )
                        PreferenceFiles.putInt(
                            0, "KEY_ADS_SHOW_COUNT", "__insert_ad_protection_config__"
                        )
                        PreferenceFiles.putLong(
                            "KEY_FIRST_SHOW_TIME", "__insert_ad_protection_config__", -1L
                        )
                        false
                    } else {
                        true
                    }
                }
            } else {
                // Once the window has passed and no protection is marked, the count and start time
                // are cleared, so the next show starts a fresh window. For example, 5 shows in a
                // 60 s window leads to a reset here.
                val isCurrentlyProtecting = PreferenceFiles.getBoolean(
                    "KEY_IS_PROTECTING", "__insert_ad_protection_config__", false
                )
                if (!isCurrentlyProtecting) {
                    PreferenceFiles.putInt(
                        0, "KEY_ADS_SHOW_COUNT", "__insert_ad_protection_config__"
                    )
                    PreferenceFiles.putLong(
                        "KEY_FIRST_SHOW_TIME", "__insert_ad_protection_config__", -1L
                    )
                    false
                } else if (timeSinceLastShow >= functionInterval) {
                    PreferenceFiles.putBoolean(
                        "KEY_IS_PROTECTING", "__insert_ad_protection_config__", false
                    )
                    PreferenceFiles.putInt(
                        0, "KEY_ADS_SHOW_COUNT", "__insert_ad_protection_config__"
                    )
                    PreferenceFiles.putLong(
                        "KEY_FIRST_SHOW_TIME", "__insert_ad_protection_config__", -1L
                    )
                    false
                } else {
                    true
                }
            }
        }

        // The debug line records that protection blocked this scene.
        if (isProtecting) {
            Logger.logDebug(logTag, id + StringDecoder.decode("", ""))
            return false
        }

        return true
    }

    /**
     * Runs the interstitial gate for any scene first, so its bookkeeping happens even when nothing
     * is cached. It then needs at least one cached ad for the scene's placement.
     */
    fun hasAvailableAd(scene: AdInfo): Boolean {
        if (!canShowInterstitial(scene)) return false
        val cache = SceneConfig.cachedCount(adController, scene.placement)
        return cache > 0
    }

    /**
     * Open-slot gate. It works like canShowInterstitial, but with a single showInterval check, no
     * media or organic split, and the open-ad protection file that onAdShown updates for Open.
     */
    fun canShowOpenAd(): Boolean {
        val scene = AdPlacements.openSlot
        val config = loadConfig(scene)
        val tag = logTag
        val id = scene.id
        if (!AppUtils.isAppAllowedWithLog(config.newOpen, tag, id)) return false

        val now = System.currentTimeMillis()
        val diffAd = now - Cooldown.lastTime()

        if (diffAd < TimeUnit.SECONDS.toMillis(config.newUserAvoidTime.toLong())) {
            Logger.logDebug(
                tag,
                id + StringDecoder.decode("", "") + diffAd + StringDecoder.decode("", "") +
                        TimeUnit.SECONDS.toMillis(
                            config.newUserAvoidTime.toLong()
                        )
            )
            return false
        }
        // The open slot's own last show, stamped by onAdShown, must be at least showInterval
        // seconds ago.
        if (now - AdPrefs.getShownTime(scene) < TimeUnit.SECONDS.toMillis(config.showInterval.toLong())) {
            Logger.logDebug(
                tag, id + StringDecoder.decode("", "") +
                        TimeUnit.SECONDS.toMillis(
                            config.showInterval.toLong()
                        )
            )
            return false
        }

        // Frequency protection: block after too many shows within the observe window
        val key =
            PreferenceFiles.getBoolean(
                "KEY_OPEN_AD_PROTECTION_ENABLE",
                "__open_ad_protection_config__", false
            ) &&
                    PreferenceFiles.getLong(
                        "KEY_FIRST_SHOW_TIME",
                        "__open_ad_protection_config__", -1L
                    ).toInt() != -1

        // Same window, cap and cooldown rules as in canShowInterstitial: firstConfigTime is the
        // observe window and lastTimeConfig is the cooldown.
        val shouldBlock = if (!key) {
            false
        } else {
            val firstTime = PreferenceFiles.getLong(
                "KEY_FIRST_SHOW_TIME",
                "__open_ad_protection_config__", -1L
            )
            val lastTime = PreferenceFiles.getLong(
                "KEY_LAST_SHOW_TIME",
                "__open_ad_protection_config__", -1L
            )
            val firstConfigTime = PreferenceFiles.getLong(
                "KEY_OBSERVE_TIME" ,
                "__open_ad_protection_config__", TimeUnit.SECONDS.toMillis(
                    60L
                )
            )
            val firstTimeDiff = System.currentTimeMillis() - firstTime
            val lastTimeDiff = System.currentTimeMillis() - lastTime
            val lastTimeConfig = PreferenceFiles.getLong(
                "KEY_FUNCTION_INTERVAL",
                "__open_ad_protection_config__", TimeUnit.SECONDS.toMillis(
                    3600L
                )
            )
            val countCurrent = PreferenceFiles.getInt(
                0,
                "KEY_ADS_SHOW_COUNT",
                "__open_ad_protection_config__"
            )
            val countConfig = PreferenceFiles.getInt(
                20,
                "KEY_ADS_COUNT",
                "__open_ad_protection_config__"
            )
            // Inside the window, reaching the cap marks protecting unless the cooldown since the
            // last show has already passed.
            if (firstTimeDiff < firstConfigTime) {
                if (countCurrent < countConfig) {
                    false
                } else {
                    PreferenceFiles.putBoolean(
                        "KEY_IS_PROTECTING",
                        "__open_ad_protection_config__", true
                    )
                    if (lastTimeDiff >= lastTimeConfig) {
                        PreferenceFiles.putBoolean(
                            "KEY_IS_PROTECTING",
                            "__open_ad_protection_config__", false
                        )
                        PreferenceFiles.putInt(
                            0,
                            "KEY_ADS_SHOW_COUNT",
                            "__open_ad_protection_config__"
                        )
                        PreferenceFiles.putLong(
                            "KEY_FIRST_SHOW_TIME",
                            "__open_ad_protection_config__", -1L
                        )
                        false
                    } else {
                        true
                    }
                }
            } else if (!PreferenceFiles.getBoolean(
                    "KEY_IS_PROTECTING",
                    "__open_ad_protection_config__", false
                )
            ) {
                PreferenceFiles.putInt(
                    0,
                    "KEY_ADS_SHOW_COUNT",
                    "__open_ad_protection_config__"
                )
                PreferenceFiles.putLong(
                    "KEY_FIRST_SHOW_TIME",
                    "__open_ad_protection_config__", -1L
                )
                false
            } else if (lastTimeDiff >= lastTimeConfig) {
                PreferenceFiles.putBoolean(
                    "KEY_IS_PROTECTING",
                    "__open_ad_protection_config__", false
                )
                PreferenceFiles.putInt(
                    0,
                    "KEY_ADS_SHOW_COUNT",
                    "__open_ad_protection_config__"
                )
                PreferenceFiles.putLong(
                    "KEY_FIRST_SHOW_TIME",
                    "__open_ad_protection_config__",
                    -1L
                )
                false
            } else {
                true
            }
        }
        // A blocked open ad is logged with its scene id before returning false.
        if (shouldBlock) {
            Logger.logDebug(
                tag, id + StringDecoder.decode("", ""))
            return false
        }
        return true
    }

    /**
     * Sends impression revenue events and keeps two running totals in the global preferences. AC2
     * keeps a daily total with LTV threshold events, and AC3 keeps a total that is sent and reset
     * at 0.01. Each part has its own flag, and both flags default to on.
     */
    fun trackAdRevenue(revenueInfo: AdRevenueInfo) {
        Logger.logDebug(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "") + revenueInfo.revenue + StringDecoder.decode("", "") +
                    revenueInfo.adNetwork + StringDecoder.decode("", "") + revenueInfo.adFormat +
                    StringDecoder.decode("", "") + revenueInfo.mediation
        )

        // When this flag is off, the AC2 event, the daily total and the threshold events are all
        // skipped.
        val enableAc20 = PreferenceFiles.getBoolean(
            "key_is_enable_ac_2_0", "__global_config__", true
        )
        val currency = revenueInfo.currency
        if (enableAc20) {
            // Empty currency, network or format values are sent as empty strings.
            StatsTracker.getInstance().logEventWithParams(
                "ac_stat", "Ad_Impression_Revenue",
                revenueInfo.revenue.toString(),
                if (TextUtils.isEmpty(currency)) "" else currency,
                if (TextUtils.isEmpty(revenueInfo.adNetwork)) "" else revenueInfo.adNetwork,
                if (!TextUtils.isEmpty(revenueInfo.adFormat)) revenueInfo.adFormat else ""
            )
            val revenue = revenueInfo.revenue
            // Daily revenue total resets when the day (GMT+8) changes
            if (PreferenceFiles.getBoolean(
                    "key_is_enable_ac_2_0", "__global_config__", true
                )
            ) {
                // The last recorded time is read from the file passed as null, while the totals
                // live in the global config file.
                val stored = PreferenceFiles.getLong(
                    "key_ac_last_recorded_time",
                    null,
                    0L
                )
                val tz = TimeZone.getTimeZone(
                "GMT+8:00")
                val today = Calendar.getInstance(tz)
                val savedDate = Calendar.getInstance(tz).apply { timeInMillis = stored }
                // Only the day of year is compared, in GMT+8. For example, a stored time on day
                // 100 and a call on day 101 resets the daily total to 0 before the revenue is
                // added.
                if (today.get(Calendar.DAY_OF_YEAR) != savedDate.get(Calendar.DAY_OF_YEAR)) {
                    PreferenceFiles.getPreferences("__global_config__").edit().apply {
                        this.putFloat("key_user_total_ads_revenue_ac2", 0.0f)
                    }.apply()
                }
            }
            // The stamp is updated on every call, so the next call compares its day against this
            // one.
            PreferenceFiles.putLong("key_ac_last_recorded_time", null, System.currentTimeMillis())
            // The previous total is read after any reset, so the first revenue of a new day is
            // compared against 0.
            val prevTotal = PreferenceFiles.getPreferences("__global_config__")
                .getFloat("key_user_total_ads_revenue_ac2", 0.0f)
            val newTotal = (prevTotal + revenue).toFloat()
            Logger.logDebug("ACSTAT", "AC2.0 totalRevenue:" + newTotal)
            PreferenceFiles.getPreferences("__global_config__").edit().apply {
                this.putFloat("key_user_total_ads_revenue_ac2", newTotal)
            }.apply()

            // Up to five thresholds are read, one per StatsBuffer entry, from the file passed as
            // null. If there are fewer than five entries, the unused slots stay 0.0f and cannot be
            // crossed by a total that starts at or above 0.
            val thresholds = FloatArray(5)
            run ltvCheck@{
                var index = 0
                for (key in StatsBuffer.entries) {
                    // Entries after the fifth are skipped.
                    if (index >= 5) continue
                    val threshold = PreferenceFiles.getPreferences(null).getFloat(key as String, 0.0f)
                    // Thresholds are only evaluated when all of them are configured
                    if (threshold == 0.0f) return@ltvCheck
                    thresholds[index] = threshold
                    index++
                }
                for (i in 0..4) {
                    val threshold = thresholds[i]
                    // An event fires only on the call whose revenue crosses a threshold. For
                    // example, with a threshold of 0.1, a total of 0.09 plus 0.02 gives 0.11 and
                    // fires the matching event once; one large revenue can cross and fire several
                    // thresholds.
                    if (prevTotal < threshold && newTotal >= threshold) {
                        val eventName = when (i) {
                            0 -> "AdLTV_OneDay_Top50Percent"
                            1 -> "AdLTV_OneDay_Top40Percent"
                            2 -> "AdLTV_OneDay_Top30Percent"
                            3 -> "AdLTV_OneDay_Top20Percent"
                            else -> "AdLTV_OneDay_Top10Percent"
                        }
                        // The value sent is the threshold that was crossed, not the new total.
                        val eventRevenue = thresholds[i]
                        Bundle().apply {
                            StatsTracker.addCommonParams(this)
                            this.putDouble("value", eventRevenue.toDouble())
                            this.putString("currency", "")
                        }.also { StatsTracker.adTracker.logEvent(it, eventName) }
                        Logger.logDebug("ACSTAT", "AC2.0 event:" + eventName + " totalAdsRevenue:" + eventRevenue)
                    }
                }
            }

        }
        // Independent of the AC2 flag; both parts can run on the same call.
        val enableAc30 = PreferenceFiles.getBoolean(
            "key_is_enable_ac_3_0",
            "__global_config__", true
        )
        if (enableAc30) {
            // Per-impression AC3 event, carrying the revenue, currency, network, format and
            // mediation.
            val params = Bundle().apply {
                StatsTracker.addCommonParams(this)
                this.putDouble("value", revenueInfo.revenue)
                this.putString("currency", currency)
                this.putString("adNetwork", revenueInfo.adNetwork)
                this.putString("adFormat", revenueInfo.adFormat)
                this.putString("mediation", revenueInfo.mediation)
            }
            StatsTracker.adTracker.logEvent(params, "Ad_Impression_Revenue")
            Logger.logDebug(
                "ACSTAT",
                "AC3.0 event:Ad_Impression_Revenue revenue:" + revenueInfo.revenue +
                        " currency:" + currency + " adNetwork:" + revenueInfo.adNetwork
            )

            // A second per-impression event carrying the same data under ad_* parameter names,
            // plus the ad unit name.
            val impressionParams = Bundle().apply {
                StatsTracker.addCommonParams(this)
                this.putString("ad_platform", revenueInfo.mediation)
                this.putString("ad_source", revenueInfo.adNetwork)
                this.putString("ad_format", revenueInfo.adFormat)
                this.putString("ad_unit_name", revenueInfo.adUnitName)
                this.putDouble("value", revenueInfo.revenue)
                this.putString("currency", currency)
            }

            StatsTracker.adTracker.logEvent(impressionParams, "ad_impression")

            Logger.logDebug(
                "ACSTAT",
                "event:ad_impression ad_platform:" + revenueInfo.mediation + " ad_source:" + revenueInfo.adNetwork +
                        " revenue:" + revenueInfo.revenue + " currency:" + currency +
                        " ad_format:" + revenueInfo.adFormat + " ad_unit_name:" + revenueInfo.adUnitName
            )

            // The running AC3 total is kept as a float, and this impression's revenue is added to
            // it.
            val updatedRevenue = (PreferenceFiles.getPreferences("__global_config__")
                .getFloat("key_user_total_ads_revenue_ac3", 0.0f) + revenueInfo.revenue).toFloat()
            Logger.logDebug("ACSTAT", "AC3.0 current total revenue:" + updatedRevenue)
            val total = updatedRevenue.toDouble()
            // At 0.01 or more the total is sent and reset to 0; otherwise the new total is stored.
            // For example, 0.006 plus 0.005 gives 0.011, so Total_Ads_Revenue_001 is sent with
            // 0.011 and the stored total becomes 0.
            if (total >= 0.01) {
                Logger.logDebug(
                    "ACSTAT",
                    "AC3.0 total >= 0.01 send event and reset, total=" + updatedRevenue
                )
                val totalRevenueParams = Bundle().apply {
                    StatsTracker.addCommonParams(this)
                    this.putDouble("value", total)
                    this.putString("currency", "")
                }

                StatsTracker.adTracker.logEvent(
                    totalRevenueParams,
                    "Total_Ads_Revenue_001"
                )
                Logger.logDebug(
                    "ACSTAT",
                    "AC3.0 event:Total_Ads_Revenue_001 totalAdsRevenue:" + total)
                PreferenceFiles.getPreferences("__global_config__").edit().apply {
                    putFloat("key_user_total_ads_revenue_ac3", 0.0f)
                }.apply()
            } else {
                PreferenceFiles.getPreferences("__global_config__").edit().apply {
                    this.putFloat("key_user_total_ads_revenue_ac3", updatedRevenue)
                }.apply()
            }
        }
    }

    /**
     * Entry point for loading an ad. It logs the request for the task's scene, asks adController
     * for an ad, logs the result only if it is a Failure, and returns the result unchanged.
     */
    fun loadAd(task: AdLoadTask): AdLoadResult<AdItem> {
        val scene = task.info
        AdEventLogger.logEvent(scene)
        val result = adController.getAd(task)
        when (true) {
            (result is AdLoadResult.Failure<*>) -> {
                AdEventLogger.logResult(scene, result)
            }
            else -> Unit
        }
        return result
    }
}
