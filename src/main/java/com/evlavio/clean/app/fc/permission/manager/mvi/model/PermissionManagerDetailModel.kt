/*
 * Builds the detail data for one package from AppPermissionCache: the matching cached header plus
 * its permission groups. Each group is collapsed, its first and last children get fixed position
 * values, and the group stored under key 1 is moved to the front. The refresh variant reloads that
 * package in the cache first, then builds the same result.
 */
package com.evlavio.clean.app.fc.permission.manager.mvi.model

import items.ChildItem
import items.HeaderItem
import items.ListItem

class PermissionManagerDetailModel {

    suspend fun getAppPermissionInfoByPosition(packageName: String): Pair<HeaderItem, List<ListItem>>? {
        val appPermissionList = AppPermissionCache.pull(false)
        // Returns null when no cached entry has this package name.
        val headerItem = appPermissionList.find { it.packageName == packageName } ?: return null
        val partList = mutableListOf<ListItem>()
        headerItem.permissionDetail.also {
            // Groups are visited in the collection's own index order. For example, keys visited as
            // 2, 1, 3 give [g2], then [g1, g2], then [g1, g2, g3].
            for (index in 0 until it.size()) {
                val position = it.keyAt(index)
                val group = it.valueAt(index)
                (group.children.first() as ChildItem).position = 1
                (group.children.last() as ChildItem).position = 3
                // Each build resets expansion, so the list always starts collapsed.
                group.expanded = false
                // the group stored under key 1 is listed first
                if (1 == position) {
                    partList.add(0, group)
                } else {
                    partList.add(group)
                }
            }
        }
        return headerItem to partList
    }

    suspend fun getAppPermissionInfoByPositionRefresh(packageName: String): Pair<HeaderItem, List<ListItem>>? {
        AppPermissionCache.refreshPackage(packageName)
        return getAppPermissionInfoByPosition(packageName)
    }
}
