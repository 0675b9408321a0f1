/*
 * Orders AppItems by ascending sortKey through the natural ordering of compareValues.
 */
package com.evlavio.clean.app.feature.uninstallapp

class SortKeyComparator : Comparator<AppItem> {
    override fun compare(a: AppItem, b: AppItem): Int = compareValues(a.sortKey, b.sortKey)
}
