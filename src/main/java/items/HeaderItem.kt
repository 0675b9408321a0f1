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

/** The permissions of one protection level. */
data class GroupItem(val title: String, val items: MutableList<ChildItem>, val isDangerousGroup: Boolean)

/** One requested permission. */
data class ChildItem(
    val label: CharSequence,
    val permission: String,
    val protectionLevel: Int,
    val description: CharSequence,
    val isGranted: Boolean
)
