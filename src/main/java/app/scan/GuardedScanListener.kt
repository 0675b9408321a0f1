/*
 * Forwards every k_2 callback to a CloudScanListener unchanged, except c, which first copies the
 * list into a presized ArrayList.
 */
package app.scan

import com.trustlook.sdk.cloudscan.k_2
import com.trustlook.sdk.data.b_2

class GuardedScanListener(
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
            val result = ArrayList<b_2>(t.size)
            for (r in t) {
                result.add(r)
            }
            // runCatching also wraps this call, so an exception thrown inside the delegate's own
            // handling leads to a second call with an empty list.
            delegate.c(result)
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
