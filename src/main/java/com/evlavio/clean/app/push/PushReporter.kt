/*
 * Logs one stats event per call, passing code and summary joined into a single parameter.
 */
package com.evlavio.clean.app.push

import statistics.StatsTracker

object PushReporter {
    fun report(summary: String, code: String, text: String, message: String) {
        StatsTracker.getInstance().logEventWithParams(
            com.evlavio.clean.app.PushStringDecoder.decode("", ""), "$code$summary", text, message
        )
    }
}
