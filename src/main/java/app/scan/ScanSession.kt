/*
 * Builds a c_2 client from ContextHolder.appContext at construction and stores it in clientHolder,
 * with the builder's b set to i_2.INTL and its c and d set to 30_000.
 */
package app.scan

import com.trustlook.sdk.cloudscan.c_2
import com.trustlook.sdk.data.i_2
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.lib.utils.ContextHolder
import java.util.Objects

class ScanSession(val enabled: Boolean) {

    val tag: String = StringDecoder.decode(
        "",
        ""
    )

    val clientHolder = ClientHolder()

    init {
        val builder = c_2.a_2(ContextHolder.appContext)
        val region = i_2.INTL
        Objects.toString(region)
        builder.b = region
        builder.c = 30_000
        builder.d = 30_000
        clientHolder.client = c_2(builder)
    }
}
