/*
 * Holds one installed app for the uninstall list. Calling loadInfo fills its size and last-use
 * figures on the IO dispatcher. Until loadInfo runs, both figures stay at -1, and the list's click
 * handling flips selected.
 */
package com.evlavio.clean.app.feature.uninstallapp

import android.app.usage.StorageStatsManager
import android.app.usage.UsageStatsManager
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Process
import android.os.storage.StorageManager
import com.evlavio.clean.lib.utils.ContextHolder
import com.evlavio.clean.lib.utils.AppLockInfo
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * An installed app shown in the uninstall list.
 */
class AppItem(
    val packageName: String,
    val label: String,
    val icon: Drawable
) {
    val sortKey: String

    /**
     * -1 means not read yet. After loadInfo with usage access, it holds the newest lastTimeUsed in
     * epoch milliseconds, or 0 when no daily record matches.
     */
    var codeSize: Long = -1
    /**
     * -1 means not read yet. loadInfo stores a byte count here, or 0 when the query throws.
     */
    var cacheSize: Long = -1

    /**
     * 是否被选中
     * false not selected
     * true selected
     */
    var selected : Boolean = false

    init {
        sortKey = AppLockInfo.normalizeName(packageName)
    }

    // Reads the size (cacheSize) and the last use (codeSize); without usage access they stay unknown (-1)
    suspend fun loadInfo(canReadUsage: Boolean) = withContext(Dispatchers.IO) {
        val context = ContextHolder.getAppContext()
        // Before Android O, the size is the file length at sourceDir, and it is read even without
        // usage access. From O on, it is appBytes, dataBytes and cacheBytes summed, and it is read
        // only with access.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            cacheSize = runCatching { File(context.packageManager.getApplicationInfo(label, 0).sourceDir).length() }.getOrDefault(0L)
        } else if (canReadUsage) {
            val statsManager = context.getSystemService(StorageStatsManager::class.java)!!
            cacheSize = runCatching {
                statsManager.queryStatsForPackage(StorageManager.UUID_DEFAULT, label, Process.myUserHandle()).let { it.appBytes + it.dataBytes + it.cacheBytes }
            }.getOrDefault(0L)
        }
        if (canReadUsage) {
            val from = Calendar.getInstance().apply { add(Calendar.YEAR, -1) }.timeInMillis
            val usage = context.getSystemService(UsageStatsManager::class.java)!!
                .queryUsageStats(UsageStatsManager.INTERVAL_DAILY, from, System.currentTimeMillis()) ?: emptyList()
            codeSize = usage.filter { it.packageName == label }.maxOfOrNull { it.lastTimeUsed } ?: 0L
        }
    }
}
