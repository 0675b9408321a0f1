/*
 * Sets up the app process: attachBaseContext publishes the application context, marks whether this
 * is the main process and prepares the logger's event buffer, and onCreate then configures push,
 * analytics, cleaning, file-format and ad components. Almost all of onCreate's work runs only when
 * attachBaseContext found the process name equal to the package name, so secondary processes get
 * only the crash handler. getResources hands out one cached ResourcesWrapper around the base
 * resources, which onConfigurationChanged drops so it is rebuilt from the updated configuration.
 */
package com.evlavio.clean.app

import app.analytics.AdjustTracker
import app.analytics.FirebaseTracker
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.os.SystemClock
import android.provider.Settings
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication
import com.advertising.provider.AdLoadTask
import com.qihoo.cleandroid.sdk.ClearSDKException
import com.qihoo.cleandroid.sdk.MobileSmart
import com.qihoo.cleandroid.sdk.utils.ClearSDKUtils
import com.evlavio.clean.app.ads.AdLogListener
import com.evlavio.clean.app.ads.AdManager
import com.evlavio.clean.app.ads.AdPlacements
import com.evlavio.clean.app.push.PushManager
import com.evlavio.clean.app.ResidentNotificationService.CleanupServiceScheduler
import com.evlavio.clean.app.tool.StatisticsScheduler
import com.evlavio.clean.lib.log.LogEvent
import com.evlavio.clean.lib.log.LogFormatter
import com.evlavio.clean.lib.log.Logger
import com.evlavio.clean.lib.utils.ActivityMonitor
import com.evlavio.clean.lib.utils.ContextHolder
import com.evlavio.clean.lib.utils.ProcessUtils
import com.evlavio.clean.lib.utils.ThreadUtils
import events.EventBridge
import app.files.delete.FileDeleter
import format.FormatManager
import app.format.LabelConstants
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import module.ModuleFactory
import app.notification.ForegroundNotifier
import prefs.PreferenceFiles as PreferenceStore
import app.notify.receiver.LaunchReceiver
import receiver.ReceiverHolder
import resource.ResourceHook
import resource.ResourcesWrapper
import statistics.AdRevenueTracker
import statistics.StatsTracker
import tracking.Tracker

/**
 * Application subclass holding a lazily built resources wrapper; its startup order matters because
 * many later calls read the context and process flag set in attachBaseContext.
 */
class CleanerApplication : MultiDexApplication() {
    companion object {
        const val DEFAULT_VALUE = 0
        private const val INITIAL_LAUNCH_FLAG_KEY = ""
        private const val INITIAL_LAUNCH_FLAG_KEY_V2 = ""
    }

    /**
     * Cache for getResources; null means the next call builds a new wrapper from
     * super.getResources().
     */
    var resourcesWrapper: ResourcesWrapper? = null
    var initialized = false

