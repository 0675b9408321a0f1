/*
 * Wraps FirebaseAnalytics. The constructor initializes the FirebaseApp before fetching the
 * analytics instance, and logEvent forwards the bundle under the given event name.
 */
package app.analytics

import android.app.Application
import android.os.Bundle
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import statistics.ReportConstants

class FirebaseTracker(context: Application) : ReportConstants {
    private val mFirebaseAnalytics: FirebaseAnalytics

    init {
        FirebaseApp.initializeApp(context)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
    }

    fun logEvent(bundle: Bundle, event: String) {
        mFirebaseAnalytics.logEvent(event, bundle)
    }
}
