/*
 * Defers a push action after an ad click. Each click logs its source and starts a coroutine that
 * waits one minute, then hands PushAction.AD_CLICK to the listener.
 */
package com.evlavio.clean.app.push

import com.evlavio.clean.app.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.LogManager

object AdClickPush {
    internal lateinit var listener: ThrottledPushReceiver.ActionHandler
    /**
     * SupervisorJob keeps one failing delayed task from cancelling the other pending ones.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    fun onAdClick(adSource: String) {
        LogManager.tag(StringDecoder.decode("", ""))
        LogManager.log(adSource + StringDecoder.decode("", ""))
        scope.launch {
            delay(60000)
            // Checked only after the delay, so a listener assigned during the wait still gets the
            // action; with none set, the click is dropped.
            if (::listener.isInitialized) {
                LogManager.tag(StringDecoder.decode("", ""))
                LogManager.log(adSource + StringDecoder.decode("", ""))
                listener.onAction(PushAction.AD_CLICK)
            }
        }
    }

}
