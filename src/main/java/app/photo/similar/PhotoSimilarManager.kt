/*
 * Holds the shared state that LoadTask fills and DeleteTask consumes: the record groups, the flat
 * records list, the counters and the deleting flag, plus the UI callbacks told of changes. A
 * lazily created singleton is reached through getInstance. recalculateSelection rebuilds the
 * selected count and total size from the groups. The companion builds the cache directory path and
 * the remaining-days text.
 */
package app.photo.similar

import android.os.Environment
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.lib.log.Logger
import com.evlavio.clean.lib.utils.ContextHolder
import com.evlavio.clean.mark.R
import data.model.FileEntry
import entity.RecordEntity
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

class PhotoSimilarManager {
    var totalCount: Int = 0
    var selectedCount: Int = 0
    var selectedSize: Long = 0
    var records: MutableList<RecordEntity>? = null
    /**
     * Set by DeleteTask at its start and cleared by DeleteDoneNotifier. Setting it false during a
     * run makes DeleteTask stop after the current child.
     */
    var deleting: Boolean = false
    /**
     * Copy-on-write lists let readers iterate while a task adds or removes entries, since each
     * iterator works on a snapshot.
     */
    val groups = CopyOnWriteArrayList<FileEntry>()
    val callbacks = CopyOnWriteArrayList<IPhotoSimilar.UiCallback>()

    fun recalculateSelection() {
        // Counts restart from zero on every call, so the result reflects only the current
        // selection. Example: two selected children of sizes 100 and 250 leave selectedCount 2 and
        // selectedSize 350.
        selectedCount = 0
        selectedSize = 0
        val count = groups.size
        for (i in 0..<count) {
            val listEntry = groups[i]
            var subCount = listEntry.children!!.size
            for (j in 0..<subCount) {
                val childEntry = listEntry.children!![j]
                if (childEntry.selected) {
                    selectedCount++
                    selectedSize += (childEntry.size.toLong())
                    Logger.info(
                        SIZE,
                        (StringDecoder.decode("", "") + selectedSize + StringDecoder.decode("", "") + selectedCount)
                    )
                }
            }
        }
    }

    fun notifySelectStateChanged() {
        val count = callbacks.size
        for (i in 0..<count) {
            val callback = callbacks[i]
            if (callback != null) {
                callback.onSelectStateChanged()
            }
        }
    }

    companion object {
        @JvmField
        var instance: PhotoSimilarManager? = null

        /**
         * Being a getter, the path is rebuilt on each access, which also lets it read rootDirName
         * and the other names declared below it after they are initialized.
         */
        val storagePath: String
            get() = Environment.getExternalStorageDirectory()
                .absolutePath + File.separator + rootDirName + File.separator + subDirName + File.separator + cacheDirName

        val rootDirName: String = StringDecoder.decode("", "")
        val extraDirName: String = StringDecoder.decode("", "")
        val subDirName: String = StringDecoder.decode("", "")
        val cacheDirName: String = StringDecoder.decode("", "")
        val SIZE: String = StringDecoder.decode("", "")

        fun getInstance(): PhotoSimilarManager {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating a manager.
            if (instance == null) {
                synchronized(PhotoSimilarManager::class.java) {
                    if (instance == null) {
                        val manager = PhotoSimilarManager()
                        instance = manager
                    }
                }
            }

            return instance!!
        }

        fun formatRemainingDays(time: Long): String {
            // Whole days come from truncating integer division, so 5 days 23 hours gives 5.
            // Anything under one day, including a negative countdown, gives the fallback string
            // instead.
            var day = time / 1000 / 60 / 60 / 24
            var text = if (day <= 0) StringDecoder.decode("", "") else day.toString()
            return ContextHolder.appContext.getString(R.string.kt, text)
        }
    }
}
