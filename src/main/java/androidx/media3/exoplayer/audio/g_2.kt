package androidx.media3.exoplayer.audio

import com.dashi.sirius.android.api.AdCallback
import com.dashi.sirius.android.api.c_2
import com.dashi.sirius.android.core.k_2

/** The app's outlined start-up runnables; kind 18 starts the Sirius core with its config and listener. */
class g_2(private val kind: Int, private val a: Any, private val b: Any, private val c: Any) : Runnable {
    override fun run() {
        when (kind) {
            18 -> (a as k_2).a(c as c_2, b as AdCallback)
        }
    }
}
