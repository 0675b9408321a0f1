package format

import android.content.Context

/** Keeps the format settings the application sets up at start. */
object FormatManager {
    @JvmField
    var ready = false
    var config: HashMap<String, String> = HashMap()
    var key: String = ""

    fun defaultConfig(): HashMap<String, String> = HashMap()

    fun setup(context: Context, config: HashMap<String, String>, key: String) {
        this.config = config
        this.key = key
    }
}
