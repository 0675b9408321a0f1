package com.evlavio.clean.app.push

import statistics.StatsTracker

object PushReporter {
    fun report(summary: String, code: String, text: String, message: String) {
        StatsTracker.getInstance().logEventWithParams(
            com.evlavio.clean.app.r_2.a("", ""), "$code$summary", text, message
        )
    }
}