    /**
     * Runs before onCreate, so anything here must not depend on state set up there.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Published first because the process check just below, and much of onCreate, read
        // ContextHolder.appContext.
        ContextHolder.appContext = this
        try {
            // Only the main process has a name equal to the package name; onCreate gates nearly
            // all initialisation on this flag. If reading the name throws, the flag is left as it
            // was.
            if (ProcessUtils.getProcessName(this) == ContextHolder.appContext.packageName) {
                ProcessUtils.processNameLoaded = true
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        val decodedString = StringDecoder.decode("", "")
        Logger.enabled = false
        Logger.defaultTag = decodedString

        // Events already in the shared buffer are dropped, so the duplicate check below only sees
        // entries added after this point.
        val eventBuffer = Logger.eventBuffer
        if (eventBuffer != null && !eventBuffer.isEmpty()) {
            Logger.eventBuffer!!.clear()
        }
        LogFormatter.TimestampedLogA()

        // Bit 2 of ApplicationInfo.flags is the platform's debuggable flag: debuggable builds log
        // at DEBUG, all others only at ERROR.
        val logLevel = if ((applicationInfo.flags and 2) != 0) {
            Logger.LogLevel.DEBUG
        } else {
            Logger.LogLevel.ERROR
        }

        // The event is built before the check, so when one of the same class is already buffered
        // this new instance is simply discarded.
        val throwableEvent = LogEvent.ThrowableLogEvent(logLevel)
        if (Logger.eventBuffer == null) {
            Logger.eventBuffer = ArrayList()
        }
        // Adds the event only if no event of the same class is registered yet
        var alreadyAdded = false
        for (event in Logger.eventBuffer!!) {
            if (LogEvent.ThrowableLogEvent::class.java.name == event.javaClass.name) {
                alreadyAdded = true
                break
            }
        }
        if (!alreadyAdded) {
            Logger.eventBuffer!!.add(throwableEvent)
        }
        Logger.consoleEnabled = false
    }

    override fun onCreate() {
        val startTime = System.currentTimeMillis()
        val elapsedTime = SystemClock.elapsedRealtime()
        // Wall clock minus time since boot gives the approximate boot moment in epoch
        // milliseconds; for example, 10,000,000 minus 4,000 gives 9,996,000.
        val timeDifference = startTime - elapsedTime
        val timeDifferenceStr = timeDifference.toString()
        // Start-up timing: wall clock, uptime and their difference
        com.mbridge.msdk.video.bt.component.StringLogHelpers.logTiming(
            com.mbridge.msdk.video.bt.component.StringLogHelpers.startTimingLine(startTime, ' ', elapsedTime),
            ' ',
            timeDifference,
            timeDifferenceStr
        )

        super.onCreate()
        // Installed after super.onCreate and before the process gate, so every process gets this
        // crash handler.
        Thread.setDefaultUncaughtExceptionHandler(SpeedTool.handler)

        if (ProcessUtils.processNameLoaded) {
            // The notification channel is created before push is initialised, and push starts only
            // when the config flag allows it.
            ForegroundNotifier.createNotificationChannel()
            if (AdPlaceholderConfig.pushEnabled) {
                PushManager.initialize(this)
            }

            val siriusBuilder = com.dashi.sirius.android.api.c_2.b_2()
            siriusBuilder.a = this
            siriusBuilder.b = StringDecoder.decode("", "")
            siriusBuilder.c = StringDecoder.decode("", "")
            siriusBuilder.e = StringDecoder.decode("", "")
            siriusBuilder.d = StringDecoder.decode("", "")
            siriusBuilder.f = 0
            siriusBuilder.g = false
            siriusBuilder.h = androidx.core.content.SiriusLogCallback(13)
            // These checks run on the builder fields just set; none is caught here, so a failing
            // one throws IllegalArgumentException out of onCreate. Only a, b and c are
            // null-checked, e is checked for emptiness and f must be 0; d is not checked.
            if (siriusBuilder.a == null) {
                throw IllegalArgumentException("")
            }
            if (siriusBuilder.b == null) {
                throw IllegalArgumentException("")
            }
            if (siriusBuilder.c == null) {
                throw IllegalArgumentException("")
            }
            if (TextUtils.isEmpty(siriusBuilder.e)) {
                throw IllegalArgumentException("")
            }
            if (siriusBuilder.f != 0) {
                throw IllegalArgumentException("")
            }
            val siriusConfig = com.dashi.sirius.android.api.c_2(siriusBuilder)
            val initListener = AdLogListener()
            val siriusCore = com.dashi.sirius.android.core.k_2.b()
            val invalidConfig: Boolean
            // The built config is checked a second time, but failures are reported to the listener
            // as onError(-1, ...) instead of thrown. Start-up proceeds only when a is non-null and
            // both b and c are non-empty; for example, an empty c reports an error and submits
            // nothing.
            if (siriusConfig.a == null) {
                initListener.onError(-1, "")
                invalidConfig = true
            } else if (TextUtils.isEmpty(siriusConfig.b)) {
                initListener.onError(-1, "")
                invalidConfig = true
            } else if (!TextUtils.isEmpty(siriusConfig.c)) {
                invalidConfig = false
            } else {
                initListener.onError(-1, "")
                invalidConfig = true
            }
            // The runnable gets the core, listener and config, and is handed to the thread helper
            // rather than run inline.
            if (!invalidConfig) {
                com.dashi.sirius.android.utils.thread.c_2.b(
                    androidx.media3.exoplayer.audio.SiriusStartRunnable(18, siriusCore, initListener, siriusConfig)
                )
            }

            ActivityMonitor.register(this)

            CleanupServiceScheduler.registerIdleHandler()

            Tracker.channel = StringDecoder.decode("", "")
            // The sink must be assigned before the next statements, which register the bubble
            // service on it.
            Tracker.sink = EventBridge(this)

            val bubbleService = BubbleTool()
            Tracker.sink.register(bubbleService)

            // StatsTracker is configured here because the first-launch branch below logs through
            // its instance.
            StatsTracker.baseUrl = StringDecoder.decode("", "")
            StatsTracker.appVersion = 1
            StatsTracker.channel = StringDecoder.decode("", "")
            StatsTracker.adTracker = FirebaseTracker(this)

            ResourceHook.enabled = true

            // When the stored int reads 0, the first-launch branch runs, records the current time
            // and writes 1 under the same key, so later starts skip it.
            val launchCount = PreferenceStore.getInt(0, INITIAL_LAUNCH_FLAG_KEY, null)
            if (launchCount == 0) {
                PreferenceStore.putLong(INITIAL_LAUNCH_FLAG_KEY_V2, "", System.currentTimeMillis())
                PreferenceStore.putInt(1, INITIAL_LAUNCH_FLAG_KEY, null)

                var eventVal = StringDecoder.decode("", "")
                StatsTracker.getInstance().logSimpleEvent(eventVal, StringDecoder.decode("", ""))

                eventVal = StringDecoder.decode("", "")
                var source = StringDecoder.decode("", "")
                // Falls back to an empty string when the installer name is null, empty or its
                // lookup throws, so the logged parameter is never null.
                var packageName: String? = ""
                try {
                    packageName = ContextHolder.appContext.packageManager.getInstallerPackageName(ContextHolder.appContext.packageName)
                    if (TextUtils.isEmpty(packageName)) {
                        packageName = ""
                    }
                } catch (ignored: Exception) {
                    packageName = ""
                }

                StatsTracker.getInstance().logEventWithParam(eventVal, source, packageName)

                eventVal = StringDecoder.decode("", "")
                source = StringDecoder.decode("", "")
                packageName = ContextHolder.appContext.packageName
                StatsTracker.getInstance().logEventWithParam(eventVal, source, packageName)

                eventVal = StringDecoder.decode("", "")
                source = StringDecoder.decode("", "")

                // Stays empty if the package lookup or digest algorithm lookup fails; the event
                // below is logged either way.
                var hash = ""
                try {
                    val sig = ContextHolder.appContext.packageManager.getPackageInfo(
                        ContextHolder.appContext.packageName,
                        PackageManager.GET_SIGNATURES
                    ).signatures!![0].toByteArray()

                    val md = MessageDigest.getInstance("")
                    val digest = md.digest(sig)

                    val hexString = java.lang.StringBuilder()
                    for (i in digest.indices) {
                        // Masking with 0xFF stops sign extension: byte -1 becomes 255 and prints
                        // as FF, while byte 10 prints as A and gets a prefix appended first
                        // because it is one character long. A separator goes between bytes but not
                        // after the last one.
                        val hex = Integer.toHexString(0xFF and digest[i].toInt()).uppercase(Locale.US)
                        if (hex.length == 1) hexString.append("")
                        hexString.append(hex)
                        if (i != digest.size - 1) hexString.append("")
                    }
                    hash = hexString.toString()
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    hash = ""
                } catch (e: NoSuchAlgorithmException) {
                    e.printStackTrace()
                    hash = ""
                }

                StatsTracker.getInstance().logEventWithParam(eventVal, source, hash)
            } else if (PreferenceStore.getInt(0, INITIAL_LAUNCH_FLAG_KEY, null) < 1) {
                val eventVal = StringDecoder.decode("", "")
                StatsTracker.getInstance().logSimpleEvent(eventVal, StringDecoder.decode("", ""))

                PreferenceStore.putLong(INITIAL_LAUNCH_FLAG_KEY_V2, null, System.currentTimeMillis())
                PreferenceStore.putInt(1, INITIAL_LAUNCH_FLAG_KEY, null)
            }

            // The environment label must be set before the module is built and installed, and the
            // module must be installed before the setOption calls fetch it.
            ClearSDKUtils.setClearSDKEnv(LabelConstants.label, null)
            ClearSDKUtils.setClearModule(
                this,
                ModuleFactory.create(
                    this,
                    ClearSDKUtils.sFunctionManager,
                    ClearSDKUtils.sSDKAuthorizationCode
                )
            )
            // A ClearSDKException from any option stops the remaining options and the version log
            // line without reporting anything.
            try {
                ClearSDKUtils.getClearModulel(this)
                    .setOption(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                ClearSDKUtils.getClearModulel(this)
                    .setOption(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                ClearSDKUtils.getClearModulel(this)
                    .setOption(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                ClearSDKUtils.getClearModulel(this)
                    .setOption(StringDecoder.decode("", ""), StringDecoder.decode("", ""))

                val msg = StringDecoder.decode(
                    "",
                    ""
                ) + ClearSDKUtils.getClearModulel(ContextHolder.appContext)
                    .sdkVersionName
                Logger.log(Logger.LogLevel.INFO, null, msg, null)
            } catch (ignored: ClearSDKException) {
            }

            // The ready flag is raised before setup runs.
            FormatManager.ready = true
            FormatManager.setup(this, FormatManager.defaultConfig(), StringDecoder.decode("", ""))

            MobileSmart.setAuthorCode(StringDecoder.decode("", ""))
            MobileSmart.setTagName(StringDecoder.decode("", ""))
            MobileSmart.setDebugLevel(2)
            MobileSmart.setDeleteFunc(FileDeleter())
            MobileSmart.setPhotoSimilarUseCache(true)
            // Stays empty if the secure settings read throws; MobileSmart receives the value
            // either way.
            var uniqueId = ""
            try {
                uniqueId = Settings.Secure.getString(
                    ContextHolder.appContext.contentResolver,
                    ""
                )
            } catch (ignored: Throwable) {
            }

            MobileSmart.setUniqueId(uniqueId)

            // The receiver instance is kept in ReceiverHolder so the same object that is
            // registered can be reached later.
            ReceiverHolder.receiver = LaunchReceiver()
            val intentAction = StringDecoder.decode(
                "",
                ""
            )
            val intentFilter = IntentFilter(intentAction)
            // RECEIVER_EXPORTED lets broadcasts from other apps that match this action reach the
            // receiver.
            ContextHolder.getAppContext().registerReceiver(
                ReceiverHolder.receiver,
                intentFilter,
                Context.RECEIVER_EXPORTED
            )

            StatisticsScheduler.startDailyStatistics()

            // The runnable is handed to ThreadUtils.execute instead of being run inline in
            // onCreate.
            ThreadUtils.execute(com.applovin.impl.sdk.StatsQueueStarter(17))

            val revenueTracker = AdjustTracker
            // The tracker field is assigned first because init is called through that field, not
            // through the local.
            AdRevenueTracker.tracker = revenueTracker
            AdRevenueTracker.tracker.init(
                this, StringDecoder.decode(
                    "",
                    ""
                ), ResultCallback(0)
            )

            // ProcessLifecycleOwner reports lifecycle events for the whole process, so the
            // observer sees app-level foreground and background changes rather than single
            // activities.
            ProcessLifecycleOwner.get().lifecycle.addObserver(androidx.savedstate.AppForegroundObserver(this, 1))

            // The open-slot ad load starts last, after the trackers and SDKs above have been
            // configured.
            val adLoader = AdManager.adController.provider
            val openAdInfo = AdPlacements.openSlot
            val loadTask = AdLoadTask(this, openAdInfo)
            adLoader.load(loadTask)
        }
    }

    /**
     * Built lazily from the base resources and reused until a configuration change clears the
     * cache.
     */
    override fun getResources(): Resources {
        if (null == resourcesWrapper) {
            val resources = super.getResources()
            resourcesWrapper = ResourcesWrapper(resources)
        }
        return resourcesWrapper!!
    }

    override fun onConfigurationChanged(overrideConfiguration: Configuration) {
        // Cleared before calling super, so callbacks dispatched by super that ask for resources
        // already get a wrapper built on the new configuration.
        resourcesWrapper = null
        super.onConfigurationChanged(overrideConfiguration)
    }
}
