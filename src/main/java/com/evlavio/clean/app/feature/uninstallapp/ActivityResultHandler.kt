/*
 * Turns an activity result into the value a suspended coroutine on the host activity is waiting
 * for. Mode 0 resumes the permission wait with a fresh app-op check and ignores the result code.
 * Any other mode resumes the uninstall wait with whether the result code was RESULT_OK.
 */
package com.evlavio.clean.app.feature.uninstallapp

import com.evlavio.clean.app.fc.uninstallapp.UnInstallAppActivity as UninstallAppActivity
import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class ActivityResultHandler(private val host: UninstallAppActivity, private val mode: Int) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (mode) {
            0 -> {
                //检测当前app是否还有权限
                //判断原本请求权限的协程是否还active，如果active，则继续执行任务
                val continuation = host.permissionContinuation
                // If the continuation is null or no longer active, nothing is waiting, so the
                // result is dropped.
                if (null != continuation && continuation.isActive) {
                    continuation.resumeWith(
                        Result.success(AppOpsPermissionChecker.checkAppOpPermission())
                    )
                }
            }

            else -> {
                val continuation = host.uninstallContinuation
                if (null != continuation && continuation.isActive) {
                    continuation.resumeWith(
                        Result.success(result.resultCode == Activity.RESULT_OK)
                    )
                }
            }
        }
    }
}
