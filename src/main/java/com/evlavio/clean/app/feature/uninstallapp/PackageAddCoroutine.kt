/*
 * Adds one newly installed package to the uninstall list held by UninstallViewModel. The package
 * is looked up in InstalledAppManager and wrapped as an AppItem. Its storage size and last-use
 * time are read in parallel on the IO dispatcher and written into the item's cacheSize and
 * codeSize. After both reads finish, it waits until the view model's state is sized, puts the item
 * in front of the loaded list and publishes the result.
 */
package com.evlavio.clean.app.feature.uninstallapp

import android.app.usage.StorageStatsManager
import android.app.usage.UsageStatsManager
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import android.os.storage.StorageManager
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.lib.utils.ContextHolder
import com.evlavio.clean.lib.utils.InstalledAppManager
import java.io.File
import java.util.Calendar
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import logging.LogManager

/**
 * Adds a newly installed package to the loaded app list after reading its size
 * and, when usage access is granted, its last use time.
 */
internal suspend fun addInstalledPackage(viewModel: UninstallViewModel, packageName: String) {
    val appLockInfo = InstalledAppManager.getInstance().findByPackage(packageName)
    // findByPackage yields at most one entry, so the list holds zero or one item; an unknown
    // package leaves it empty, which is logged before returning.
    val list = if (appLockInfo != null) listOf(appLockInfo) else emptyList()
    val mapped = list.map { AppItem(it.appName, it.packageName, icon = it.icon) }
    if (mapped.isEmpty()) {
        LogManager.error("${StringDecoder.decode("", "")}${StringDecoder.decode("", "")}$packageName${StringDecoder.decode("", "")}")
        return
    }
    // This check controls both branches below: on Android O and later the size is read only when
    // it passes, and without it the last-use query is skipped and codeSize keeps its default.
    val canReadUsage = AppOpsPermissionChecker.checkAppOpPermission()
    coroutineScope {
        val readSize = async(Dispatchers.IO) {
            // Before Android O only the APK file size is available
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                val pm = ContextHolder.getAppContext().packageManager
                // If the query fails, it is treated as no installed apps, so every item gets size
                // 0.
                val installed = runCatching { pm.getInstalledApplications(PackageManager.GET_META_DATA) }.getOrNull() ?: emptyList()
                mapped.forEach { item ->
                    val found = installed.firstOrNull { it.packageName == item.label }
                    // Items are matched by label, which holds the package name here; an APK file
                    // that can't be read counts as 0.
                    item.cacheSize = if (found != null) runCatching { File(found.sourceDir).length() }.getOrDefault(0L) else 0L
                }
            } else if (canReadUsage) {
                val statsManager = ContextHolder.getAppContext().getSystemService(StringDecoder.decode("", "")) as StorageStatsManager
                val sm = ContextHolder.getAppContext().getSystemService(StringDecoder.decode("", "")) as StorageManager
                val volumes = sm.storageVolumes
                mapped.forEach { item ->
                    // Sum the package's usage over every storage volume
                    var total = 0L
                    volumes.forEach { vol ->
                        total += runCatching {
                            val pkg = item.label
                            val userHandle = Process.myUserHandle()
                            val hasExternalCache = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                            val uuidStr = vol.uuid
                            // A volume with no UUID is addressed with UUID_DEFAULT; any volume
                            // whose query throws adds 0 to the total.
                            val uuid = if (uuidStr == null) StorageManager.UUID_DEFAULT else UUID.fromString(uuidStr)
                            val stats = statsManager.queryStatsForPackage(uuid, pkg, userHandle)
                            var sum = stats.appBytes + stats.cacheBytes + stats.dataBytes
                            // External cache bytes are counted only on Android S and later.
                            if (hasExternalCache) sum += stats.externalCacheBytes
                            sum
                        }.getOrDefault(0L)
                    }
                    item.cacheSize = total
                }
            }
        }
        if (canReadUsage) {
            val readTime = async(Dispatchers.IO) {
                val usm = ContextHolder.getAppContext().getSystemService(StringDecoder.decode("", "")) as UsageStatsManager
                val end = System.currentTimeMillis()
                val cal = Calendar.getInstance()
                // Daily buckets from one year ago up to now are queried, and the first bucket for
                // the package supplies lastTimeUsed, or 0 if none matches.
                cal.add(Calendar.YEAR, -1)
                val stats = usm.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, cal.timeInMillis, end) ?: emptyList()
                mapped.forEach { item ->
                    item.codeSize = stats.firstOrNull { it.packageName == item.label }?.lastTimeUsed ?: 0L
                }
            }
            // Both deferred reads are awaited inside coroutineScope, so the item fields are fully
            // written before merging; a failure in either read cancels the other and is rethrown.
            readTime.await()
        }
        readSize.await()
    }
    // Wait for a loaded list and put the new app in front of it
    val currentState = viewModel.uiState.first { it.isSized() }
    // If the sized state is not Loaded, an empty list is published, and the new item is left out
    // too.
    val merged = if (currentState is UninstallState.Loaded) {
        mapped + currentState.apps.toMutableList()
    } else emptyList()
    viewModel.publishList(merged)
}
