/*
 * Starts loading an ad for a task unless ads for its placement are already cached.
 */
package app.home

import com.advertising.provider.AdLoadTask
import com.advertising.provider.SceneConfig
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.ads.AdManager

import logging.LogManager

object AdShower {

  fun show(adLoadTask: AdLoadTask) {
    val adInfo = adLoadTask.info
    val adController = AdManager.adController
    val placement = adInfo.placement
    val count = SceneConfig.cachedCount(adController, placement)

    // Any cached count above zero logs the task id, placement and count, then returns without
    // loading.
    if (count > 0) {
      LogManager.i(StringBuilder(StringDecoder.decode("", "")).append(adInfo.id).append(StringDecoder.decode("", "")).append(adInfo.placement).append(StringDecoder.decode("", "")).append(count).append(StringDecoder.decode("", "")).toString())
      return
    }

    // Reached only when nothing is cached for the placement.
    adController.provider.load(adLoadTask)
  }

}
