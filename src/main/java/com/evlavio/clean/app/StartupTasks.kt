package com.evlavio.clean.app

/** Work the splash screen runs first on every start; the first commit holds none of it. */
object StartupTasks {
    fun run() {
    }
}
