package worker

import androidx.work.Configuration
import androidx.work.WorkManager
import com.evlavio.clean.lib.utils.ContextHolder

/** Sets WorkManager up, once, before the app hands it work. */
class WorkInitializer {
    init {
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(ContextHolder.getAppContext(), Configuration.Builder().build())
        }
    }

    companion object {
        @JvmField
        var instance: WorkInitializer? = null
    }
}
