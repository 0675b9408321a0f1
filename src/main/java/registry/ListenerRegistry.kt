package registry

/** The listeners screens register for the app's events. */
class ListenerRegistry {
    val listeners = ArrayList<Any>()

    fun register(listener: Any) {
        listeners.add(listener)
    }

    companion object {
        @JvmStatic
        val instance = ListenerRegistry()
    }
}
