/*
 * Shows a battery information screen built on BaseBatteryFuncActivity. setupViews fills four fixed
 * rows with an icon and a label, sends BatteryViewModel state to a view-updating callback, and
 * adds cleanupCallback to BatteryUtil's shared listeners. When a battery intent is available, it
 * also starts a refresh coroutine in the view model's scope. onDestroy undoes that registration
 * and stops the animator, so setupViews and onDestroy must stay paired.
 */
package com.evlavio.clean.app.battery

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import analytics.ScreenLogger
import com.advertising.AdInfo
import com.applovin.mediation.adapters.a_2
import com.ironsource.sdk.controller.ScreenCallback
import com.mbridge.msdk.video.bt.component.StringLogHelpers
import com.evlavio.clean.app.LazyFactory
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.ads.AdPlacements
import com.evlavio.clean.app2.BaseBatteryFuncActivity
import com.evlavio.clean.app.filecleaner.util.BatteryUtil
import com.evlavio.clean.mark.R
import databinding.ActivityBatteryBinding
import databinding.BatteryRowBinding
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import statistics.StatsTracker

class BatteryInfoActivity : BaseBatteryFuncActivity<ActivityBatteryBinding>() {
    companion object {
    }

    lateinit var animator2: ValueAnimator
    var flag = false

    override fun getAdSlot(): AdInfo
        = AdPlacements.interstitialSlot19

    /**
     * Created on first access, which happens in setupViews through the bindRow calls.
     */
    val binding2: ActivityBatteryBinding by lazy(LazyFactory(this, 3))
    val viewModel: BatteryViewModel by viewModels()
    /**
     * Built once, when the activity is constructed, so the same instance is added in setupViews
     * and removed in onDestroy; a fresh instance would not match on removal.
     */
    val cleanupCallback = BatteryIntentHandler(this)

    override fun getLayoutId(): Int
        = R.layout.a3
    override fun getTitleResId(): Int
        = R.string.f5

    override fun getScreenName(): String
        = StringDecoder.decode("", "")

    /**
     * Posts a message to the main looper, with this package name as its payload, before the base
     * class tears the activity down.
     */
    override fun onDestroy() {
        val message = Message.obtain()
        message.obj = "com.evlavio.clean.app"
        message.what = a_2.d(100000)
        Handler(Looper.getMainLooper()).sendMessage(message)
        super.onDestroy()
        // The guard is needed because nothing here assigns animator2, and reading an unassigned
        // lateinit throws UninitializedPropertyAccessException.
        if (::animator2.isInitialized) {
            animator2.cancel()
            animator2.removeAllUpdateListeners()
        }
        // Without this, the shared listeners collection keeps holding this activity's callback
        // after the screen is gone.
        BatteryUtil.listeners.remove(cleanupCallback)
    }

    @SuppressLint("", "UseCompatLoadingForDrawables")
    override fun setupViews(savedInstanceState: Bundle?) {
        // Boot time: wall clock minus time since boot
        val currentTimeMillis = System.currentTimeMillis()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // Example: a wall clock of 1,000,000 ms and 300,000 ms since boot give a bootTime of
        // 700,000 ms. elapsedRealtime counts deep sleep, so the result does not drift after the
        // device sleeps.
        val bootTime = currentTimeMillis - elapsedRealtime
        val bootTimeText = bootTime.toString()
        StringLogHelpers.logTiming(StringLogHelpers.startTimingLine(currentTimeMillis, ' ', elapsedRealtime), ' ', bootTime, bootTimeText)
        super.setupViews(savedInstanceState)
        ScreenLogger.logScreen(getScreenName())
        initToolbar()

        bindRow(binding2.firstRow, R.drawable.fj, R.string.aw)
        bindRow(binding2.secondRow, R.drawable.fr, R.string.bb)
        bindRow(binding2.thirdRow, R.drawable.fs, R.string.bd)
        bindRow(binding2.fourthRow, R.drawable.ft, R.string.bf)

        val viewUpdater = ScreenCallback(this, 2)
        // Observing with the activity as lifecycle owner delivers updates only while it is active
        // and drops the observer on destroy.
        viewModel.state.observe(this) { viewUpdater(it) }

        BatteryUtil.listeners.add(cleanupCallback)

        // takeIf yields null when no battery intent exists, so the safe call skips the launch. The
        // work runs on the IO dispatcher and is cancelled when the ViewModel is cleared.
        viewModel.takeIf { BatteryUtil.getBatteryIntent() != null }?.viewModelScope?.launch(
            Dispatchers.IO, block = BatteryInfoRefresher(viewModel, null)
        )

        StatsTracker.getInstance().logEventWithParams(
            StringDecoder.decode("", ""), StringDecoder.decode("", ""), extraValue, typeName
        )
    }

    /**
     * getText keeps any styling spans in the label, which getString would strip.
     */
    fun bindRow(row: BatteryRowBinding, iconRes: Int, labelRes: Int) {
        row.icon.setImageResource(iconRes)
        row.label.text = getText(labelRes)
    }
}
