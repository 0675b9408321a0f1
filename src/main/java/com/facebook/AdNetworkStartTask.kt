package com.facebook

/** AdManager's start-up tasks for its ad networks, each allowed [timeout] ms; the network SDKs they start are not in this build. */
class AdNetworkStartTask(private val timeout: Long, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1, 2, 3 -> Unit
        }
    }
}
