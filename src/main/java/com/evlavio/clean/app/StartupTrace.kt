package com.evlavio.clean.app

import android.os.SystemClock
import logging.LogManager

/** Times the start from the splash's creation to the end of its open-ad attempt; logs it once. */
class StartupTrace {
    private val startMs = SystemClock.elapsedRealtime()
    private var ended = false

    fun end() {
        if (ended) return
        ended = true
        LogManager.info(StringDecoder.decode("", "") + (SystemClock.elapsedRealtime() - startMs))
    }
}
