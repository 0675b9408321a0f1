package com.evlavio.clean.app.feature.uninstallapp

import android.view.View
import com.evlavio.clean.app.filecleaner.util.IntentUtilsKt
import com.evlavio.clean.lib.widget.EmptyAndRetryView

class UninstallViewActions(
        private val host: UninstallAppActivity
) : EmptyAndRetryView.RetryListener {

    override fun onRetry(retry: View) {
        host.viewModel().loadInstallApps(AppOpsPermissionChecker.checkAppOpPermission())
    }

    override fun onAction(action: View) {
        host.startActivity(IntentUtilsKt.createAppDetailsIntent())
        host.permissionContinuationFlag = true
    }
}
