package com.evlavio.clean.app.push

/** What set a push off: system events (show, dismiss, click), an ad click, or a push style. */
enum class PushAction {
    SHOW, DISMISS, AD_CLICK, CLICK, BANNER, CARD, POPUP;

    /** Passed on with the push as its source. */
    val source: String get() = name.lowercase()

    /** The style key a push's variant is compared with. */
    val key: String get() = name.lowercase()
}
