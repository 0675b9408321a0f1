package state

import com.evlavio.clean.lib.mvi.MviState

/** What one app's permission page shows: the app and its permission groups. */
sealed class PermissionDetailState : MviState {
    class DetailInitialState : PermissionDetailState()

    class DetailLoadedState(val data: Pair<Any, List<Any>>) : PermissionDetailState()

    class DetailErrorState : PermissionDetailState()
}
