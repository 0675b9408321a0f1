package com.evlavio.clean.app

/** Feature switches of this build. */
object AdPlaceholderConfig {
    @JvmField
    var pushEnabled = true
}
