/*
 * Reports whether this app holds one app-op permission, looking up the system service and op name
 * through StringDecoder. It asks AppOpsManager for the op's mode for this process's uid and
 * package. An explicit allow returns true, and the default mode falls back to a runtime permission
 * check. Any other mode, or a service that is not an AppOpsManager, returns false.
 */
package com.evlavio.clean.app.feature.uninstallapp

import android.annotation.SuppressLint
import android.app.AppOpsManager
import android.content.pm.PackageManager
import android.os.Process
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.lib.utils.ContextHolder

object AppOpsPermissionChecker {
    @JvmStatic
    @SuppressLint("WrongConstant")
    fun checkAppOpPermission(): Boolean {
        val appContext = ContextHolder.appContext
        val appOpsManager = appContext.getSystemService(StringDecoder.decode("", "")) as? AppOpsManager ?: return false

        // checkOpNoThrow reports a denied op as a mode value instead of throwing a
        // SecurityException.
        val mode = appOpsManager.checkOpNoThrow(
            StringDecoder.decode("", ""),
            Process.myUid(),
            appContext.packageName
        )

        // MODE_DEFAULT 时以权限授予结果为准
        return when (mode) {
            AppOpsManager.MODE_DEFAULT -> 
                appContext.checkCallingOrSelfPermission(StringDecoder.decode("", "")) == PackageManager.PERMISSION_GRANTED
            AppOpsManager.MODE_ALLOWED -> true
            else -> false
        }
    }
}
