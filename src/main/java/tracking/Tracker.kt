package tracking

import events.EventBridge

/** The tracking channel and the bridge its listeners are registered on. */
object Tracker {
    @JvmField
    var channel: String = ""

    lateinit var sink: EventBridge
}
