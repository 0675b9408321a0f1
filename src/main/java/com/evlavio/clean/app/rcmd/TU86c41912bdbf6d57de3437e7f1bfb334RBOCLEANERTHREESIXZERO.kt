/*
 * Shows a recommendation page picked by a string extra on the launching intent. `setupViews`
 * passes that key to `PageLoader`, fills the title, description, image and button from the
 * returned provider's resources, and makes the button call `provider.open` with the same key. A
 * null or empty key, or a key with no provider, closes the activity before any view is filled.
 * Leaving by back press or the back row records timing and reports the key to `EventTracker`.
 */
package com.evlavio.clean.app.rcmd

import android.os.Bundle
import android.os.SystemClock

import com.mbridge.msdk.video.bt.component.StringLogHelpers
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.mark.R

import app.config.EventTracker
import app.config.PageLoader
import databinding.ActivityRcmdBinding
import ui.BaseActivity

class TU86c41912bdbf6d57de3437e7f1bfb334RBOCLEANERTHREESIXZERO : BaseActivity<ActivityRcmdBinding>() {
    override fun getTitleResId() = 0

    override fun getLayoutId(): Int {
        return R.layout.ap
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        StringLogHelpers.buildExitIntent("com.evlavio.clean.app.intent", "context", "com.evlavio.clean.app", "index", 72000)

        val sourceFrom = intent.getStringExtra(StringDecoder.decode("", ""))
        // `finish()` does not end this method, so the `return` is what keeps the code below from
        // running with a bad key.
        if (sourceFrom.isNullOrEmpty()) {
            finish()
            return
        }
        val provider = PageLoader(this).createProvider(sourceFrom)
        if (provider == null) {
            finish()
            return
        }

        // This relies on `BaseActivity` having set `binding` before `setupViews`; a null binding
        // throws here.
        binding!!.apply {
            tvTitle.setText(getString(provider.getTitleRes()))
            tvDesc.setText(getString(provider.getDescRes()))
            ivImg.setImageResource(provider.getImageRes())
            tvSubmit.setText(getString(provider.getButtonTextRes()))

            tvSubmit.setOnClickListener {
                provider.open(sourceFrom)
            }
            llBack.setOnClickListener {
                // The back row goes through the override below, so it gets the same timing log and
                // tracking as the system back press.
                onBackPressed()
            }
        }
    }

    override fun onBackPressed() {
        val currentTimeMillis = System.currentTimeMillis()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // Wall-clock time minus time since boot gives the wall-clock moment of boot. For example,
        // 1,000,000 − 400,000 = 600,000 ms.
        val bootTime = currentTimeMillis - elapsedRealtime
        val bootTimeText = bootTime.toString()
        StringLogHelpers.logTiming(StringLogHelpers.startTimingLine(currentTimeMillis, ' ', elapsedRealtime), ' ', bootTime, bootTimeText)
        super.onBackPressed()
        // This runs after `super.onBackPressed()`, but the intent is still readable. The screen is
        // reported only when the extra is present.
        intent.getStringExtra(StringDecoder.decode("", ""))?.let {
            EventTracker.trackScreen(it, true)
        }
    }

    companion object
}
