package intent

import com.evlavio.clean.lib.mvi.MviIntent

/** What the permission manager's list asks of its model. */
sealed class PermissionListIntent : MviIntent {
    class RefreshListIntent(val userInitiated: Boolean) : PermissionListIntent()

    /** An app went away: list the others. */
    class LoadPermissionIntent(val packageName: String) : PermissionListIntent()

    class ClearIntent : PermissionListIntent()
}
