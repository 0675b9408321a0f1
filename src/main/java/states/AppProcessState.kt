/*
 * States of the running-apps list: states for the whole list, and two states that change a single
 * item.
 */
package states

import com.evlavio.clean.lib.mvi.MviState
import model.AppProcessItem

/** What the running-apps screen shows. */
sealed class AppProcessState : MviState {
    class Loading : AppProcessState()

    class Loaded(val items: MutableList<AppProcessItem>) : AppProcessState()

    class Empty : AppProcessState()

    class ItemChanged(val change: Pair<Int, AppProcessItem>) : AppProcessState()

    /**
     * A removal names its app by package name, not by position.
     */
    class ItemRemoved(val packageName: String) : AppProcessState()
}
