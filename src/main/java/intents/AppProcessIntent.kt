package intents

import com.evlavio.clean.lib.mvi.MviIntent
import model.AppProcessItem

/** What the running-apps screen asks of its model. */
sealed class AppProcessIntent : MviIntent {
    /** Read the installed apps that are not stopped. */
    class Load : AppProcessIntent()

    /** Re-check one row (list index, app) after its detail page was left. */
    class UpdateItem(val pair: Pair<Int, AppProcessItem>) : AppProcessIntent()

    class Invalidate : AppProcessIntent()

    /** Drop the row of a package that went away. */
    class RemovePackage(val message: String) : AppProcessIntent()
}
