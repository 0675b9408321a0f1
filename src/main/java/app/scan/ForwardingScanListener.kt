/*
 * Passes each k_2 callback unchanged to a CloudScanListener, except c. For c it hands over a copy
 * of the list, and it falls back to an empty list on failure.
 */
package app.scan

import com.trustlook.sdk.cloudscan.k_2
import com.trustlook.sdk.data.b_2

class ForwardingScanListener constructor(
    listener: CloudScanListener,
) : k_2() {

    val delegate: k_2 = listener

    override fun a() {
        delegate.a()
    }

    override fun b(error: Int, message: String?) {
        delegate.b(error, message)
    }

    override fun c(t: MutableList<b_2>) {
        // Forward a copy; on any failure forward an empty result instead
        runCatching {
            delegate.c(t.map { it })
        }.onFailure {
            delegate.c(emptyList())
        }
    }

    override fun d(pro: Int, total: Int, result: b_2) {
        delegate.d(pro, total, result)
    }

    override fun e() {
        delegate.e()
    }

}
