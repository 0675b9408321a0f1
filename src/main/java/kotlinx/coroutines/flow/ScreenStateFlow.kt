package kotlinx.coroutines.flow

/** The app's outlined flow helpers. */
object ScreenStateFlow {
    /** A screen's state flow, repeats dropped, for a collector of that screen's own state type. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun distinct(flow: Flow<*>): Flow<Nothing> = flow.distinctUntilChanged() as Flow<Nothing>
}
