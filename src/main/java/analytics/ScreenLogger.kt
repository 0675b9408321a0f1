package analytics

import timber.log.Timber

/** Logs the screen (page type or name) that a page shows, through Timber. */
object ScreenLogger {
    fun log(screen: String?) {
        Timber.d(screen)
    }

    fun logScreen(screen: String?) = log(screen)
}
