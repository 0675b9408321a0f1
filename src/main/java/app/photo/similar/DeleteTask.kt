/*
 * Removes the photos the user selected from the manager's groups, either moving each file to trash
 * or deleting it, and keeps the manager's records list, the record database and its counters in
 * step with each removal. The manager's deleting flag is set at the start and checked after every
 * child, so clearing it elsewhere stops the run early. After a full pass, emptied groups are
 * dropped and DeleteDoneNotifier is posted to the UI thread, which clears the flag and tells the
 * callbacks.
 */
package app.photo.similar

import android.database.sqlite.SQLiteCantOpenDatabaseException
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.stg.db.AppDatabase
import com.evlavio.clean.lib.log.Logger
import com.evlavio.clean.lib.utils.ContextHolder
import com.evlavio.clean.lib.utils.FileUtils
import com.evlavio.clean.lib.utils.ThreadUtils
import data.model.FileEntry

class DeleteTask(private val mManager: PhotoSimilarManager, private val mUseTrash: Boolean) : Runnable {
    override fun run() {
        try {
            // Set before any file is touched, so the cancel check below stops the run only once
            // something sets this back to false.
            mManager.deleting = true
            val groups = mManager.groups

            val groupCount = groups.size
            for (i in 0..<groupCount) {
                val listEntry: FileEntry? = groups[i]
                // Both the group and its children are dereferenced with !!, so a group whose
                // children list is null throws here.
                val childCount = listEntry!!.children!!.size

                // The iterator pass repeats childCount times. Selected children go on the first
                // pass, so later passes meet only unselected ones and re-run the cancel check.
                for (j in 0..<childCount) {
                    val iterator = listEntry.children!!.iterator()
                    while (iterator.hasNext()) {
                        val childEntry = iterator.next()
                        if (childEntry.selected) {
                            if (this.mUseTrash) {
                                FileUtils.moveToTrash(childEntry.path, childEntry.name)
                                Logger.info(
                                    StringDecoder.decode("", ""),
                                    (StringDecoder.decode("", "") + childEntry.name)
                                )
                            } else {
                                FileUtils.deleteFile(childEntry.path)
                                Logger.info(
                                    StringDecoder.decode("", ""),
                                    (StringDecoder.decode("", "") + childEntry.name)
                                )
                            }

                            // Keeps the flat records list, the database and the group in
                            // agreement. Removing through the iterator avoids changing the
                            // children list behind it. Example: totalCount 10 and selectedCount 3
                            // become 9 and 2 after one deletion.
                            mManager.records!!.remove(childEntry)
                            AppDatabase.getInstance(ContextHolder.appContext)
                                .recordDao.delete(childEntry)
                            iterator.remove()
                            mManager.totalCount--
                            mManager.selectedCount--
                            Logger.info(
                                StringDecoder.decode("", ""),
                                (StringDecoder.decode("", "") + mManager.totalCount + StringDecoder.decode("", "") + mManager.selectedCount)
                            )
                        }

                        // Deleting may be cancelled from outside while this task runs
                        if (!mManager.deleting) {
                            // Returning here skips the empty-group pruning and the done notifier,
                            // so deleting stays false and no onDeleteCompleted is sent.
                            Logger.info(
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "")
                            )
                            return
                        }
                    }
                }
            }

            // groups is a CopyOnWriteArrayList whose iterator walks a snapshot, so calling
            // groups.remove inside this loop does not disturb it. A group is dropped only when all
            // its children were deleted.
            val iterator = groups.iterator()
            while (iterator.hasNext()) {
                val group = iterator.next()
                if (group.children!!.size <= 0) {
                    groups.remove(group)
                }
            }

            // Until this runs, after a delay of 1000 on the UI thread, deleting stays true.
            ThreadUtils.runOnUiThreadDelayed(
                DeleteDoneNotifier(mManager),
                1000
            )
        } catch (e: SQLiteCantOpenDatabaseException) {
            // A database that cannot be opened is only logged: deleting stays true and no callback
            // is told.
            Logger.info(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
        }
    }

    /**
     * Always reports true to onDeleteCompleted and skips null entries in callbacks.
     */
    class DeleteDoneNotifier(private val mManager: PhotoSimilarManager) : Runnable {
        override fun run() {
            mManager.deleting = false
            val count = mManager.callbacks.size
            for (i in 0..<count) {
                val callback = mManager.callbacks[i]
                if (callback != null) {
                    callback.onDeleteCompleted(true)
                }
            }
        }
    }
}
