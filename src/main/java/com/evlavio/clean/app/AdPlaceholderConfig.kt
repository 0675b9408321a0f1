package com.evlavio.clean.app

/** Feature switches of this build. */
object AdPlaceholderConfig {
    @JvmField
    var pushEnabled = true

    /** Whether the rating prompt may be shown (RatingPromptHelper). */
    @JvmField
    var enabled = true

    /** Guide tabs of the home pager, by feature key. */
    @JvmField
    var tabKeys: List<String?> = listOf(
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", "")
    )
}
