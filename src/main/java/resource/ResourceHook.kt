package resource

/** Whether the app's resources are served through [ResourcesWrapper]'s hook. */
object ResourceHook {
    @JvmField
    var enabled = false
}
