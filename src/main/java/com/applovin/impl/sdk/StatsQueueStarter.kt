package com.applovin.impl.sdk

import statistics.ReportQueue

/** The app's outlined runnables; kind 17 runs at start-up and sends the statistics queued so far. */
class StatsQueueStarter(private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            17 -> ReportQueue.getInstance().startWorker()
        }
    }
}
