package worker

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.evlavio.clean.lib.utils.ContextHolder

/** Holds the scheduler that periodic work is queued on. */
class LessVolumePref {
    val scheduler = Scheduler()

    class Scheduler {
        /** Queues [request] under [name] unless work of that name is already queued. */
        fun enqueueUnique(name: String, request: PeriodicWorkRequest) {
            WorkManager.getInstance(ContextHolder.getAppContext())
                .enqueueUniquePeriodicWork(name, ExistingPeriodicWorkPolicy.KEEP, request)
        }
    }

    companion object {
        @JvmField
        var instance: LessVolumePref? = null
    }
}
