/*
 * Rating dialog that hosts a StarRatingView and a submit button whose label switches on the chosen
 * rating. Outside touches do not close it, and back-key handling comes entirely from keyListener,
 * which the host sets before the views are initialised.
 */
package com.evlavio.clean.app.dialog

import android.content.DialogInterface
import android.os.Bundle
import androidx.media3.common.v0_2
import com.applovin.mediation.nativeAds.ClickDispatcher
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.mark.R
import databinding.DialogFiveStarBinding
import statistics.StatsTracker

class FiveStarDialog : BaseDialog<DialogFiveStarBinding>() {
    var submitListener: RatingSubmitListener? = null
    var keyListener: DialogInterface.OnKeyListener? = null

    override fun initViews(savedInstanceState: Bundle?) {
        dialog!!.setCanceledOnTouchOutside(false)
        // A null keyListener here clears any key listener, so the host must assign it first to get
        // its own back-key handling.
        dialog!!.setOnKeyListener(keyListener)
        binding!!.ratingView.setListener(object : StarRatingView.StarRatingListener {
            override fun onTouchDown() {
            }

            override fun onRatingChanged(rating: Int) {
                // StarRatingView reports whole stars counted from 1, so only a full five picks the
                // second label and anything from 1 to 4 picks the first.
                if (rating < 5) binding!!.submitButton.setText(R.string.lv) else binding!!.submitButton.setText(R.string.lw)
            }
        })

        binding!!.submitButton.setOnClickListener(ClickDispatcher(this, 5))
        v0_2.B("", "", StatsTracker.getInstance(), StringDecoder.decode("", ""))
    }

    override val layoutId: Int get() = R.layout.c0

    interface RatingSubmitListener {
        fun onSubmit()
    }

    companion object {
        private val initialIndex = 0
    }
}
