/*
 * Turns the k_2 callbacks of a cloud scan into ScanListener calls, logging each step under the tag
 * of its ScanSession. e triggers onScanStart and d reports progress as a percentage. c keeps
 * results whose e is above 5, maps them into ScannedApp objects and passes the list to an
 * ItemsDelivery run through ThreadUtils.execute. b reports an empty list when an error occurs.
 */
package app.scan

import app.scan.callbacks.ScanListener
import com.trustlook.sdk.cloudscan.k_2
import com.trustlook.sdk.data.b_2
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.fc.model.data.fc11.ScannedApp
import com.evlavio.clean.lib.log.Logger
import com.evlavio.clean.lib.utils.ThreadUtils
import java.util.Locale

class CloudScanListener constructor(
    val config: ScanSession,
    val callback: ScanListener,
) : k_2() {


    override fun a() {
        Logger.logDebug(
            config.tag,
            StringDecoder.decode(
                "",
                ""
            )
        )
    }

    /**
     * An error still ends the scan for the listener: an empty list goes straight to onItemsFound
     * on the calling thread rather than through ItemsDelivery.
     */
    override fun b(error: Int, message: String?) {
        Logger.logDebug(
            config.tag,
            StringDecoder.decode(
                "",
                ""
            ), error, message
        )
        callback.onItemsFound(emptyList())
    }

    override fun c(t: List<b_2>) {
        val totalSize = t.size
        // Only entries whose e is strictly above 5 are kept, so an e of 6 passes and an e of 5 is
        // dropped.
        val infected = t.filter {
            it.e > 5
        }
        Logger.logDebug(
            config.tag,
            String.format(
                Locale.CHINA,
                StringDecoder.decode(
                    "",
                    ""
                ), totalSize, infected.size
            )
        )
        // Log the details of the first flagged result only
        val first = infected.firstOrNull()
        if (first != null) {
            val virusName = first.g?.getOrNull(1)
                ?: StringDecoder.decode(
                    "",
                    ""
                )
            val metaText = first.f?.joinToString(
                StringDecoder.decode(
                    "",
                    ""
                )
            ) ?: StringDecoder.decode(
                "",
                ""
            )
            Logger.logDebug(
                config.tag,
                StringDecoder.decode(
                    "",
                    ""
                ), first.k, StringDecoder.decode(
                    "",
                    ""
                ), first.c, StringDecoder.decode(
                    "",
                    ""
                ), first.b, StringDecoder.decode(
                    "",
                    ""
                ), first.h, StringDecoder.decode(
                    "",
                    ""
                ), virusName, StringDecoder.decode(
                    "",
                    ""
                ), metaText
            )
        }

        val scanResult = ArrayList<ScannedApp>()
        infected.forEach {
            // If building one ScannedApp throws, only that entry is dropped and the rest are still
            // delivered.
            val v = try {
                ScannedApp(
                    it.k,
                    it.c,
                    it.b,
                    it.e,

                    it.h.replace(
                        StringDecoder.decode(
                            "",
                            ""
                        ), ""
                    ),

                    it.f?.let { meta ->
                        if (meta.size > 1) {
                            // With two or more f entries only the second is used. A one-entry list
                            // joins to that single entry, and an empty list joins to an empty
                            // string.
                            meta[1]
                        } else {
                            meta.joinToString(
                                separator = StringDecoder.decode(
                                    "",
                                    ""
                                )
                            )
                        }
                    } ?: "",

                    it.g?.getOrNull(1) ?: "",
                )
            } catch (e: Throwable) {
                null
            }
            if (v != null) {
                scanResult.add(v)
            }
        }

        // Results are passed through ThreadUtils.execute here, unlike the error path in b, which
        // calls the listener directly.
        val delivery = ItemsDelivery(
            items = scanResult,
            callback = callback
        )
        ThreadUtils.execute(delivery)
    }

    override fun d(pro: Int, total: Int, result: b_2) {
        Logger.logDebug(
            config.tag,
            StringDecoder.decode(
                "",
                ""
            ), pro, total,
            result.c
        )
        // Progress is a whole percentage, so pro 3 of total 12 gives 3f / 12 * 100 = 25. A total
        // of 0 makes the float division yield NaN or Infinity, which toInt turns into 0 or
        // Int.MAX_VALUE.
        callback.onScanProgress((pro.toFloat() / total * 100).toInt(), total)
    }

    override fun e() {
        Logger.logDebug(
            config.tag,
            StringDecoder.decode(
                "",
                ""
            )
        )
        callback.onScanStart()
    }
}
