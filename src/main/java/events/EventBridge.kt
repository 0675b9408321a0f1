package events

import android.content.Context

/** Holds the listeners registered for the app's tracking events. */
class EventBridge(val context: Context) {
    val listeners = ArrayList<Any>()

    fun register(listener: Any) {
        listeners.add(listener)
    }
}
