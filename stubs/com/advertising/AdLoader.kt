// Stand-in for the in-house ad library's com.advertising.AdLoader (not served by any registry): what the app decides per load.
package com.advertising

import com.advertising.item.AdItemBase

interface AdLoader {
    fun checkNetwork(scene: AdInfo, options: AdLoadOptions): Boolean
    fun isReady(scene: AdInfo, options: AdLoadOptions): Boolean
    fun layoutFor(adInfo: AdItemBase): Int
    fun load(scene: AdInfo): List<AdInfo2>

    class AdLoadOptions
}
