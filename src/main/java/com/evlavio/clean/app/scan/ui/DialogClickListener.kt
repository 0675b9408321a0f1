/*
 * Handles a click according to an action code fixed when the listener is built, and acts on a
 * PermissionBaseActivity host. Code 0 requests permissions. Codes 1 and 2 dismiss the host's
 * dialog and finish the host, and code 1 also starts ToolsActivity. Any other code starts an
 * intent carrying the app's package name, using the host's request code.
 */
package com.evlavio.clean.app.scan.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.main.ToolsActivity

internal class DialogClickListener(
    private val host: PermissionBaseActivity<*>,
    private val actionCode: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionCode) {
            0 -> {
                host.requestPermissions()
                // The state is logged as true when permissions are requested, and as false in case
                // 1 when the user leaves.
                host.logPermissionState(true)
            }
            1 -> {
                host.dialog!!.dismissAllowingStateLoss()
                host.finish()
                host.logPermissionState(false)
                host.startActivity(ToolsActivity.createIntent(host, StringDecoder.decode("", "")))
            }
            2 -> {
                host.dialog!!.dismissAllowingStateLoss()
                host.finish()
            }
            else -> {
                val requestCode = host.requestCode
                // flagSaved is set before the launch, so it stays set even if starting the
                // activity fails.
                host.flagSaved = true
                // runCatching swallows any exception from building or starting the intent, for
                // example when no activity can handle it, so the click then has no further effect.
                runCatching {
                    val intent = Intent().apply {
                        action = StringDecoder.decode("", "")
                        data = Uri.fromParts(StringDecoder.decode("", ""), host.applicationContext.packageName, null)
                    }
                    host.startActivityForResult(intent, requestCode)
                }
            }
        }
    }
}
