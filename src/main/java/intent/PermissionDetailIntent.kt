package intent

import com.evlavio.clean.lib.mvi.MviIntent

/** What one app's permission page asks of its model. */
sealed class PermissionDetailIntent : MviIntent {
    object Initial : PermissionDetailIntent()

    class LoadDetailIntent(val packageName: String) : PermissionDetailIntent()

    class RefreshDetailIntent(val packageName: String) : PermissionDetailIntent()
}
