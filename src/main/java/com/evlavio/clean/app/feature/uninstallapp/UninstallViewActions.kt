/*
 * Handles the empty/retry widget. Retry reloads apps using the current app-op permission check.
 * The action starts the createAppDetailsIntent intent and sets flagSaved on the host.
 */
package com.evlavio.clean.app.feature.uninstallapp

import com.evlavio.clean.app.fc.uninstallapp.UnInstallAppActivity as UninstallAppActivity
import android.view.View
import com.evlavio.clean.app.filecleaner.util.createAppDetailsIntent
import com.evlavio.clean.lib.widget.EmptyAndRetryView

class UninstallViewActions(
        private val host: UninstallAppActivity
) : EmptyAndRetryView.WidgetClickListener {

    override fun onRetryClick(retry: View) {
        host.viewModel().loadInstallApps(AppOpsPermissionChecker.checkAppOpPermission())
    }

    override fun onActionClick(action: View) {
        host.startActivity(createAppDetailsIntent())
        host.flagSaved = true
    }
}
