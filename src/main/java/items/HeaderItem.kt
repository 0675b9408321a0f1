package items

import android.graphics.drawable.Drawable
import android.util.SparseArray

/** One app in the permission manager: its permissions grouped by protection level. */
data class HeaderItem(
    val packageName: String,
    val appName: String?,
    val appIcon: Drawable?,
    val permissionDetail: SparseArray<GroupItem>,
    val dangerousNeedCount: Int
)

/** A row of one app's permission list: a group (type 1) that opens to its children, or a child (type 2) placed first (1) or last (3) in its group. */
abstract class ListItem(val type: Int) {
    var expanded = false
    var position = 0
    open val children: List<ListItem> get() = emptyList()
}

/** The permissions of one protection level. */
data class GroupItem(val title: String, val items: MutableList<ChildItem>, val isDangerousGroup: Boolean) : ListItem(1) {
    override val children: List<ListItem> get() = items
}

/** One requested permission. */
data class ChildItem(
    val label: CharSequence,
    val permission: String,
    val protectionLevel: Int,
    val description: CharSequence,
    val isGranted: Boolean
) : ListItem(2)
