package kotlinx.coroutines.flow

/** The app's outlined flow helper: a read-only view of a shared flow. */
object q5_2 {
    @JvmStatic
    fun <T> a(flow: MutableSharedFlow<T>): SharedFlow<T> = flow.asSharedFlow()
}
