package androidx.media3.exoplayer.audio

import com.dashi.sirius.android.api.AdCallback
import com.dashi.sirius.android.api.c_2
import com.dashi.sirius.android.core.k_2

/** The app's outlined start-up runnables; kind 18 starts the Sirius core with its config and listener. */
class SiriusStartRunnable(private val kind: Int, private val core: Any, private val listener: Any, private val config: Any) : Runnable {
    override fun run() {
        when (kind) {
            18 -> (core as k_2).a(config as c_2, listener as AdCallback)
        }
    }
}
