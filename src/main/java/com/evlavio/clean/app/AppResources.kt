package com.evlavio.clean.app

import com.evlavio.clean.mark.R

/** The styleable attribute sets of the app's custom views. */
object AppResources {
    object Styleable {
        @JvmField
        val MaxHeightScrollView: IntArray = R.styleable.MaxHeightScrollView

        @JvmField
        val ScanStatusView: IntArray = R.styleable.ScanStatusView
    }
}
