/*
 * Handles clicks for one settings screen, choosing its work from the action code fixed at
 * construction. Action 0 flips a switch. It stores the new state through Cooldown and shows or
 * hides a tip. When the switch ends unselected, it clears the notification cache and may cancel a
 * notification. Any other action moves the clicked app into or out of a whitelist, kept as one
 * string, and then logs a stats event.
 */
package com.evlavio.clean.app.scan.ui

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.fc.service.TU3a08736c04839283d00460c0dcf21f32RBOCLEANERTHREESIXZERO as FcService
import com.evlavio.clean.app.fc.ui.FcListActivity as FcSettingsActivity
import com.evlavio.clean.app.push.PushConfig
import com.evlavio.clean.lib.log.Logger
import com.evlavio.clean.lib.utils.AppLockInfo
import com.evlavio.clean.lib.utils.ContextHolder
import databinding.SearchResultBinding
import app.notification.ForegroundNotifier
import app.notification.NotificationCache
import prefs.Cooldown
import prefs.PreferenceFiles
import statistics.StatsTracker

class ItemToggleListener(
    val holder: FcSettingsActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                StatsTracker.getInstance().logEventWithParams(
                    StringDecoder.a("", ""),
                    StringDecoder.a("", ""),
                    holder.extraValue,
                    holder.keyword
                )
                // The stored state and the value passed to updateSelection are both the inverse of
                // the selection read before updateSelection runs. The tip then uses visibility 8
                // (View.GONE) while the stored switch is on and 0 (View.VISIBLE) otherwise.
                Cooldown
                    .setSwitchOn((holder.binding!! as SearchResultBinding).switchView.isSelected.not())
                (holder.binding!! as SearchResultBinding).switchView.updateSelection(
                    (holder.binding!! as SearchResultBinding).switchView.isSelected.not(),
                    false
                )
                (holder.binding!! as SearchResultBinding).tipView.visibility =
                    if (Cooldown.isSwitchOn()) 8 else 0
                // This reads the selection after updateSelection has run.
                if ((holder.binding!! as SearchResultBinding).switchView.isSelected.not()) {
                    val cache = NotificationCache.getInstance()!!
                    // Clearing inside the cache's monitor keeps it from overlapping with any other
                    // block synchronized on the same cache.
                    synchronized(cache) {
                        cache.getSortedEntries().clear()
                    }

                    // The id to cancel depends on PushConfig.updateStatus(), and the cancel only
                    // happens while Cooldown reports the switch off.
                    val notificationId = if (PushConfig.updateStatus()) 8002 else 8001
                    if (!Cooldown.isSwitchOn()) {
                        ForegroundNotifier
                            .getNotificationManager()
                            .cancel(notificationId)
                    }
                }
            }
            else -> {
                // Only views tagged with an AppLockInfo are handled. Other tags return before any
                // stats event, and a null view throws at v!!.
                if (v!!.tag !is AppLockInfo) {
                    return
                }
                val appLockInfo = v.tag as AppLockInfo
                // A missing preference becomes an empty string. Splitting an empty string gives
                // one empty token, which dropLastWhile removes, so the set starts empty.
                val oldWhitePackages = PreferenceFiles
                    .getString("key_user_notification_whit_list", null).orEmpty()
                val whitePackages = Regex(StringDecoder.a("", ""))
                    .split(oldWhitePackages)
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                // The set drops duplicate package names, and because HashSet order is not the
                // stored order, a rebuilt string may come out reordered.
                val hashSet = HashSet<String>(listOf(*whitePackages))
                // isWhite is the row's current state. True removes the package from the list, and
                // false adds it.
                if (appLockInfo.isWhite) {
                    if (hashSet.contains(appLockInfo.packageName)) {
                        hashSet.remove(appLockInfo.packageName)
                        val builder = StringBuilder()
                        val oldIt = hashSet.iterator()
                        while (oldIt.hasNext()) {
                            val lockInfo = oldIt.next()
                            if (!TextUtils.isEmpty(lockInfo)) {
                                builder.append("" + lockInfo)
                            }
                        }
                        val newWhitePackages =
                            builder
                                .toString()

                        Logger.info(
                            StringDecoder.a("", ""),
                            StringDecoder.a(
                                "",
                                ""
                            ) + appLockInfo
                                    + StringDecoder.a("", "")
                                    + oldWhitePackages
                        )
                        // An emptied list is saved as a separate StringDecoder value instead of
                        // the builder's empty output.
                        if (TextUtils.isEmpty(newWhitePackages)) {
                            Cooldown.setNotificationWhiteList(StringDecoder.a("", ""))
                        } else {
                            Cooldown.setNotificationWhiteList(newWhitePackages)
                        }
                    }
                    // The flag and the broadcast happen even when the package was not in the
                    // stored list.
                    appLockInfo.isWhite = false
                    val all = FcService.LOG_TAG
                    val intent =
                        Intent(StringDecoder.a("", ""))
                    // LocalBroadcastManager delivers only to receivers registered with it inside
                    // this process.
                    LocalBroadcastManager.getInstance(ContextHolder.getAppContext())
                        .sendBroadcast(intent)
                } else {
                    // New entries are appended to the string as read, not rebuilt from the set, so
                    // its existing order and duplicates stay.
                    if (!hashSet.contains(appLockInfo.packageName)) {
                        Cooldown.setNotificationWhiteList(
                            oldWhitePackages + "" + appLockInfo.packageName
                        )
                        Logger.info(
                            StringDecoder.a("", ""),
                            StringDecoder.a(
                                "",
                                ""
                            ) + appLockInfo
                                    + StringDecoder.a("", "")
                                    + oldWhitePackages + "" + appLockInfo.packageName
                        )
                    }
                    appLockInfo.isWhite = true
                }
                // This event is logged for both directions, but not after the early return.
                StatsTracker.getInstance().logEventWithParams(
                    StringDecoder.a("", ""),
                    StringDecoder.a("", ""),
                    holder.extraValue,
                    holder.keyword
                )
            }
        }
    }
}
