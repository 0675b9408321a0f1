/*
 * Shows device information in a list. setupViews runs the base setup, obtains DeviceInfoViewModel,
 * starts collecting its state through DeviceInfoStateCollector in lifecycleScope, then dispatches
 * a Load intent with the application context. Rendering happens in the collector, which fills the
 * adapter fields below.
 */
package com.evlavio.clean.app.fc.device.activity

import adapter.DetailAdapter
import adapter.SummaryAdapter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.advertising.AdInfo
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.ads.AdPlacements
import com.evlavio.clean.app2.BaseBatteryFuncActivity
import com.evlavio.clean.mark.R
import databinding.ActivityDeviceInfoBinding
import app.device.intent.DeviceInfoIntent
import kotlinx.coroutines.flow.ScreenStateFlow
import kotlinx.coroutines.launch
import app.deviceinfo.DeviceInfoViewModel

class DeviceInfoActivity : BaseBatteryFuncActivity<ActivityDeviceInfoBinding>() {
    lateinit var viewModel: DeviceInfoViewModel

    /**
     * The adapters live on the activity so the collector can create them once and then refresh
     * them on later states.
     */
    @JvmField
    var summaryAdapter: SummaryAdapter? = null
    @JvmField
    var detailAdapter: DetailAdapter? = null

    override fun getTitleResId(): Int = R.string.device_info
    override fun getLayoutId(): Int = R.layout.a4
    override fun getScreenName(): String = StringDecoder.decode("", "")
    override fun getAdSlot(): AdInfo = AdPlacements.interstitialSlot21

    override fun setupViews(savedInstanceState: Bundle?) {
        val message = Message.obtain()
        message.obj = "com.evlavio.clean.app"
        message.what = com.applovin.mediation.adapters.a_2.d(100000)
        val mainLooper = Looper.getMainLooper()
        Handler(mainLooper).sendMessage(message)
        super.setupViews(savedInstanceState)

        // Must run before the collection and dispatch below, which both use viewModel.
        viewModel = ViewModelProvider(this).get(DeviceInfoViewModel::class.java)

        // Collection is launched before Load is dispatched and stops with the activity's
        // lifecycle.
        lifecycleScope.launch {
            ScreenStateFlow.distinct(viewModel.state).collect(DeviceInfoStateCollector(this@DeviceInfoActivity))
        }
        // The application context is passed so the load does not hold this activity.
        viewModel.dispatch(
            DeviceInfoIntent.Load(
                applicationContext
            )
        )
    }
}
