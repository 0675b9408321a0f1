package com.evlavio.clean.app

import com.evlavio.clean.lib.log.Logger

/** The app's crash handler: logs the uncaught exception, then hands it to the handler that was there before. */
object SpeedTool {
    private val previous: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    val handler = Thread.UncaughtExceptionHandler { thread, throwable ->
        Logger.log(Logger.LogLevel.ERROR, "Crash", thread.name, throwable)
        previous?.uncaughtException(thread, throwable)
    }
}
