/*
 * Keeps an app-wide list of per-app permission summaries in a state flow, built from the
 * installed-app list and the package manager. refreshAll rebuilds the whole list, reusing entries
 * that are already loaded and building the rest with buildAppPermissions. buildAppPermissions
 * keeps only normal and dangerous requested permissions, grouped by base protection level. The
 * list is sorted by dangerous-permission count, highest first. refreshPackage, uninstallPackage
 * and pull suspend until the state is Loaded, then publish or return a new list.
 */
package com.evlavio.clean.app.fc.permission.manager.mvi.model

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import android.util.SparseArray
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.lib.utils.AppLockInfo
import com.evlavio.clean.lib.utils.ContextHolder
import com.evlavio.clean.lib.utils.InstalledAppManager
import com.evlavio.clean.mark.R
import items.ChildItem
import items.GroupItem
import items.HeaderItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import logging.LogManager

object AppPermissionCache {

    private val LOG_TAG = StringDecoder.decode("", "")

    /**
     * Starts as Empty and is Loading only while refreshAll runs; the suspending readers below wait
     * for a Loaded value.
     */
    val state = MutableStateFlow<PermissionState>(PermissionState.Empty())

    fun refreshAll() {
        // A call made while a rebuild is still in progress returns at once and leaves the state
        // alone.
        if (state.value is PermissionState.Loading) return

        val current = state.value
        state.value = PermissionState.Loading()

        // If the previous state was not Loaded, nothing is cached and every app is built from
        // scratch.
        val cached = (current as? PermissionState.Loaded)?.items.orEmpty()

        // Installed packages are only queried when an app is missing from the cache.
        val pm by lazy { ContextHolder.appContext.packageManager }
        val packages by lazy { pm.getInstalledPackages(PackageManager.GET_PERMISSIONS) }

        val result = InstalledAppManager.getInstance().apps.mapNotNull { app ->

            val cachedItem = cached.firstOrNull { it.packageName == app.packageName }
            // Cached entries are reused unchanged, so permission changes for those apps only show
            // up through refreshPackage.
            if (cachedItem != null) return@mapNotNull cachedItem

            // An app with no matching installed package is left out of the result.
            val packageInfo = packages.firstOrNull { it.packageName == app.packageName }
                ?: return@mapNotNull null

            buildAppPermissions(pm, packageInfo, app)
        }
            .toMutableList()
            .apply { sortWith(compareByDescending<HeaderItem> { it.dangerousNeedCount }) }

        state.value = PermissionState.Loaded(result)
    }

    private fun buildAppPermissions(
        pm: PackageManager,
        packageInfo: PackageInfo,
        app: AppLockInfo
    ): HeaderItem {
        // A null array counts as empty, which yields a header with no groups and a dangerous count
        // of 0.
        val permissions = packageInfo.requestedPermissions.orEmpty()

        // After filtering, only the normal (0) and dangerous (1) base levels remain, hence
        // capacity 2.
        val grouped = SparseArray<GroupItem>(2)

        val children = permissions.mapNotNull { name ->
            val info = runCatching {
                // A name the system does not know makes this call throw; that permission is
                // skipped.
                pm.getPermissionInfo(name, PackageManager.GET_META_DATA)
            }.getOrNull() ?: return@mapNotNull null

            // For example, a signature permission has base level 2, which is above 1, so it is
            // dropped.
            if ((info.protectionLevel and PermissionInfo.PROTECTION_MASK_BASE) > PermissionInfo.PROTECTION_DANGEROUS) return@mapNotNull null

            ChildItem(
                label = info.loadLabel(pm) ?: info.name,
                permission = name,
                protectionLevel = info.protectionLevel,
                description = info.loadDescription(pm) ?: "",
                isGranted = pm.checkPermission(name, packageInfo.packageName) ==
                    PackageManager.PERMISSION_GRANTED
            )
        }

        // Grouping masks off the extra flags, so a dangerous permission with added flags still
        // lands in the dangerous group.
        children.groupBy { it.protectionLevel and PermissionInfo.PROTECTION_MASK_BASE }.forEach { (level, items) ->

            val isDangerous = level == PermissionInfo.PROTECTION_DANGEROUS

            val title = ContextHolder.appContext.getString(
                if (isDangerous) R.string.io else R.string.`in`
            )

            grouped.put(
                level,
                GroupItem(
                    title = title,
                    items = items.toMutableList(),
                    isDangerousGroup = isDangerous
                )
            )
        }

        // For example, 3 dangerous and 5 normal permissions give a count of 3.
        val dangerousCount = grouped.get(PermissionInfo.PROTECTION_DANGEROUS)?.items?.size ?: 0

        return HeaderItem(
            packageName = packageInfo.packageName,
            appName = app.appName,
            appIcon = app.icon,
            permissionDetail = grouped,
            dangerousNeedCount = dangerousCount
        )
    }

    suspend fun refreshPackage(pkg: String): HeaderItem? {
        LogManager.v(LOG_TAG + StringDecoder.decode("", "") + pkg)
        // Suspends until some call publishes Loaded; the rebuilt item is merged into this
        // snapshot.
        val result = state.first { it is PermissionState.Loaded }

        // Returns null without touching the state when either source lacks the package.
        val app = InstalledAppManager.getInstance().apps.firstOrNull { it.packageName == pkg } ?: return null

        val pm = ContextHolder.appContext.packageManager
        val list = pm.getInstalledPackages(PackageManager.GET_PERMISSIONS)
        val packageInfo = list.firstOrNull { it.packageName == pkg } ?: return null

        val fresh = buildAppPermissions(pm, packageInfo, app)

        val current = (result as PermissionState.Loaded).items.toMutableList()
        val index = current.indexOfFirst { it.packageName == pkg }

        // An existing entry keeps its position even if its count changed. Only a newly added entry
        // triggers a re-sort.
        if (index >= 0) {
            current[index] = fresh
        } else {
            current.add(fresh)
            current.sortWith(compareByDescending<HeaderItem> { it.dangerousNeedCount })
        }

        state.value = PermissionState.Loaded(current)
        LogManager.v(LOG_TAG + StringDecoder.decode("", "") + pkg + StringDecoder.decode("", "") + current.size)
        return fresh
    }

    suspend fun uninstallPackage(pkg: String): List<HeaderItem> {
        // Suspends until the state is Loaded, then publishes a copy without the package.
        val current = state.firstOrNull { it is PermissionState.Loaded } as? PermissionState.Loaded ?: return emptyList()
        // An unknown package leaves the contents unchanged, but the list is still republished.
        val removed = current.items.filterNot { it.packageName == pkg }
        state.value = PermissionState.Loaded(removed)
        LogManager.v(LOG_TAG + StringDecoder.decode("", "") + pkg + StringDecoder.decode("", "") + removed.size)
        return removed
    }

    suspend fun pull(refresh: Boolean): List<HeaderItem> {
        // refreshAll runs on the calling thread. If it returns early because a rebuild is under
        // way, the wait below covers it.
        if (refresh) refreshAll()
        val loaded = state.first { it is PermissionState.Loaded } as PermissionState.Loaded
        return loaded.items
    }
}
