/*
 * Shows the similar-photo clean guide step from layout c9 and sends action-button clicks to a
 * ClickDispatcher built with this fragment and code 18.
 */
package com.evlavio.clean.app.main.guide

import android.os.Bundle
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.base.BaseFragment
import com.evlavio.clean.mark.R
import databinding.SimilarPhotoCleanAnimBinding
import statistics.StatsTracker
import com.applovin.mediation.nativeAds.ClickDispatcher

class SimilarPhotoCleanAnimFragment : BaseFragment<SimilarPhotoCleanAnimBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.c9
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        binding.actionButton.setOnClickListener(ClickDispatcher(this, 18))
    }

    /**
     * Logging here rather than in setupViews repeats the event each time the screen comes back to
     * the foreground.
     */
    override fun onResume() {
        super.onResume()
        StatsTracker.getInstance().logSimpleEvent(
            StringDecoder.decode("", ""),
            String.format(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        )
    }
}
