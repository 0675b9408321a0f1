/*
 * Decides whether the user still has to be asked for the full-screen notification permission, and
 * shows a dialog for it only on some calls. isFullScreenIntentAllowed checks the platform level,
 * optionally the push config, and then NotificationManager. showPermissionDialog calls it with the
 * config check and then consults a persisted counter. Only when the counter lets the call through
 * does it show the dialog, set dialogShown and log a stats event.
 */
package com.evlavio.clean.app.push

import android.app.NotificationManager
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.dialog.CommonDialog
import com.evlavio.clean.lib.utils.ContextHolder
import com.evlavio.clean.mark.R
import listener.DismissListener
import statistics.StatsTracker
import logging.LogManager
import prefs.PreferenceFiles as PreferenceStore

object FullScreenPermissionHelper {
    var dialogShown = false

    // Returns true only when the full-screen intent permission still has to be requested.
    fun isFullScreenIntentAllowed(checkConfig: Boolean): Boolean {
        // canUseFullScreenIntent exists only from API 34 (UPSIDE_DOWN_CAKE), so older devices
        // report that there is nothing to request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            LogManager.warn(StringDecoder.decode("", "") + StringDecoder.decode("", ""))
            return false
        }

        // showPermissionDialog passes true, so push being turned off in PushConfig suppresses the
        // request; passing false skips this check.
        if (checkConfig) {
            if (!PushConfig.isEnabled()) {
                LogManager.warn(StringDecoder.decode("", "") + StringDecoder.decode("", ""))
                return false
            }
        }

        val nm =
            ContextHolder.appContext.getSystemService(NotificationManager::class.java)!!
        val allowed = nm.canUseFullScreenIntent()

        if (allowed) {
            LogManager.say(StringDecoder.decode("", "") + StringDecoder.decode("", ""))
            return false
        }

        LogManager.say(StringDecoder.decode("", "") + StringDecoder.decode("", ""))
        return true
    }

    fun showPermissionDialog(
        activity: FragmentActivity,
        onComplete: () -> Unit
    ) {
        if (!isFullScreenIntentAllowed(true)) return

        val startKey = StringDecoder.decode(
            "",
            ""
        )
        // The counter defaults to 0 and the frequency to 999 when nothing is stored.
        val shown = PreferenceStore.getInt(0, startKey, null)
        val freq = PreferenceStore.getInt(999, "", null)

        var skip = false

        // The dialog is only shown once every `freq` calls.
        if (shown < freq) {
            LogManager.say(
                StringDecoder.decode("", "") + StringDecoder.decode("", "") + shown +
                    StringDecoder.decode("", "") + freq + StringDecoder.decode("", "")
            )
            // When shown is 3 and freq is 999, this stores 4 and the call returns without a
            // dialog.
            PreferenceStore.putInt(shown + 1, StringDecoder.decode("", ""), null)
            skip = true
        } else {
            // Once shown reaches freq, the stored counter goes back to 0 and this call goes on to
            // show the dialog.
            PreferenceStore.putInt(0, StringDecoder.decode("", ""), null)
            LogManager.say(
                StringDecoder.decode("", "") + StringDecoder.decode("", "") + freq
            )
        }

        if (skip) return

        val builder = CommonDialog.Builder()
        val dialog = builder.build()
        val p = builder.params
        p.title = activity.getString(R.string.ex)
        p.message = activity.getString(R.string.ew)
        // The secondary button's callback only runs onComplete, and the primary button's callback
        // only dismisses the dialog, so onComplete does not run on that path.
        builder.setSecondaryButton(activity.getString(R.string.i3)) {
            onComplete()
        }
        builder.setPrimaryButton(activity.getString(R.string.pu)) {
            dialog.dismiss()
        }
        val fm = activity.supportFragmentManager
        dialog.show(fm, StringDecoder.decode("", ""))
        dialog.dismissListener = object : DismissListener {
            override fun onDismiss() {}
        }
        // dialogShown is set only on this path and nothing here resets it.
        dialogShown = true
        StatsTracker.getInstance()
            .logSimpleEvent(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
    }
}
