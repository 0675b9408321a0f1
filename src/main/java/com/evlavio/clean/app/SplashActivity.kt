/*
 * Runs the launch screen: setupViews records the start time, reports notification status and the
 * launch source, may finish tracked foreign activities, may rebroadcast a push message, then
 * awaits two startup blocks before either asking for the notification permission or calling
 * beginBusiness directly. beginBusiness checks ad consent, picks a delay, uses a progress animator
 * as the timer, loads and shows the open ad alongside it, waits for the animation and a resumed
 * screen, then routes onward and finishes. onPause and onResume pause and resume the animator, so
 * time spent in the background does not shorten the splash. adShown and adSkipped are reset before
 * each ad round and read after the wait.
 */
package com.evlavio.clean.app

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.media3.common.v0_2
import base.BaseActivity
import com.advertising.AdsConsentRequester
import com.advertising.provider.SceneConfig
import com.advertising.provider.AdLoadTask
import com.evlavio.clean.app.ads.AdManager
import com.evlavio.clean.app.ads.AdPlacements
import com.evlavio.clean.app.fc.flavor.DefaultFlavor as FlavorConfig
import com.evlavio.clean.app.fc.permission.manager.mvi.model.AppPermissionCache as PermissionModel
import com.evlavio.clean.app.fc.permission.manager.mvi.model.PermissionState
import com.evlavio.clean.app.main.ToolsActivity
import com.evlavio.clean.app.push.PushConfig as PushManager
import com.evlavio.clean.app.tool.StatisticsHelper as LaunchTracker
import com.evlavio.clean.lib.EeaRegion
import com.evlavio.clean.lib.log.Logger
import com.evlavio.clean.lib.utils.ActivityMonitor
import com.evlavio.clean.lib.utils.ActivityState
import com.evlavio.clean.lib.utils.ContextHolder
import com.evlavio.clean.lib.utils.PermissionUtils
import prefs.PreferenceFiles as RemoteConfig
import databinding.SplashBinding
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import logging.LogManager
import registry.ListenerRegistry
import statistics.StatsTracker

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity<SplashBinding>() {

    /**
     * Holds the extra keys and the factory used by other screens to start the splash.
     */
    companion object {
        @JvmField
        val LOG_TAG: String = StringLookup.resolve("", "")
        @JvmField
        val EXTRA_KEY: String = StringLookup.resolve("", "")
        @JvmField
        val EXTRA_SECONDARY: String = StringLookup.resolve("", "")
        // fc.ui.ProfessionalCleanActivity, by name while it is out of the build
        private const val FcActivity = "com.evlavio.clean.app.fc.ui.ProfessionalCleanActivity"

        /**
         * FLAG_ACTIVITY_NEW_TASK is added only when the context is not an AppCompatActivity,
         * because Android requires a new task when an activity is started from a non-activity
         * context. CLEAR_TOP brings an existing splash forward and drops the activities above it.
         * Null extras are stored as null values.
         */
        @JvmStatic
        fun createIntent(context: Context?, extra: String?, extraSecond: String?): Intent {
            val intent = Intent(context, SplashActivity::class.java).apply {
                if (context !is AppCompatActivity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra(StringLookup.resolve("", ""), extra)
                putExtra(StringLookup.resolve("", ""), extraSecond)
            }
            return intent
        }
    }

    /**
     * Reset to false at the start of each ad round and reported as a parameter of the result event
     * once the wait ends.
     */
    var adShown = false
    /**
     * When true after the wait, the ad result event is skipped entirely.
     */
    var adSkipped = false
    var isAdLoaded = false
    val startupTrace = StartupTrace()
    /**
     * Set in setupViews; onStop subtracts it to get the whole seconds spent on the splash.
     */
    var startTime = 0L
    /**
     * Latches on the first pause, so the pause statistic is sent once per activity instance even
     * though the animator can be paused many times.
     */
    var animatingPaused = false
    /**
     * Starts as an empty animator so onPause, onResume and onDestroy can query or cancel it before
     * beginBusiness replaces it with the real timer.
     */
    var progressAnimator: ValueAnimator = ValueAnimator.ofInt()
    /**
     * Lazy, so canShowOpenAd is evaluated once on first read and the delay choice, the ad load and
     * the result event all see the same answer for this activity's lifetime.
     */
    val adsEnabled: Boolean by lazy { AdManager.canShowOpenAd() }
    /**
     * Default wait in milliseconds, kept when ads are disabled.
     */
    var splashDelayMs = 2000
    /**
     * Registered during construction, as the Activity Result API requires before the activity is
     * started. The callback ignores whether the permission was granted, so the flow always
     * continues.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            beginBusiness()
        }

    // Asks for ad consent only inside the EEA, with a network and when ads can't be requested yet
    suspend fun checkConsent() {
        // Every exit path logs and returns early. Only the final path suspends on the consent
        // request, so the coroutine in beginBusiness waits until the consent flow finishes.
        LogManager.sink.setTag(LOG_TAG)
        LogManager.sink.log(StringLookup.resolve("", ""))
        var isEeaCountry = false
        // Matching is case-insensitive and stops at the first hit, so a country of "de" matches a
        // list entry of "DE".
        for (code in EeaRegion.COUNTRIES) {
            if (EeaRegion.country.equals(code, ignoreCase = true)) {
                Logger.logDebug("TAG-CLEAN", "isEEACountry:  true " + EeaRegion.country)
                isEeaCountry = true
                break
            }
        }
        if (!isEeaCountry) {
            Logger.logDebug("TAG-CLEAN", "isEEACountry:  false " + EeaRegion.country)
            LogManager.sink.setTag(LOG_TAG)
            LogManager.sink.log(StringLookup.resolve("", ""))
            return
        }
        // A null active network counts as offline, the same as one that is not available.
        val activeNetworkInfo = (ContextHolder.getAppContext()
            .getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
        if (!(activeNetworkInfo != null && activeNetworkInfo.isAvailable)) {
            LogManager.sink.setTag(LOG_TAG)
            LogManager.sink.log(StringLookup.resolve("", ""))
            return
        }
        val requester = AdsConsentRequester(this)
        // If ads can already be requested, the consent form is not shown.
        if (requester.consentInformation.canRequestAds()) {
            LogManager.sink.setTag(LOG_TAG)
            LogManager.sink.log(StringLookup.resolve("", ""))
            return
        }
        v0_2.B("", "", StatsTracker.getInstance(), StringLookup.resolve("", ""))
        // Suspends until the consent flow returns. The result is logged along with whether its
        // code equals zero.
        val result = requester.requestConsent(this)
        LogManager.sink.log(
            android.support.v4.media.LogLines.start(LogManager.sink, LOG_TAG).append(StringLookup.resolve("", ""))
                .append(result).append(StringLookup.resolve("", ""))
                .append(result.code == 0).toString()
        )
        v0_2.B("", "", StatsTracker.getInstance(), StringLookup.resolve("", ""))
    }

    /**
     * Both blocks are started before either is awaited, so they run concurrently. An exception
     * from either is rethrown by its await and ends the calling coroutine before the permission
     * step.
     */
    suspend fun awaitSplashAds() {
        val job = lifecycleScope.async(block = SplashPrepareBlock(this, null))
        val secondJob = lifecycleScope.async(block = SplashWarmupBlock(this, null))
        job.await()
        secondJob.await()
    }

    /**
     * Acts only while the animator runs. The animated value lies between 0 and splashDelayMs and
     * is reported divided by 1000; for example, 1500 becomes "1.5".
     */
    fun pauseAnimator(source: String) {
        LogManager.sink.setTag(LOG_TAG)
        LogManager.sink.log(source + StringLookup.resolve("", "") + progressAnimator.isRunning)
        if (progressAnimator.isRunning) {
            val animatedValue = progressAnimator.animatedValue
            val durationStr = ((animatedValue as Int) / 1000.0).toString()
            if (!animatingPaused) {
                animatingPaused = true
                com.applovin.mediation.adapters.a_2.logStatEvent(
                    "", "", StatsTracker.getInstance(),
                    StringLookup.resolve("", ""), durationStr
                )
            }
            progressAnimator.pause()
        }
    }

    /**
     * Wall-clock time minus time since boot. For example, a wall time of 1_000_000 ms and an
     * elapsed time of 400_000 ms give 600_000. Callers here ignore the returned value.
     */
    fun logClockOffset(): Long {
        val wallMs = System.currentTimeMillis()
        val elapsedMs = SystemClock.elapsedRealtime()
        val delta = wallMs - elapsedMs
        val deltaStr = delta.toString()
        com.mbridge.msdk.video.bt.component.StringLogHelpers.logTiming(
            com.mbridge.msdk.video.bt.component.StringLogHelpers.startTimingLine(wallMs, ' ', elapsedMs),
            ' ', delta, deltaStr
        )
        return delta
    }

    /**
     * Obtains a pooled Message carrying the package name and sends it to a new Handler on the main
     * looper, whichever thread calls this.
     */
    fun sendKeepAlive() {
        val msg = Message.obtain().apply {
            obj = "com.evlavio.clean.app"
            what = com.applovin.mediation.adapters.a_2.d(100000)
        }
        Handler(Looper.getMainLooper()).sendMessage(msg)
    }

    override fun onStop() {
        logClockOffset()
        super.onStop()
        // Read after super.onStop. When no activity is counted as started and no ad was shown, the
        // time on screen is reported.
        val resumed = ActivityMonitor.startedCount > 0
        LogManager.sink.log(
            android.support.v4.media.LogLines.start(LogManager.sink, LOG_TAG).append(StringLookup.resolve("", ""))
                .append(resumed).append(StringLookup.resolve("", "")).append(adShown).toString()
        )

        if (!adShown && !resumed) {
            // Integer division truncates. For example, a start at 10_000 ms and a stop at 13_500
            // ms report 3.
            val splashDuration = (System.currentTimeMillis() - startTime) / 1000
            StatsTracker.getInstance().logEventWithParam(
                StringLookup.resolve("", ""),
                StringLookup.resolve("", ""),
                splashDuration.toString()
            )
        }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        sendKeepAlive()
        startTime = System.currentTimeMillis()
        StartupTasks.run()
        // Counts as enabled only when the system allows notifications and the push configuration
        // is also enabled.
        val notificationsEnabled = PermissionUtils.areNotificationsEnabled() && PushManager.isEnabled()
        StatsTracker.getInstance().logEventWithParam(
            StringLookup.resolve("", ""),
            StringLookup.resolve("", ""),
            if (notificationsEnabled) StringLookup.resolve("", "") else StringLookup.resolve("", "")
        )
        ListenerRegistry.instance.register(SplashCallback())
        // When no launch source was set, a fixed default is used for reporting and for the source
        // matches below.
        if (launchSource.isEmpty()) {
            launchSource = StringLookup.resolve("", "")
        }
        LaunchTracker.sendEvent(
            launchSource,
            intent.getStringExtra(EXTRA_KEY)
        )
        // Requires that open ads are allowed and that at least one ad is cached for the open slot.
        // It only triggers a statistic and does not change the flow.
        val hasCachedOpenAd = AdManager.canShowOpenAd() &&
            SceneConfig.cachedCount(AdManager.adController, AdPlacements.openSlot.placement) > 0
        if (hasCachedOpenAd) {
            v0_2.B("", "", StatsTracker.getInstance(), StringLookup.resolve("", ""))
        }
        // Five launch sources trigger the cleanup below; every other source leaves the tracked
        // activities alone.
        val closeForeignActivities = when (launchSource) {
            StringLookup.resolve("", ""),
            StringLookup.resolve("", ""),
            StringLookup.resolve("", ""),
            StringLookup.resolve("", ""),
            StringLookup.resolve("", "") -> true
            else -> false
        }
        // Finish activities outside this app's packages and drop them from the tracked stack
        if (closeForeignActivities) {
            val refs = ActivityState.activityRefs
            if (refs.isNotEmpty()) {
                val iterator = refs.iterator()
                while (iterator.hasNext()) {
                    // References are weak. Cleared references stay in the list, and only
                    // activities that are finished here are removed. Any class whose name contains
                    // the app prefix is kept.
                    val act = iterator.next().get()
                    if (act != null && !act.isFinishing && !act.javaClass.name.contains("com.evlavio.clean")) {
                        act.finish()
                        iterator.remove()
                    }
                }
            }
        }
        // A missing or empty message is skipped. setPackage limits delivery of the broadcast to
        // receivers in that one package.
        if (launchSource == StringLookup.resolve("", "")) { // push
            val msg = intent.getStringExtra(EXTRA_KEY) ?: ""
            if (msg.isNotEmpty()) {
                LogManager.sink.warn(
                    v0_2.q("", "", LogManager.sink)
                        .append(StringLookup.resolve("", "")).append(msg)
                        .append(StringLookup.resolve("", "")).toString()
                )
                val intent9 = Intent(StringLookup.resolve("", ""))
                    .putExtra(StringLookup.resolve("", ""), msg)
                    .setPackage(StringLookup.resolve("", ""))
                ContextHolder.getAppContext().sendBroadcast(intent9)
            }
        }
        // On Android 13 and later with notifications off, the permission launcher is used and its
        // callback calls beginBusiness. Otherwise beginBusiness is called directly, so exactly one
        // of the two paths continues the flow.
        lifecycleScope.launch {
            awaitSplashAds()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !PermissionUtils.areNotificationsEnabled()) {
                LogManager.sink.log(
                    com.mbridge.msdk.video.bt.component.StringLogHelpers.tagAndMessage("", "", LogManager.sink, "", "")
                )
                v0_2.B("", "", StatsTracker.getInstance(), StringLookup.resolve("", ""))
                permissionLauncher.launch(StringLookup.resolve("", ""))
            } else {
                beginBusiness()
            }
        }

        FlavorConfig()
        // The permission cache is refreshed only while it is still in its Empty state.
        if (PermissionModel.state.value is PermissionState.Empty) {
            PermissionModel.refreshAll()
        }
    }

    fun beginBusiness() {
        LogManager.sink.setTag(LOG_TAG)
        LogManager.sink.log(StringLookup.resolve("", ""))
        // binding!! throws if the binding is not yet set.
        binding!!.loadingView.visibility = View.VISIBLE
        lifecycleScope.launch {
            checkConsent()
            v0_2.B("", "", StatsTracker.getInstance(), StringLookup.resolve("", ""))

            if (adsEnabled) {
                // The remote value is in seconds with a floor of 2. For example, 0 gives 2000 ms
                // and 5 gives 5000 ms.
                val raw = RemoteConfig.getInt(6, "key_splash_ad_loading_duration", null)
                splashDelayMs = (if (raw < 2) 2 else raw) * 1_000
            }
            LogManager.sink.log(
                android.support.v4.media.LogLines.start(LogManager.sink, LOG_TAG)
                    .append(StringLookup.resolve("", "")).append(splashDelayMs).toString()
            )
            // The animator doubles as the timer: its duration equals splashDelayMs, and pausing it
            // stretches the wait.
            progressAnimator = ValueAnimator.ofInt(0, splashDelayMs).apply {
                duration = splashDelayMs.toLong()
                start()
            }
            // The deferred is completed from onAnimationEnd. That callback also fires when
            // cancel() in onDestroy ends the animator.
            val animationDone = CompletableDeferred<Unit>()
            progressAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    animationDone.complete(Unit)
                }
            })
            adShown = false
            adSkipped = false
            val enabled = adsEnabled
            LogManager.sink.setTag(LOG_TAG)
            if (!enabled) {
                LogManager.sink.log(StringLookup.resolve("", ""))
            } else {
                LogManager.sink.log(StringLookup.resolve("", ""))
                // The ad load and the show block run alongside the timer. The wait below depends
                // only on the animation, so the splash lasts at least splashDelayMs whether or not
                // an ad arrives.
                AdManager.adController.provider.load(AdLoadTask(this@SplashActivity, AdPlacements.openSlot))
                lifecycleScope.launch(block = SplashAdShowBlock(this@SplashActivity, null))
            }
            // Wait for the progress animation to end, then until the screen is resumed
            animationDone.await()
            // withResumed returns immediately if the screen is already resumed; otherwise it
            // suspends, so routing never happens while the screen is paused.
            lifecycle.withResumed { }

            val source: String = launchSource
            if (adsEnabled && !adSkipped) {
                StatsTracker.getInstance().logEventWithParams(
                    StringLookup.resolve("", ""),
                    StringLookup.resolve("", ""),
                    AdPlacements.openSlot.id,
                    StringLookup.resolve("", ""),
                    adShown.toString()
                )
            }
            LogManager.sink.warn(
                android.support.v4.media.LogLines.start(LogManager.sink, LOG_TAG)
                    .append(StringLookup.resolve("", "")).append(source).toString()
            )

            // Counts tracked activities that are neither finishing nor destroyed. When only one is
            // alive, the main screen is started and return@launch skips the remaining branch.
            if (StringLookup.resolve("", "") == source) {
                var aliveCount = 0
                for (ref in ActivityState.activityRefs) {
                    val act = ref?.get()
                    if (act != null && !act.isFinishing && !act.isDestroyed) {
                        aliveCount++
                    }
                }
                // Only this screen is alive: open the main screen instead
                if (aliveCount == 1) {
                    startActivity(ToolsActivity.createIntent(this@SplashActivity, source))
                    finish()
                    return@launch
                }
            }
            // Before Android O, this source starts the main screen and the cleaning screen
            // together, with the cleaning screen on top. The main screen clears its task, and the
            // cleaning screen clears its task only when no activity is counted as started.
            if (StringLookup.resolve("", "") == source && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                val homeIntent = ToolsActivity.createIntent(this@SplashActivity, StringLookup.resolve("", ""))
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                val resumeIntent = Intent().setClassName(this@SplashActivity, FcActivity).apply {
                    putExtra(StringLookup.resolve("", ""), StringLookup.resolve("", ""))
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    if (ActivityMonitor.startedCount <= 0) {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    }
                }
                startActivities(arrayOf(homeIntent, resumeIntent))
            }
            // Reached on every path except the single-survivor case above, so the splash closes
            // and whatever sits beneath it shows.
            finish()
        }

    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // ignore back press during splash
        logClockOffset()
    }

    override fun onDestroy() {
        sendKeepAlive()
        super.onDestroy()
        // Cancelled after super.onDestroy, which also ends the timer animation.
        progressAnimator.cancel()
    }

    override fun onResume() {
        sendKeepAlive()
        super.onResume()
        // Resumes only a timer that onPause paused, continuing from where it stopped.
        if (progressAnimator.isPaused) {
            progressAnimator.resume()
        }
    }

    override fun onPause() {
        logClockOffset()
        super.onPause()
        // Pausing here keeps time spent in the background out of the splash wait.
        pauseAnimator(StringLookup.resolve("", ""))
    }

    override fun getLayoutId() = com.evlavio.clean.mark.R.layout.ay

    override fun getVariableId() = 0

    override fun isFullScreen() = false
}
