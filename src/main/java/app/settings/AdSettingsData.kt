package app.settings

import com.evlavio.clean.lib.utils.ContextHolder

/** The update prompt's remote settings. */
class AdSettingsData : Cloneable {
    var enabled = false
    var ignoreInterval = false
    var intervalSeconds = 6000
    var version = 0
    var message: String? = null
    var title: String? = null

    /** A forced update: no cancel button, and the dialog stays after the store opens. */
    var hideCancel = false

    /** The package whose store page the prompt opens. */
    var marketPackage: String? = ContextHolder.getAppContext().packageName

    public override fun clone(): AdSettingsData = super.clone() as AdSettingsData
}
