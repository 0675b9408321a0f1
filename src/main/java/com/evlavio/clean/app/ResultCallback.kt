/*
 * Handles one callback value according to the kind fixed at construction, casting p1 to the type
 * that kind expects. Kind 0 stores an attribution string and refreshes a notification. Kind 1 may
 * open the open-ad activity from the given activity. Kind 5 turns an app count into display text.
 * Most other kinds only check their argument's type. Return values differ by kind: Unit, null or a
 * String.
 */
package com.evlavio.clean.app

import android.app.Activity
import callback.ValueCallback
import com.evlavio.clean.app.ads.AdManager
import com.evlavio.clean.app.SplashActivity as OpenAdActivity
import com.evlavio.clean.lib.log.Logger
import com.evlavio.clean.lib.utils.ContextHolder
import com.evlavio.clean.mark.R
import app.notification.ForegroundNotifier
import prefs.PreferenceFiles as StatsPrefs

/** Handles a single value; [kind] selects how it is handled. */
class ResultCallback(
    val kind: Int
) : ValueCallback {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // The string is saved under a fixed key in the __global_config__ file before the
                // notification refresh, so the refresh can read the new value.
                StatsPrefs.putString("key_user_install_attribution", p1 as String, "__global_config__")
                ForegroundNotifier.refreshNotification()
                Unit
            }

            1 -> {
                val context = p1 as Activity
                // An activity must implement OpenAdAware and report itself enabled. AdManager must
                // also allow the ad, otherwise nothing happens.
                if (context is OpenAdAware && context.isOpenAdEnabled()) {
                    if (AdManager.canShowOpenAd()) {
                        Logger.logDebug(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") + context.javaClass.simpleName
                        )
                        // The intent is built with the application context but started from this
                        // activity.
                        context.startActivity(
                            OpenAdActivity.createIntent(
                                ContextHolder.getAppContext(),
                                StringDecoder.decode("", ""),
                                null
                            )
                        )
                    }
                }
                null
            }

            2 -> {
                // This kind only casts p1, so it throws when p1 is null or not a Boolean. Kinds 3,
                // 6 and the else branch behave the same way.
                p1 as Boolean
                Unit
            }

            3 -> {
                p1 as Boolean
                Unit
            }

            4 -> {
                p1 as Long
                ""
            }

            5 -> {
                val count = p1 as Long
                // A count of 0 uses the zero-memory text, a count above 1 uses the plural text,
                // and exactly 1 uses the singular text. Both formatted texts receive count as
                // their argument, so a count of 3 fills the plural string with 3. A negative count
                // falls to the singular text.
                if (count == 0L) ContextHolder.getAppContext()
                    .getString(R.string.boost_avalabile_memory_zero)
                else ContextHolder.getAppContext()
                    .getString(
                        if (count > 1) R.string.boost_apps_plurals
                        else R.string.boost_apps_singular,
                        count
                    )
            }

            6 -> {
                p1 as Boolean
                Unit
            }

            else -> {
                p1 as Boolean
                Unit
            }
        }
    }
}
