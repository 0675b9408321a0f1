// Stand-in for the in-house ad library's com.advertising.provider.AdProviderRegistry (not served by any registry): every load walks the app's waterfall and reports no fill.
package com.advertising.provider

import com.advertising.AdListener
import com.advertising.AdLoader
import com.advertising.AdPlacement
import com.advertising.item.AdItem
import kotlin.time.Duration

class AdProviderRegistry : SceneConfig {
    val adSources = mutableMapOf<String, AdSource>()
    val sceneConfigs = mutableMapOf<AdPlacement, SceneConfig.ProviderConfig>()
    lateinit var listener: AdListener
    lateinit var loader: AdLoader

    override fun load(task: AdLoadTask) {
        getAd(task)
    }

    override fun getAd(task: AdLoadTask): AdLoadResult<AdItem> {
        val scene = task.info
        val options = AdLoader.AdLoadOptions()
        val noFill = AdLoadResult.Failure<AdItem>(NO_FILL)
        if (loader.isReady(scene, options) && loader.checkNetwork(scene, options)) {
            listener.onAdLoading(scene, options)
            for (entry in loader.load(scene)) {
                listener.onAdRequest(scene, entry)
                listener.onAdLoadResult(scene, entry, noFill, Duration.ZERO)
            }
        }
        listener.onAdLoadFailure(scene, noFill)
        return noFill
    }

    companion object {
        const val NO_FILL = 8
    }
}
