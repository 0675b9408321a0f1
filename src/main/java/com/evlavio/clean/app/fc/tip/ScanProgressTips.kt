/*
 * Shows three short toasts at set times during a scan and logs a stats event after each one, all
 * tagged with the caller's key. start reads a timestamp stored under a name built from the key to
 * decide whether this is a first open, then stores the current time there. It then registers
 * itself as a lifecycle observer and launches the toast sequence in the owner's lifecycleScope.
 * The coroutine is cancelled on ON_DESTROY, or earlier through cancelJob.
 */
package com.evlavio.clean.app.fc.tip

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.scan.ui.BaseFunctionActivity
import com.evlavio.clean.lib.utils.ContextHolder
import com.evlavio.clean.lib.utils.ToastUtils
import com.evlavio.clean.mark.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import statistics.StatsTracker
import prefs.PreferenceFiles as PreferenceStore

class ScanProgressTips(val owner: BaseFunctionActivity<*, *>, val key: String) : LifecycleEventObserver {

    /**
     * Holds the coroutine from the latest start. A second start replaces this reference, so
     * cancelJob then reaches only the newest job.
     */
    private var job: Job? = null

    fun start() {
        // A stored value of 0 or less (0 when absent) means first open. This must be read before
        // the putLong below overwrites it with the current time.
        val isFirstOpen = PreferenceStore.getLong(
            StringDecoder.decode("", "") + key,
            null,
            0L,
        ) <= 0L
        PreferenceStore.putLong(
            StringDecoder.decode("", "") + key,
            null,
            System.currentTimeMillis()
        )
        owner.lifecycle.addObserver(this)
        job = owner.lifecycleScope.launch {
            // Each delay counts from the previous step, so the toasts appear about 3 s, 10 s and
            // 30 s after start.
            delay(3000)
            ToastUtils.showShortToastRes(if (isFirstOpen) R.string.j4 else R.string.j5, ContextHolder.getAppContext())
            StatsTracker.getInstance()
                .logEventWithParam(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    key
                )
            delay(7000)
            ToastUtils.showShortToastRes(R.string.j2, ContextHolder.getAppContext())
            StatsTracker.getInstance().logEventWithParam(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                key
            )
            delay(20000)
            ToastUtils.showShortToastRes(R.string.j3, ContextHolder.getAppContext())
            StatsTracker.getInstance().logEventWithParam(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                key
            )
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                cancelJob()
            }
            else -> {}
        }
    }

    fun cancelJob() {
        job?.cancel()
    }
}
