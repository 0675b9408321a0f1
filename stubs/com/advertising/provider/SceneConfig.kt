// Stand-in for the in-house ad library's com.advertising.provider.SceneConfig (not served by any registry): preload and get an ad, count the cache.
package com.advertising.provider

import com.advertising.AdPlacement
import com.advertising.item.AdItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

interface SceneConfig {
    /** Starts a load for the task's slot; the outcome goes to the listener. */
    fun load(task: AdLoadTask)

    /** A loaded ad for the task's slot, or the failure. */
    fun getAd(task: AdLoadTask): AdLoadResult<AdItem>

    class ProviderConfig(val count: Int, val flag: Boolean)

    companion object {
        /** Ads of this placement waiting in the cache: none here. */
        fun cachedCount(ctrl: SceneConfig, placement: AdPlacement) = 0

        /** The next load outcome of this placement: the ad, or null when none came (always null here). */
        fun adFlow(ctrl: SceneConfig, placement: AdPlacement): Flow<AdItem?> = flowOf(null)
    }
}
