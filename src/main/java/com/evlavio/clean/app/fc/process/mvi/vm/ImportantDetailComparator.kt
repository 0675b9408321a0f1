/*
 * Sorts apps by name ignoring case, using the package name when a name is null.
 */
package com.evlavio.clean.app.fc.process.mvi.vm

import model.AppProcessItem

/** Orders the running apps by name. */
class ImportantDetailComparator : Comparator<AppProcessItem> {
    override fun compare(a: AppProcessItem, b: AppProcessItem): Int =
        (a.name ?: a.packageName).compareTo(b.name ?: b.packageName, ignoreCase = true)
}
