/*
 * A base screen for battery features that tries to show an interstitial ("insert") ad for the
 * subclass's slot. It does this both when the screen is set up and when the user presses back.
 * Setup may also log a screen event and report a push referral from intent extras. tryShowInsert
 * waits for the resumed state and then calls the companion showInsertAd. showInsertAd loads and
 * shows the ad, passes the result to the callback, and records it in insertShown, which
 * onBackPressed checks. Subclasses supply the ad slot and screen name.
 */
package com.evlavio.clean.app2

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.media3.common.v0_2
import com.advertising.AdInfo
import com.advertising.item.AdItem
import com.advertising.provider.AdLoadResult
import com.advertising.provider.AdLoadTask
import com.ironsource.sdk.controller.ScreenCallback
import com.evlavio.clean.app.ResultCallback
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.ads.AdManager
import com.evlavio.clean.app.fc.device.activity.DeviceInfoActivity as DeviceActivity
import com.evlavio.clean.app.push.PushReporter
import com.evlavio.clean.lib.utils.AppUtils
import kotlinx.coroutines.launch
import listener.DismissListener
import logging.LogManager
import prefs.PreferenceFiles
import statistics.StatsTracker
import ui.BaseActivity

abstract class BaseBatteryFuncActivity<BINDING : ViewDataBinding> : BaseActivity<BINDING>() {

    /**
     * Lazily picks one of two labels from isStandard(), so the label is fixed at first access; it
     * is passed as the last stats parameter.
     */
    val typeName: String by lazy {
        when (isStandard()) {
            true -> StringDecoder.decode("YOFJ8xHMQg==", "tJ23keeP")
            else -> StringDecoder.decode("HDC6uDS1QQ==", "zJ0C34x9")
        }
    }

    /**
     * Holds the outcome of the latest showInsertAd call; while true, back press skips the ad and
     * leaves normally.
     */
    private var insertShown: Boolean = false

    abstract fun getAdSlot(): AdInfo

    abstract fun getScreenName(): String

    /**
     * True for every subclass except DeviceActivity; it gates the stats event and selects
     * typeName.
     */
    open fun isStandard(): Boolean {
        return this !is DeviceActivity
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // Only for an allowed slot: a load is requested first, then a show attempt is queued for
        // when the screen resumes.
        if (AdManager.isAdAllowed(getAdSlot())) {
            AdManager.adController.provider.load(AdLoadTask(this, getAdSlot()))
            tryShowInsert(ResultCallback(3) as (Boolean) -> Unit)
        }
        if (isStandard()) {
            StatsTracker.getInstance().logEventWithParams(
                getScreenName(),
                StringDecoder.decode("", ""),
                extraValue,
                typeName
            )
        }

        // Push reporting happens only when this extra is non-blank; a missing product extra falls
        // back to a default and a missing last extra to "".
        val referral = intent.getStringExtra(StringDecoder.decode("", ""))
        if (!referral.isNullOrBlank()) {
            val product = intent.getStringExtra(StringDecoder.decode("", ""))
                ?: StringDecoder.decode("", "")
            PushReporter.report(
                StringDecoder.decode("", ""),
                referral,
                product,
                intent.getStringExtra(StringDecoder.decode("", ""))
                    ?: ""
            )
        }
    }

    /**
     * Back shows the ad only if no ad is recorded as shown, the preference count check passes and
     * an ad is available; any failing check takes the normal back path.
     */
    override fun onBackPressed() {
        val isInsertEnabled = AppUtils.isAppAllowedWithLog(
            PreferenceFiles.getInt(8, "key_back_insert_enable_num", null),
            "AdsProvider",
            "back insert"
        )
        val hasAd = AdManager.hasAvailableAd(getAdSlot())
        LogManager.instance.log(
            v0_2.q("", "", LogManager.instance).append(getScreenName())
                .append(StringDecoder.decode("", "")).append(insertShown)
                .append(StringDecoder.decode("", "")).append(isInsertEnabled)
                .append(StringDecoder.decode("", "")).append(hasAd).toString()
        )
        if (!insertShown && isInsertEnabled && hasAd) {
            tryShowInsert(ScreenCallback(this, 1))
        } else {
            super.onBackPressed()
        }
    }

    // Waits until the screen is resumed, then shows the insert ad, going through the loading step first when needed
    private fun tryShowInsert(callback: (Boolean) -> Unit) {
        lifecycleScope.launch {
            withResumed {
                // When true, the inherited DismissListener overload runs first and the real ad
                // attempt is deferred until its onDismiss fires.
                if (shouldShowInsertAd(getAdSlot())) {
                    showInsertAd(object : DismissListener {
                        override fun onDismiss() {
                            showInsertAd(this@BaseBatteryFuncActivity, callback)
                        }
                    })
                } else {
                    showInsertAd(this@BaseBatteryFuncActivity, callback)
                }
            }
        }
    }

    companion object {

        @JvmField
        val DEFAULT_VALUE = 0

        /**
         * Loads synchronously through AdManager.loadAd; only AdLoadResult.Success counts as shown,
         * and any other result skips display.
         */
        fun showInsertAd(activity: BaseBatteryFuncActivity<*>, onShown: (Boolean) -> Unit) {
            val result = AdManager.loadAd(AdLoadTask(activity, activity.getAdSlot()))
            val shown = result is AdLoadResult.Success

            if (shown) {
                val item = (result as AdLoadResult.Success).value
                (item as AdItem).show(
                    activity,
                    activity.getAdSlot(),
                    ResultCallback(2) as (Boolean) -> Unit
                )
            }
            // The callback always runs, receiving false on failure, before insertShown is updated.
            onShown.invoke(shown)

            // A failed attempt resets the flag to false, so a later back press can try again.
            activity.insertShown = shown
        }
    }
}
