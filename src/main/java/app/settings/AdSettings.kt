package app.settings

/** Holds the update prompt's settings once read from storage. */
object AdSettings {
    @JvmField
    var cached: AdSettingsData? = null
}
