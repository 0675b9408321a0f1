package com.evlavio.clean.app.ads

/** When an open ad was last closed. */
object OpenAdTracker {
    var lastOpenAdTime = 0L
}
