package com.evlavio.clean.app.feature.uninstallapp

import android.graphics.drawable.Drawable
import com.evlavio.clean.lib.utils.AppLockInfo

/**
 * An installed app shown in the uninstall list.
 */
class AppItem(
    val packageName: String,
    val label: String,
    val icon: Drawable
) {
    val sortKey: String

    var codeSize: Long = -1
    var cacheSize: Long = -1

    /**
     * 是否被选中
     * false not selected
     * true selected
     */
    var isSelected : Boolean = false

    init {
        sortKey = AppLockInfo.normalizeName(packageName)
    }
}
