/*
 * Handles show and dismiss broadcasts for a push: each reads an id extra and logs it, and a shown
 * push with a non-empty id is also reported through PushReporter. Afterwards any non-empty id from
 * either action goes to PushManager.cancelPush, while other actions return without cancelling.
 */
package com.evlavio.clean.app.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import logging.LogManager

class PushReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            // also returns the extra unchanged, so the when yields this id for the cancel step at
            // the end.
            ACTION_SHOW -> intent.getStringExtra(com.evlavio.clean.app.PushStringDecoder.decode("", "")).also { guid ->
                LogManager.instance.apply {
                    setTag(LOG_TAG)
                    info("${com.evlavio.clean.app.PushStringDecoder.decode("", "")}$guid${com.evlavio.clean.app.PushStringDecoder.decode("", "")}")
                }
                // The log line above runs even when the id is missing, but reporting is skipped
                // then.
                if (!guid.isNullOrEmpty()) {
                    val text = intent.getStringExtra(com.evlavio.clean.app.PushStringDecoder.decode("", ""))
                        ?: com.evlavio.clean.app.PushStringDecoder.decode("", "")
                    val summary = com.evlavio.clean.app.PushStringDecoder.decode("", "")
                    // Missing text falls back to a decoded default, and a missing message to an
                    // empty string.
                    val message = intent.getStringExtra(com.evlavio.clean.app.PushStringDecoder.decode("", "")) ?: ""
                    PushReporter.report(summary = summary, code = guid, text = text, message = message)
                }
            }
            ACTION_DISMISS -> intent.getStringExtra(com.evlavio.clean.app.PushStringDecoder.decode("", "")).also {
                LogManager.instance.apply {
                    setTag(LOG_TAG)
                    info("${com.evlavio.clean.app.PushStringDecoder.decode("", "")}$it${com.evlavio.clean.app.PushStringDecoder.decode("", "")}")
                }
            }
            else -> return
        }.takeUnless { it.isNullOrEmpty() }?.also(PushManager::cancelPush)
    }

    companion object {
        @JvmField
        val LOG_TAG = com.evlavio.clean.app.PushStringDecoder.decode("", "")
        @JvmField
        val ACTION_SHOW = com.evlavio.clean.app.PushStringDecoder.decode("", "")
        @JvmField
        val ACTION_DISMISS = com.evlavio.clean.app.PushStringDecoder.decode("", "")
    }
}
