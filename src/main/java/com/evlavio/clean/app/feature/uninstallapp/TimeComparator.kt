/*
 * Orders AppItems by ascending codeSize, the last-used time, so the least recently used come
 * first.
 */
package com.evlavio.clean.app.feature.uninstallapp

class TimeComparator : Comparator<AppItem> {
    override fun compare(a: AppItem, b: AppItem): Int = compareValues(a.codeSize, b.codeSize)
}
