/*
 * Handles package broadcasts for other apps. It ignores this app's own packages and broadcasts
 * flagged by a boolean extra. Depending on the action, it stores the package's label and name in
 * PushConfig preferences, reports an event string through the callback, or does both.
 */
package com.evlavio.clean.app.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.evlavio.clean.app.StringDecoder

class PackageChangeReceiver(
    private val onPackageEvent: (String) -> Unit
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val packageName = intent.data!!.schemeSpecificPart!!
        // startsWith also skips other packages whose names merely begin with this app's package
        // name.
        if (packageName.startsWith(context.packageName)) return
        val isClient = intent.getBooleanExtra(StringDecoder.decode("", ""), false)
        if (isClient) return
        when (intent.action) {
            StringDecoder.decode("", "") -> savePackage(context, packageName)
            StringDecoder.decode("", "") -> {
                onPackageEvent.invoke(StringDecoder.decode("", ""))
            }

            StringDecoder.decode("", "") -> {
                savePackage(context, packageName)
                onPackageEvent.invoke(StringDecoder.decode("", ""))
            }
        }
    }

    private fun savePackage(context: Context, packageName: String) {
        // If the package can't be looked up or its label fails to load, an empty app name is
        // stored instead.
        val appName = runCatching {
            context.packageManager.getApplicationInfo(
                packageName, 0
            ).loadLabel(context.packageManager).toString()
        }.getOrDefault("")
        PushConfig.getPrefs().edit()
            .putString(StringDecoder.decode("", ""), appName).apply()
        PushConfig.getPrefs().edit()
            .putString(StringDecoder.decode("", ""), packageName).apply()
    }
}
