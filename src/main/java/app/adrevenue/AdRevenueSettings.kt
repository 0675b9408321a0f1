/*
 * Keeps ad revenue and impression counters as properties delegated to PreferenceStore helpers, and
 * uses them to send two one-time reports through AdRevenueTracker.tracker. trackRevenue adds
 * revenue across calls in accumulatedRevenue and reports once the total passes revenueLimit.
 * trackImpression counts calls in impressionCount and reports once threshold is reached. The
 * revenueSent and impressionSent flags stop later calls from reporting again.
 */
package app.adrevenue

import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.lib.log.Logger.logDebug
import statistics.AdRevenueTracker
import java.util.concurrent.TimeUnit
import prefs.Cooldown
import prefs.PreferenceStore

object AdRevenueSettings :
    PreferenceStore(StringDecoder.decode("", "")) {

    val LOG_TAG: String = StringDecoder.decode("", "")

    var threshold: Int by intProperty(0)

    var lastEventCount: Int by intProperty(0)

    var enabled: Boolean by booleanProperty(true)

    var revenueLimit: Int by intProperty(0)

    var impressionCount: Int by intProperty(0)

    var impressionSent: Boolean by booleanProperty(false)

    var accumulatedRevenue: String by stringProperty(StringDecoder.decode("", ""))

    var revenueSent: Boolean by booleanProperty(false)

    var savedCount: Int by intProperty(0)

    var valueSent: Boolean by booleanProperty(false)

    // Adds up revenue within the first 24 hours and reports it once it passes revenueLimit (in cents)
    fun trackRevenue(revenue: Double, currency: String) {
        if (!revenueSent && "".isNotEmpty()) {
            if (revenueLimit == 0) {
                logDebug(LOG_TAG, StringDecoder.decode("", ""))
                return
            }
            // Revenue is only handled within 24 hours of Cooldown.lastTime(); later calls return
            // without adding anything.
            val cooldownMs = TimeUnit.HOURS.toMillis(24)
            if (System.currentTimeMillis() - Cooldown.lastTime() > cooldownMs) {
                return
            }
            val accumulated = accumulatedRevenue.toDouble() + revenue
            if (accumulated > revenueLimit / 100.0) {
                logDebug(LOG_TAG, StringDecoder.decode("", "") + accumulated)
                // This is set before reporting, so every later call skips the whole body. The
                // total is not saved on this path.
                revenueSent = true
                AdRevenueTracker.tracker.logAdImpression(
                    accumulated,
                    StringDecoder.decode("", ""),
                    mapOf(
                        StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") to (accumulated * 100).toInt().toString()
                    )
                )
            } else if (currency.contains(StringDecoder.decode("", ""))) {
                logDebug(LOG_TAG, StringDecoder.decode("", "") + accumulated)
                // Only totals for currencies matching the decoded text are saved; other currencies
                // leave the stored total unchanged.
                accumulatedRevenue = accumulated.toString()
            }
        }
    }

    // Counts impressions and reports once when the count reaches threshold
    fun trackImpression() {
        if (!impressionSent && "".isNotEmpty()) {
            if (threshold <= 0) {
                logDebug(LOG_TAG, StringDecoder.decode("", "") + threshold + StringDecoder.decode("", ""))
                return
            }
            // The pre-increment writes the new count back to the property, and the local then
            // shadows it. With threshold 3, the third call reaches 3 and reports.
            val impressionCount = ++this.impressionCount
            logDebug(LOG_TAG, StringDecoder.decode("", "") + impressionCount + StringDecoder.decode("", "") + threshold)
            if (impressionCount >= threshold) {
                impressionSent = true
                AdRevenueTracker.tracker.logEvents(
                    mapOf(
                        StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") to threshold.toString()
                    )
                )
            }
        }
    }
}
