package com.evlavio.clean.app.feature.uninstallapp

import android.content.Intent
import android.net.Uri
import com.evlavio.clean.app.StringDecoder
import kotlinx.coroutines.suspendCancellableCoroutine
import statistics.StatsTracker

internal suspend fun deleteSelected( apps: List<AppItem>, activity: UnInstallAppActivity ) {

    with( activity )
    {
        for ( app in apps ) {
            // Suspends until the activity result resumes the stored continuation.
            val deleted = suspendCancellableCoroutine<Boolean> { continuation -> uninstallContinuation = continuation
                appSettingsLauncher.launch(Intent( "", Uri.fromParts( "", app.label, null ) )
                    .putExtra( "", true )
                )
            }
            if ( deleted ) {
                StatsTracker.getInstance().logEventWithParam(
                    StringDecoder.decode( "", "" ), StringDecoder.decode( "", "" ), app.label
                )
                viewModel.removeApp( app.label )
            }
        }
    }
}
