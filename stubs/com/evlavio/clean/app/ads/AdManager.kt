// Stand-in for the app's ads/AdManager.kt, which stays out of the build until the ad issue: no ad is ever loaded.
package com.evlavio.clean.app.ads

import com.advertising.AdInfo

object AdManager {
    fun hasAvailableAd(scene: AdInfo): Boolean = false
}
