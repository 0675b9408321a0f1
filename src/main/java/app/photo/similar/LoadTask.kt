/*
 * Rebuilds the manager's groups from every stored record, grouping records by formatted date and
 * dropping any record past its seven-day limit from both the list and the database. Each group
 * that is kept carries the remaining-days text in its path field and a record date in its size
 * field. When done, it asks the UI thread to run the manager's select-state notification.
 */
package app.photo.similar

import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.stg.db.AppDatabase
import com.evlavio.clean.app.tool.DateFormatter
import com.evlavio.clean.lib.log.Logger
import com.evlavio.clean.lib.utils.ContextHolder
import com.evlavio.clean.lib.utils.ThreadUtils
import data.model.FileEntry
import entity.RecordEntity

class LoadTask(private val mManager: PhotoSimilarManager) : Runnable {
    override fun run() {
        try {
            // Cleared first so a reload never appends to old groups. If the query returns null,
            // the method returns with groups empty and sends no notification.
            mManager.groups.clear()

            val records = AppDatabase.getInstance(ContextHolder.appContext)
                .recordDao.all
            // This is the same list the loop below prunes with iterator.remove(), so expired
            // records also vanish from mManager.records.
            mManager.records = records
            if (records == null) {
                return
            }

            mManager.totalCount = records.size
            Logger.info(
                StringDecoder.decode("", ""),
                (StringDecoder.decode("", "") + mManager.totalCount)
            )
            val map = LinkedHashMap<String, FileEntry>()
            val iterator: MutableIterator<RecordEntity> = records.iterator()
            while (iterator.hasNext()) {
                val record = iterator.next()
                // Only the formatted date varies in the key, so records whose dates format alike
                // share one group. LinkedHashMap keeps groups in the order their first record was
                // met.
                val key = DateFormatter.formatDate(record.date) + "_" + "0"
                var parentEntry = map[key]
                if (parentEntry == null) {
                    parentEntry = FileEntry()
                }

                var childList: MutableList<RecordEntity>? = parentEntry.children
                if (childList == null) {
                    childList = ArrayList<RecordEntity>()
                }

                // Records expire seven days after their date
                val countdown =
                    604800000L - (System.currentTimeMillis() - record.date)
                // Example: a record dated two days ago has an age of 172800000 ms, giving a
                // countdown of 432000000, which shows as 5. A record eight days old gives a
                // negative countdown and is deleted.
                val remaining = PhotoSimilarManager.formatRemainingDays(countdown)
                if (countdown <= 0) {
                    Logger.info(
                        StringDecoder.decode("", ""),
                        (StringDecoder.decode("", "") + record.name)
                    )
                    // An expired record's freshly created parentEntry is never put in the map, so
                    // a date whose records have all expired yields no group.
                    mManager.totalCount--
                    iterator.remove()
                    AppDatabase.getInstance(ContextHolder.appContext)
                        .recordDao.delete(record)
                } else {
                    parentEntry.path = remaining
                    childList.add(record)
                    // Overwritten for each record, so size ends up holding the date of the last
                    // record added to the group.
                    parentEntry.size = record.date.toLong()
                    parentEntry.children = childList

                    map[key] = parentEntry
                }
            }

            for (listKey in map.keys) {
                val parentEntry = map[listKey]
                mManager.groups.add(parentEntry!!)
            }

            ThreadUtils.runOnUiThread { mManager.notifySelectStateChanged() }
        } catch (e: Exception) {
            // Any exception is only logged. groups keeps whatever was added before it, and no
            // notification is sent.
            Logger.info(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
        }
    }
}
