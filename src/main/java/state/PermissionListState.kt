package state

import com.evlavio.clean.lib.mvi.MviState
import items.HeaderItem

/** What the permission manager's list shows. */
sealed class PermissionListState : MviState {
    /** Loading is one state: a new loading state equals the current one, so the state flow does not emit it again. */
    class ListLoadingState : PermissionListState() {
        override fun equals(other: Any?) = other is ListLoadingState

        override fun hashCode() = ListLoadingState::class.hashCode()
    }

    class ListLoadedState(val items: MutableList<HeaderItem>, val isRefresh: Boolean) : PermissionListState()

    class ListEmptyState : PermissionListState()
}
