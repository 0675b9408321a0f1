/*
 * Handles the consent click on the splash policy panel. It logs a stats event, stores the
 * agreement flag, hides the three policy views and resumes the coroutine that is suspended waiting
 * for consent.
 */
package com.evlavio.clean.app

import android.view.View
import kotlinx.coroutines.CancellableContinuation
import statistics.StatsTracker
import databinding.SplashBinding
import prefs.PreferenceFiles as PreferenceStore
import kotlin.coroutines.resume

internal class PolicyAgreeClickListener(
    private val binding: SplashBinding,
    private val continuation: CancellableContinuation<Unit>
) : View.OnClickListener {

    override fun onClick(v: View?) {
        StatsTracker.getInstance().logSimpleEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        // The agreement is saved before the panel is hidden; null is passed through as the second
        // argument.
        PreferenceStore.putBoolean("key_user_is_agree_policy_and_terms", null, true)

        binding.policyContainer.visibility = View.GONE
        binding.policyMask.visibility = View.GONE
        binding.policyFooter.visibility = View.GONE
        // The isActive check stops a second click, or a cancelled waiter, from resuming the
        // continuation again, which would throw.
        if (continuation.isActive) {
            continuation.resume(Unit)
        }
    }
}
