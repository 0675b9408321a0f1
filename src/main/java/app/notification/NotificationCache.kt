/*
 * Holds one lazily created, shared list of NotificationEntry objects. getInstance creates it under
 * a class lock. getSortedEntries sorts that same list newest first and returns it, not a copy.
 */
package app.notification

import java.util.ArrayList
import java.util.Collections

class NotificationCache {

    companion object InstanceHolder {
        private var instance: NotificationCache? = null

        @JvmStatic
        fun getInstance(): NotificationCache? {
            if (instance == null)
                synchronized(NotificationCache::class.java) {
                    if (instance == null)
                        instance = NotificationCache()
                }
            return instance
        }
    }

    val notifications: ArrayList<NotificationEntry> = ArrayList()

    @Synchronized
    fun getSortedEntries(): ArrayList<NotificationEntry> {
        Collections.sort(notifications)
        return notifications
    }


}
