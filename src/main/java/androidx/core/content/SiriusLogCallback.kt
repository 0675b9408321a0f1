package androidx.core.content

import com.evlavio.clean.lib.log.Logger

/** The app's outlined callbacks; kind 13 is the one handed to the Sirius SDK's builder. */
class SiriusLogCallback(private val kind: Int) : Runnable {
    override fun run() {
        Logger.logDebug("Sirius", "callback", kind)
    }
}
