/*
 * Implements ReportApi by turning each report into an Adjust SDK call. init configures and starts
 * the SDK, then registers AdjustLifecycleCallbacks. The revenue methods build an AdjustAdRevenue
 * with a decoded source name and whichever fields they receive. logEvents and logAdImpression
 * build an AdjustEvent and copy each map entry into it as a partner parameter.
 */
package app.analytics

import android.app.Application
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import callback.ValueCallback
import com.evlavio.clean.app.StringDecoder
import statistics.ReportApi

object AdjustTracker : ReportApi {

    override fun init(application: Application, adjustToken: String, attributionChangedListener: ValueCallback) {
        // The environment string is decoded on each init call and passed to AdjustConfig along
        // with the caller's token.
        val environment = StringDecoder.decode("", "")
        val config = AdjustConfig(application, adjustToken, environment)
        // Forwards attribution updates to the caller's callback
        config.setOnAttributionChangedListener { attribution ->
            attributionChangedListener.invoke(attribution.network)
        }
        Adjust.initSdk(config)
        application.registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())
    }

    override fun logPurchase(purchase: String, revenue: Double, currency: String, network: String, placement: String) {
        val adjustAdRevenue = AdjustAdRevenue(StringDecoder.decode("", ""))
        adjustAdRevenue.setRevenue(revenue, currency)
        adjustAdRevenue.setAdRevenueNetwork(network)
        // The purchase argument is passed as the ad unit.
        adjustAdRevenue.setAdRevenueUnit(purchase)
        adjustAdRevenue.setAdRevenuePlacement(placement)
        Adjust.trackAdRevenue(adjustAdRevenue)
    }

    override fun logAdRevenue(value: Double, currency: String) {
        val adjustAdRevenue = AdjustAdRevenue(StringDecoder.decode("", ""))
        adjustAdRevenue.setRevenue(value, currency)
        Adjust.trackAdRevenue(adjustAdRevenue)
    }

    override fun logEvents(params: Map<*, *>) {
        val event = AdjustEvent("")
        for (entry in params.entries) {
            // Keys and values are cast to String, so any other type in the map throws
            // ClassCastException.
            event.addPartnerParameter(entry.key as String, entry.value as String)
        }
        Adjust.trackEvent(event)
    }

    override fun logRevenue(adUnit: String, revenue: Double, currency: String) {
        val adjustAdRevenue = AdjustAdRevenue(StringDecoder.decode("", ""))
        adjustAdRevenue.setRevenue(revenue, currency)
        adjustAdRevenue.setAdRevenueUnit(adUnit)
        Adjust.trackAdRevenue(adjustAdRevenue)
    }

    override fun logAdImpression(impressionRevenue: Double, currency: String, params: Map<*, *>) {
        val event = AdjustEvent("")
        // Unlike logEvents, this event carries the impression revenue as well as the parameters.
        event.setRevenue(impressionRevenue, currency)
        for (entry in params.entries) {
            event.addPartnerParameter(entry.key as String, entry.value as String)
        }
        Adjust.trackEvent(event)
    }
}
