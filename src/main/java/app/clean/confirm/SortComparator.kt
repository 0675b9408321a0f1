/*
 * Orders RepeatFileGroupModel items as a two-argument function returning an Int comparison result:
 * key 0 compares by newestModifyTime, and every other key by totalSize, both descending while
 * order is 1.
 */
package app.clean.confirm

import com.evlavio.clean.app.main.adapter.RepeatFileGroupModel

class SortComparator(@JvmField val sortKey: Int) : (Any?, Any?) -> Any? {
    @JvmField
    val order = 1 // 从高到低
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (sortKey) {
            0 -> {
                // Both arguments must be non-null RepeatFileGroupModel instances, or the cast
                // throws.
                val n1 = p1 as RepeatFileGroupModel
                val n2 = p2 as RepeatFileGroupModel
                val compareLong1 = n1.newestModifyTime
                val compareLong2 = n2.newestModifyTime
                if (order == 1) {
                    // Comparing the second argument to the first puts the most recent modification
                    // time first.
                    compareLong2.compareTo(compareLong1)
                } else {
                    compareLong1.compareTo(compareLong2)
                }
            }
            1 -> {
                val n1 = p1 as RepeatFileGroupModel
                val n2 = p2 as RepeatFileGroupModel
                val compareLong1 = n1.totalSize
                val compareLong2 = n2.totalSize
                if (order == 1) {
                    // Operands are swapped for descending order: for sizes 10 and 30,
                    // invoke(first, second) yields 30.compareTo(10) = 1, placing the 30 group
                    // first.
                    compareLong2.compareTo(compareLong1)
                } else {
                    compareLong1.compareTo(compareLong2)
                }
            }
            else -> {
                val n1 = p1 as RepeatFileGroupModel
                val n2 = p2 as RepeatFileGroupModel
                val compareLong1 = n1.totalSize
                val compareLong2 = n2.totalSize
                if (order == 1) {
                    compareLong2.compareTo(compareLong1)
                } else {
                    compareLong1.compareTo(compareLong2)
                }
            }
        }
    }
}
