/*
 * Orders AppItems by ascending cacheSize, the total bytes read per app.
 */
package com.evlavio.clean.app.feature.uninstallapp

class SizeComparator : Comparator<AppItem> {
    override fun compare(a: AppItem, b: AppItem): Int = compareValues(a.cacheSize, b.cacheSize)
}
