/*
 * Shows either a timed loading dialog or an ad for the package named in the launch intent, then
 * opens that package's system detail page and moves on to AppProcessStopResultActivity. onCreate
 * reads the package and a boolean extra; when the boolean is false it calls openAppDetailSettings
 * directly. Otherwise it picks the dialog-with-animator path, which DismissAnimatorListener closes
 * when the animator ends, or loadAndShowAd, which falls back to openAppDetailSettings when loading
 * fails. loadingDialog and progressAnimator stay in fields, so each is created once and reused.
 */
package com.evlavio.clean.app.fc.process

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import androidx.lifecycle.lifecycleScope
import app.clean.ui.WrappedBaseActivity
import listener.DismissListener
import com.advertising.AdInfo
import com.advertising.item.AdItem
import com.advertising.provider.AdLoadResult
import com.advertising.provider.AdLoadTask
import com.ironsource.mediationsdk.LazyInitializer
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.ads.AdManager
import com.evlavio.clean.app.dialog.AdLoadingDialog
import com.evlavio.clean.lib.log.Logger
import com.evlavio.clean.lib.utils.AppUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import prefs.PreferenceFiles

class AppProcessStopAdActivity : WrappedBaseActivity() {
    val logTag = StringDecoder.decode("", "")
    /**
     * The initializer runs once, on first access, and the value is cast to AdInfo at every use.
     */
    val adConfig = lazy(LazyInitializer<Any>(7))

    var loadingDialog: AdLoadingDialog? = null
    var progressAnimator: ValueAnimator? = null

    /**
     * Assigned only in onCreate after the empty check, so openAppDetailSettings must not run
     * before that point.
     */
    lateinit var targetPackage: String

    override fun onCreate(savedInstanceState: Bundle?) {
        val nowMillis = System.currentTimeMillis()
        val nowRealTime = SystemClock.elapsedRealtime()
        // Wall-clock time minus time since boot, passed with its text form to the timing log
        // helper before super.onCreate.
        val offset = nowMillis - nowRealTime
        val offsetText = offset.toString()
        com.mbridge.msdk.video.bt.component.StringLogHelpers.logTiming(
            com.mbridge.msdk.video.bt.component.StringLogHelpers.startTimingLine(nowMillis, ' ', nowRealTime),
            ' ', offset, offsetText
        )
        super.onCreate(savedInstanceState)
        val stringExtra = intent.getStringExtra(StringDecoder.decode("", ""))
        // A null or empty extra ends the activity at once, so no later step runs without
        // targetPackage.
        if (stringExtra.isNullOrEmpty()) {
            finish()
            return
        } else {
            targetPackage = stringExtra
        }
        val canAd = intent.getBooleanExtra(StringDecoder.decode("", ""), false)
        if (canAd) {
            val adInfo = adConfig.value as AdInfo
            val loadConfig = AdManager.loadConfig(adInfo)
            if (Logger.enabled) {
                Logger.warn(logTag, StringDecoder.decode("", "") + (adConfig.value as AdInfo))
                Logger.warn(logTag, StringDecoder.decode("", "") + loadConfig)
            }
            val adInfo2 = adConfig.value as AdInfo
            // With no available ad this stays false and loadAndShowAd runs. With an ad but an anim
            // time of zero or less it is forced false. Otherwise the open flag decides, so a time
            // of 3 with the flag allowed takes the dialog path.
            var showAnimOnly = AdManager.hasAvailableAd(adInfo2)
            val name = adInfo2.id
            if (!showAnimOnly) {
                Logger.logDebug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + name)
            } else if (PreferenceFiles.getInt(2, "KEY_SHOW_INSERT_ANIM_TIME", null) <= 0) {
                Logger.logDebug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + name)

                showAnimOnly = false
            } else {
                showAnimOnly = AppUtils.isAppAllowedWithLog(
                    PreferenceFiles.getInt(63, "KEY_SHOW_INSERT_ANIM_OPEN", null),
                    "AdsProvider",
                    "insert anim open"
                )
            }
            if (showAnimOnly) {
                if (Logger.enabled) {
                    Logger.warn(logTag, StringDecoder.decode("", ""))
                }
                // Handed to the animator's end listener, which calls it only after it has
                // dismissed the dialog.
                val am = ProcessDismissListener(this)
                if (loadingDialog == null) {
                    loadingDialog = AdLoadingDialog()
                }
                // The dialog is dismissed if it is visible or showing, so the show call below
                // never stacks a second copy.
                val dg = loadingDialog!!
                // Close any previous instance before showing it again
                if (!dg.isVisible) {
                    if (dg.isDialogShowing()) {
                        dg.dismissAllowingStateLoss()
                    }
                } else {
                    dg.dismissAllowingStateLoss()
                }
                dg.show(supportFragmentManager, StringDecoder.decode("", ""))
                if (progressAnimator == null) {
                    // The progress runs from 0 to 100, and the stored time is in seconds: a value
                    // of 3 gives a 3000 ms animation.
                    val animator = ValueAnimator.ofInt(0, 100)
                    animator.setDuration(PreferenceFiles.getInt(2, "KEY_SHOW_INSERT_ANIM_TIME", null) * 1000L)
                    animator.addListener(DismissAnimatorListener(am))
                    progressAnimator = animator
                }
                progressAnimator!!.start()
            } else {
                loadAndShowAd()
            }
            return
        } else {
            openAppDetailSettings()
            return
        }
    }

    /**
     * Returns nothing. On Success it shows the AdItem with a callback bound to this activity and
     * navigates no further. Any other result leads to openAppDetailSettings.
     */
    fun loadAndShowAd() {
        val adInfo = adConfig.value as AdInfo
        val loadTask = AdLoadTask(this, adInfo)
        val result = AdManager.loadAd(loadTask)

        if (Logger.enabled) {
            Logger.warn(StringDecoder.decode("", ""), StringDecoder.decode("", "") + result)
        }

        val isLoaded = result is AdLoadResult.Success
        if (isLoaded == true) {
            val config = adConfig.value
            // The is check above guarantees the Success cast, and its value is then cast to
            // AdItem.
            val item = (result as AdLoadResult.Success).value as AdItem
            item.show(this, config as AdInfo, com.ironsource.sdk.controller.ScreenCallback(this, 4))
        }
        if (Logger.enabled) {
            Logger.warn(StringDecoder.decode("", ""), StringDecoder.decode("", "") + isLoaded)
        }
        if (isLoaded) {
            return
        } else {
            openAppDetailSettings()
            return
        }
    }

    fun openAppDetailSettings() {
        // Any failure to build or start the settings intent is swallowed, so the result screen is
        // still launched.
        runCatching {
            val intent = Intent(StringDecoder.decode("", ""))
            intent.setData(Uri.parse(StringDecoder.decode("", "") + targetPackage))
            startActivity(intent)
        }

        // Show the result screen shortly after leaving for the settings page
        lifecycleScope.launch {
            // The job belongs to lifecycleScope, so if the activity is destroyed within these 600
            // ms the result screen is never started.
            delay(600L)
            startActivity(Intent(this@AppProcessStopAdActivity, AppProcessStopResultActivity::class.java))
            finish()
        }
    }

    inner class DismissAnimatorListener(
        val dismissListener: DismissListener?
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            val b = loadingDialog
            if (b != null) {
                // The dialog is only dismissed, and the listener only called, if it is still
                // showing or visible, so an already closed dialog triggers nothing.
                if (b.isDialogShowing() || b.isVisible) {
                    b.dismissAllowingStateLoss()
                    dismissListener?.onDismiss()
                }
            }
        }
    }
}
