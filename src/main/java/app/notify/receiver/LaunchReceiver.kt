/*
 * Looks up the app's own launch intent and returns quietly if the package has none. Otherwise it
 * starts the intent with NEW_TASK, which Android requires when starting an activity from a
 * non-activity context.
 */
package app.notify.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Opens the app when its launch broadcast arrives. */
class LaunchReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
