/*
 * Shows the virus scan guide step from layout c_ and sends action-button clicks to a
 * ClickDispatcher built with this fragment and code 19.
 */
package com.evlavio.clean.app.main.guide

import android.os.Bundle
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.base.BaseFragment
import com.evlavio.clean.mark.R
import databinding.VirusScanAnimBinding
import statistics.StatsTracker
import com.applovin.mediation.nativeAds.ClickDispatcher

class VirusScanAnimFragment : BaseFragment<VirusScanAnimBinding>() {

    override fun getLayoutId() = R.layout.c_


    override fun setupViews(savedInstanceState: Bundle?) {
        binding.actionButton.setOnClickListener(ClickDispatcher(this, 19))
    }

    /**
     * Runs on every resume, so returning to this screen logs the event again.
     */
    override fun onResume() {
        super.onResume()
        StatsTracker.getInstance().logSimpleEvent(
            StringDecoder.decode("", ""),
            String.format(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        )
    }
}
