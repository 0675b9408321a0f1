/*
 * Runs one settings-screen action per click, chosen by the actionId fixed at construction, inside
 * owner.run so that binding, startActivity and getString all resolve against the owning activity.
 * Action 0 toggles the switch p and stores its new state, unless notifications are disabled, in
 * which case it only shows the permission helper. Actions 1, 3 and 4 call v0_2.B with the
 * StatsTracker instance and then open another activity. Action 2 and every unlisted id take the
 * same store-or-toast path.
 */
package com.evlavio.clean.app

import android.content.Intent
import android.view.View
import androidx.media3.common.v0_2
import com.evlavio.clean.app.fc.ui.VirusScanActivity as FeatureActivity
import com.evlavio.clean.app.PushSettingsActivity as SettingsActivity
import com.evlavio.clean.app.WebPageActivity as DetailActivity
import com.evlavio.clean.app.ResidentNotificationService.CleanupServiceScheduler
import com.evlavio.clean.app.push.PushConfig
import com.evlavio.clean.lib.utils.AppUtils
import com.evlavio.clean.lib.utils.MarketLauncher as LinkUtils
import com.evlavio.clean.lib.utils.ToastUtils
import com.evlavio.clean.mark.R
import databinding.PushSettingsBinding as ActivitySettingsBinding
import app.notification.NotificationPermissionHelper
import prefs.PreferenceFiles as StatsPrefs
import statistics.StatsTracker

/** Handles the clicks on the settings screen; [actionId] selects the action. */
class ActionClickListener(
    val owner: SettingsActivity, val actionId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // run makes the owner the receiver, so the unqualified binding, startActivity and
        // getString calls below all resolve on the owning activity.
        owner.run {
            when (actionId) {
                0 -> {
                    if (!NotificationPermissionHelper.areNotificationsEnabled()) {
                        // getInstance() is force-unwrapped, so a null helper throws here. Nothing
                        // is stored or toggled on this branch.
                        NotificationPermissionHelper.getInstance()!!.show(owner, StringDecoder.decode("", ""), null)
                    } else {
                        // This flag is written unconditionally on every toggle, in either
                        // direction.
                        StatsPrefs.putBoolean("key_user_is_close_toolbar_by_manual", null, true)
                        // The preference gets the negation of the current isSelected before
                        // updateSelection flips it, so both use the pre-toggle state. For example,
                        // if isSelected is false, true is stored and the view is set to true.
                        // Swapping the two steps would store the old state.
                        StatsPrefs.putBoolean(
                            StringDecoder.decode("", ""),
                            PushConfig.prefsName,
                            !(binding as ActivitySettingsBinding).p.isSelected
                        )
                        (binding as ActivitySettingsBinding).p.updateSelection(!(binding as ActivitySettingsBinding).p.isSelected, true)
                        // Work is scheduled after the state is persisted, on every toggle.
                        CleanupServiceScheduler.scheduleCleanupWork()
                    }
                }

                // The event call comes before startActivity, so it is recorded even if the launch
                // fails.
                1 -> {
                    v0_2.B("", "", StatsTracker.getInstance(), StringDecoder.decode("", ""))
                    startActivity(Intent(owner, FeatureActivity::class.java))
                }

                // Same steps as the else branch. It logs the event first, then branches on whether
                // com.android.vending is installed.
                2 -> {
                    StatsTracker.getInstance().logSimpleEvent(
                        StringDecoder.decode("", ""), StringDecoder.decode("", "")
                    )
                    if (AppUtils.isPackageInstalled("com.android.vending")) {
                        LinkUtils.launch(
                            owner, StringDecoder.decode("", ""), StringDecoder.decode("", "")
                        )
                    } else {
                        // Without that package, the user only sees a toast and LinkUtils.launch is
                        // never called.
                        ToastUtils.showShortToast(getString(R.string.google_not_install_text))
                    }
                }

                // Cases 3 and 4 follow the same pattern and differ only in the decoded arguments.
                3 -> {
                    v0_2.B("", "", StatsTracker.getInstance(), StringDecoder.decode("", ""))
                    DetailActivity.start(owner, StringDecoder.decode("", ""))
                }

                4 -> {
                    v0_2.B("", "", StatsTracker.getInstance(), StringDecoder.decode("", ""))
                    DetailActivity.start(owner, StringDecoder.decode("", ""))
                }

                else -> {
                    StatsTracker.getInstance().logSimpleEvent(
                        StringDecoder.decode("", ""), StringDecoder.decode("", "")
                    )
                    if (AppUtils.isPackageInstalled("com.android.vending")) {
                        LinkUtils.launch(
                            owner, StringDecoder.decode("", ""), StringDecoder.decode("", "")
                        )
                    } else {
                        ToastUtils.showShortToast(getString(R.string.google_not_install_text))
                    }
                }
            }
        }
    }
}
