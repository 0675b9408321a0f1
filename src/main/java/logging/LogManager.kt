/*
 * Routes log calls to Timber through companion members that can be called like statics. Several
 * names lead to the same Timber level, and the accessor properties return the companion itself, so
 * calls can be chained from any of them.
 */
package logging

import timber.log.Timber

/** The app's logging facade: tag, then write a line through Timber. */
class LogManager {
    companion object {
        /**
         * Each of these four returns the companion object, so LogManager.sink.d(x) does the same
         * as LogManager.d(x).
         */
        val sink get() = this
        val instance get() = this
        val channel get() = this
        val LogSink get() = this

        /**
         * Sets Timber's one-shot tag and returns the companion for chaining. Timber applies that
         * tag only to the next log call on the same thread.
         */
        fun tag(tag: String) = apply { Timber.tag(tag) }

        fun setTag(tag: String) {
            Timber.tag(tag)
        }

        fun v(message: String?) = Timber.v(message)

        fun d(message: String?) = Timber.d(message)

        fun log(message: String?) = Timber.d(message)

        fun debug(message: String?) = Timber.d(message)

        fun say(message: String?) = Timber.d(message)

        /**
         * Appends the boolean to the text, so sayResult("done ", true) logs "done true", and a
         * null message becomes "null".
         */
        fun sayResult(message: String?, result: Boolean) = Timber.d(message + result)

        fun i(message: String?) = Timber.i(message)

        fun info(message: String?) = Timber.i(message)

        fun w(message: String?) = Timber.w(message)

        fun warn(message: String?) = Timber.w(message)

        fun e(message: String?) = Timber.e(message)

        fun e(t: Throwable?, message: String?) = Timber.e(t, message)

        fun error(message: String?) = Timber.e(message)

        fun error(t: Throwable?) = Timber.e(t)
    }
}
