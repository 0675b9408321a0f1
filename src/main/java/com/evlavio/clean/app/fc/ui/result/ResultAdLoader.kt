/*
 * Loads and shows the result page's ad once the activity is resumed, then stores whether the load
 * succeeded in the activity's resultAdLoaded flag. load() is the entry point, and it holds
 * requestAd() back until the page is resumed.
 */
package com.evlavio.clean.app.fc.ui.result

import androidx.lifecycle.withResumed

import com.advertising.item.AdItem
import com.advertising.provider.AdLoadResult
import com.advertising.provider.AdLoadTask
import com.evlavio.clean.app.ads.AdManager

/**
 * 结果页广告加载器。
 *
 * 在结果页进入 RESUMED 后发起广告请求，并把请求结果回写到页面。
 */
class ResultAdLoader(private val activity: ResultActivity) {

    /**
     * 触发结果页广告加载。
     *
     * 页面已处于 RESUMED 时直接请求，否则挂起等待页面进入 RESUMED；页面销毁时抛出异常。
     */
    suspend fun load() {
        // withResumed runs the block at once if the page is already RESUMED and otherwise suspends
        // until it is; the block cannot suspend, so requestAd stays a plain function.
        activity.lifecycle.withResumed {
            requestAd()
        }
    }

    /**
     * 请求结果页广告。
     *
     * 加载成功时展示广告，并记录是否加载成功。
     */
    private fun requestAd() {
        val adTask = AdLoadTask(activity, activity.viewModel!!.extraPlacement)
        val result = AdManager.loadAd(adTask)
        val adSuccess = result is AdLoadResult.Success<*>
        if (result is AdLoadResult.Success<*>) {
            (result.value as AdItem).show(
                activity,
                activity.viewModel!!.extraPlacement
            ) { }
        }
        activity.resultAdLoaded = adSuccess
    }
}
