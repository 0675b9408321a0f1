/*
 * Uninstalls the chosen apps one at a time and reports each removal that succeeds. deleteSelected
 * stores a continuation on the activity and launches an intent built from the app's label. It then
 * waits until that continuation is resumed with a Boolean. AppUninstaller.DeleteSelectedCoroutine
 * runs this loop in whatever scope it is given.
 */
package com.evlavio.clean.app.feature.uninstallapp

import com.evlavio.clean.app.fc.uninstallapp.UnInstallAppActivity
import android.content.Intent
import android.net.Uri
import com.evlavio.clean.app.StringDecoder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import statistics.StatsTracker

internal suspend fun deleteSelected( apps: List<AppItem>, activity: UnInstallAppActivity ) {

    with( activity )
    {
        // The activity holds only one continuation, so each app's intent starts only after the
        // previous result has resumed the loop.
        for ( app in apps ) {
            // Suspends until the activity result resumes the stored continuation.
            val deleted = suspendCancellableCoroutine<Boolean> { continuation -> uninstallContinuation = continuation
                appSettingsLauncher.launch(Intent( "", Uri.fromParts( "", app.label, null ) )
                    .putExtra( "", true )
                )
            }
            // Only a true result logs the event and calls onPackageRemoved; false skips both.
            if ( deleted ) {
                StatsTracker.getInstance().logEventWithParam(
                    StringDecoder.decode( "", "" ), StringDecoder.decode( "", "" ), app.label
                )
                viewModel.onPackageRemoved( app.label )
            }
        }
    }
}

// The delete job as UninstallClickListener starts it
object AppUninstaller {
    class DeleteSelectedCoroutine(private val apps: List<AppItem>, private val activity: UnInstallAppActivity, completion: Continuation<*>?) : (CoroutineScope, Continuation<in Unit>) -> Any? {
        /**
         * This returns the Job from launch at once and does not wait for the deletions.
         */
        override fun invoke(scope: CoroutineScope, completion: Continuation<in Unit>): Any? = scope.launch { deleteSelected(apps, activity) }
    }
}
