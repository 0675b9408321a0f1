/*
 * Reacts to lifecycle events of the owner it observes, keeping its flag on the application object
 * it was built with. ON_STOP sets that object's initialized flag. The next ON_RESUME sees the
 * flag, checks how long ago AdShowState.lastShowTime was, and looks at the last entry of
 * ActivityState.activityRefs. It hands that activity to a ResultCallback only when it passes every
 * check, then clears the flag. So the checks run once per stop-and-resume, and ON_PAUSE only logs.
 */
package androidx.savedstate

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.v0_2
import com.evlavio.clean.app.CleanerApplication as AppLifecycleMonitor
import com.evlavio.clean.app.ResultCallback
import com.evlavio.clean.app.StringLookup
import com.evlavio.clean.app.ads.AdShowState
import com.evlavio.clean.lib.log.Logger
import com.evlavio.clean.lib.utils.ActivityState
import java.lang.ref.WeakReference
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import logging.LogManager
import statistics.StatsTracker

/**
 * target must be a CleanerApplication (imported as AppLifecycleMonitor); invokeAs1 casts it on
 * every event, and any other type throws ClassCastException.
 */
class AppForegroundObserver(@JvmField val target: Any, @JvmField val kind: Int) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        invokeAs1(target, event, source)
    }

    private operator fun invoke(target: AppLifecycleMonitor, event: Lifecycle.Event, source: LifecycleOwner) {
        if (event == Lifecycle.Event.ON_RESUME) {
            Logger.log(
                StringLookup.decode("", ""),
                StringLookup.decode("", "")
            )
            // ON_STOP sets the flag and the end of this branch clears it, so a second resume with
            // no stop in between skips all checks.
            if (target.initialized) {
                // Zero means no show time is recorded, so neither the log nor the event is sent.
                if (AdShowState.lastShowTime != 0L) {
                    val elapsed = (System.currentTimeMillis() - AdShowState.lastShowTime)
                        .toDuration(DurationUnit.MILLISECONDS)
                    // e.g. a show 7 minutes ago logs the interval, while a show 2 minutes ago
                    // sends a statistics event and resets the time to 0.
                    val interval = 5.toDuration(DurationUnit.MINUTES)
                    // The last show time is only kept once five minutes have passed
                    if (elapsed >= interval) {
                        val channel = LogManager.channel
                        channel.log(
                            v0_2.q("", "", channel)
                                .append(StringLookup.decode("", "")).append(interval).append(' ')
                                .toString()
                        )
                    } else {
                        v0_2.B("", "", StatsTracker.current(), StringLookup.decode("", ""))
                        AdShowState.lastShowTime = 0L
                    }
                }
                // Built before the checks but invoked only if an activity qualifies.
                val callback = ResultCallback(1)
                val stack: List<WeakReference<Activity>> = ActivityState.activityRefs
                var activity: Activity? = null
                // The last reference is taken as the top; an empty list or a cleared reference
                // leaves top null, and nothing is invoked.
                val top: Activity? = if (!stack.isEmpty()) stack[stack.size - 1]?.get() else null
                // Only a started app activity that was on top when the app went to background qualifies
                if (top != null) {
                    if (!top.isDestroyed && !top.isFinishing) {
                        // A class name outside the app's package prefix is logged and skipped, so
                        // an activity from another package never gets the callback.
                        if (!top.javaClass.name.contains("com.evlavio.clean")) {
                            Logger.log(
                                "ActivityStackMgr",
                                "\u8fd4\u56de\u5f00\u5c4f\u9875\u68c0\u67e5\uff0c \u5f53\u524d\u524d\u53f0\u9875\u9762\uff1a" +
                                    top +
                                    "\u662f\u4e00\u4e2a\u5e7f\u544aActivity\uff0c \u4e0d\u505a\u8fd4\u56de\u5f00\u5c4f\u9875\u5c55\u793a"
                            )
                        } else if (ActivityState.lastActivity != top.javaClass.simpleName) {
                            // The names are compared as simple names, so two classes with one
                            // simple name in different packages count as the same; a mismatch is
                            // logged and skipped.
                            Logger.log(
                                "ActivityStackMgr",
                                StringBuilder("\u8fd4\u56de\u5f00\u5c4f\u9875\u68c0\u67e5\uff0c \u5f53\u524d\u524d\u53f0\u9875\u9762\uff1a")
                                    .append(top.javaClass.simpleName)
                                    .append("\u4e0e\u5e94\u7528\u56de\u5230\u540e\u53f0\u65f6\u65f6\u4e0d\u662f\u540c\u4e00\u4e2aactivity:{")
                                    .append(ActivityState.lastActivity)
                                    .append("}\uff0c \u4e0d\u505a\u8fd4\u56de\u5f00\u5c4f\u9875\u5c55\u793a")
                                    .toString()
                            )
                        } else if (top is LifecycleOwner &&
                            top.lifecycle.currentState.compareTo(Lifecycle.State.STARTED) >= 0
                        ) {
                            // Reached only for a LifecycleOwner in the STARTED or RESUMED state;
                            // any other state is logged and skipped.
                            activity = top
                        } else {
                            Logger.log(
                                "ActivityStackMgr",
                                "\u8fd4\u56de\u5f00\u5c4f\u9875\u68c0\u67e5\uff0c \u5f53\u524d\u524d\u53f0\u9875\u9762\uff1a" +
                                    top +
                                    "\u672a\u5904\u4e8e\u5c55\u793a\u72b6\u6001\uff0c \u4e0d\u505a\u8fd4\u56de\u5f00\u5c4f\u9875\u5c55\u793a"
                            )
                        }
                    } else {
                        Logger.log(
                            "ActivityStackMgr",
                            "\u8fd4\u56de\u5f00\u5c4f\u9875\u68c0\u67e5\uff0c \u5f53\u524d\u524d\u53f0\u9875\u9762\uff1a" +
                                top +
                                " \u65e0\u6548\uff0c\u4e0d\u505a\u8fd4\u56de\u5f00\u5c4f\u9875\u5c55\u793a"
                        )
                    }
                }
                if (activity != null) {
                    callback.invoke(activity)
                }
            }
            // Cleared on every resume, whether or not the checks ran, so the next check needs a
            // new ON_STOP first.
            target.initialized = false
        } else if (event == Lifecycle.Event.ON_STOP) {
            target.initialized = true
            Logger.log(
                StringLookup.decode("", ""),
                StringLookup.decode("", "")
            )
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            Logger.log(
                StringLookup.decode("", ""),
                StringLookup.decode("", "")
            )
        }
    }

    internal fun invokeAs1(target: Any, event: Lifecycle.Event, source: LifecycleOwner) {
        invoke(target as AppLifecycleMonitor, event, source)
    }
}
