/*
 * Suspends the caller until a one-time confirmation is settled, returning true to carry on and
 * false when the primary button is chosen. The splash preference flag gates the flow and is
 * written before anything else, so the dialog appears at most once unless that flag is cleared
 * elsewhere. If the flag was not yet set, AppUtils.isAppAllowed is checked against a stored
 * counter, and a rejection returns true with no UI. Each button dismisses the dialog, logs a stats
 * event and resumes the continuation.
 */
package com.evlavio.clean.app.fc.flavor

import a8.ConfirmStep
import androidx.fragment.app.FragmentManager
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.dialog.CommonDialog
import com.evlavio.clean.lib.utils.AppUtils
import com.evlavio.clean.lib.utils.ContextHolder
import com.evlavio.clean.mark.R
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import statistics.StatsTracker
import logging.LogManager
import prefs.PreferenceFiles

/**
 * Holds no fields, so all of its state lives in PreferenceFiles.
 */
class FirstVirusConfirm : ConfirmStep {

    /**
     * Each path resumes the continuation once: through the two early returns or a button tap. If
     * no button is tapped, the coroutine stays suspended until it is cancelled.
     */
    override suspend fun showFirstConfirm(manager: FragmentManager): Boolean = suspendCancellableCoroutine { continuation ->
        if (PreferenceFiles.getBoolean("key_virus_first_confirm_splash", null, false)) {
            continuation.resume(true)
            return@suspendCancellableCoroutine
        }
        // The flag is written before the dialog is shown, so a process kill or cancellation while
        // the dialog is open still counts as having shown it.
        PreferenceFiles.putBoolean("key_virus_first_confirm_splash", null, true)
        // The counter defaults to 0 when it has not been stored. normal is true when isAppAllowed
        // rejects it, and that skips the dialog.
        val normal = !AppUtils.isAppAllowed(PreferenceFiles.getInt(0, "key_first_antivirus_pop_show", null), StringDecoder.decode("", ""))
        LogManager.log(
            "${StringDecoder.decode("", "")}${StringDecoder.decode("", "")}" +
                "${PreferenceFiles.getInt(0, "key_first_antivirus_pop_show", null)}${StringDecoder.decode("", "")}$normal"
        )
        if (normal) {
            continuation.resume(true)
            return@suspendCancellableCoroutine
        }
        val builder = CommonDialog.Builder()
        builder.params.title = ContextHolder.getAppContext().getString(R.string.a9)
        builder.params.message = ContextHolder.getAppContext().getString(R.string.a8)
        val dialog = builder.build()
        builder.setSecondaryButton(ContextHolder.getAppContext().getString(R.string.r2)) {
            dialog.dismissAllowingStateLoss()
            // The secondary button also clears key_virus_first_confirm, then resumes true, so the
            // caller proceeds as on the skip paths.
            PreferenceFiles.putBoolean("key_virus_first_confirm", null, false)
            PreferenceFiles.putBoolean("key_virus_first_confirm_splash", null, true)
            StatsTracker.getInstance().logEventWithParam(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            continuation.resume(true)
        }
        builder.setPrimaryButton(ContextHolder.getAppContext().getString(R.string.r4)) {
            dialog.dismissAllowingStateLoss()
            PreferenceFiles.putBoolean("key_virus_first_confirm_splash", null, true)
            StatsTracker.getInstance().logEventWithParam(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            // Only the primary button resumes false.
            continuation.resume(false)
        }
        // Logged when the dialog is about to be shown, before any button is pressed.
        StatsTracker.getInstance().logEventWithParam(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        dialog.show(manager, StringDecoder.decode("", ""))
    }
}
