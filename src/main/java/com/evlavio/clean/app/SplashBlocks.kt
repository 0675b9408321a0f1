package com.evlavio.clean.app

import android.view.View
import com.evlavio.clean.app.ads.AdManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import prefs.PreferenceFiles
import kotlin.coroutines.Continuation

/** The policy gate: until the user has agreed, shows the policy and waits for the agree click. */
class SplashPrepareBlock(private val activity: SplashActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (PreferenceFiles.getBoolean("key_user_is_agree_policy_and_terms", null, false)) return
        val binding = activity.binding!!
        binding.policyContainer.visibility = View.VISIBLE
        binding.policyMask.visibility = View.VISIBLE
        binding.policyFooter.visibility = View.VISIBLE
        suspendCancellableCoroutine { continuation ->
            binding.policyFooter.setOnClickListener(PolicyAgreeClickListener(binding, continuation))
        }
    }
}

/** Sets up the ad layer (AdManager and its networks) off the main thread while the splash shows. */
class SplashWarmupBlock(private val activity: SplashActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) { AdManager.adController }
    }
}

/** Loads and shows the open ad over the splash. */
class SplashAdShowBlock(private val activity: SplashActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.launchOpenAd()
    }
}
