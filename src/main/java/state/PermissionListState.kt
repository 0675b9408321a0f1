package state

import com.evlavio.clean.lib.mvi.MviState
import items.HeaderItem

/** What the permission manager's list shows. */
sealed class PermissionListState : MviState {
    class ListLoadingState : PermissionListState()

    class ListLoadedState(val items: MutableList<HeaderItem>, val isRefresh: Boolean) : PermissionListState()

    class ListEmptyState : PermissionListState()
}
