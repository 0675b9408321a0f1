/*
 * Handles the two buttons of the confirm dialog shown for one scanned app on the list screen, and
 * both paths close the dialog first. Kind 0 logs an event with the host's two extra values, marks
 * the app flagged, removes it from the adapter under its type label, refreshes the items and calls
 * finishIfEmpty. Any other kind saves the app's package into the excluded-apps preference as JSON,
 * logs an event, removes the app from the adapter, shows a toast and calls finishIfEmpty.
 */
package com.evlavio.clean.app.scan.ui

import android.view.View
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.fc.model.data.fc11.ScannedApp
import com.evlavio.clean.lib.log.Logger
import com.evlavio.clean.lib.utils.GsonHolder
import com.evlavio.clean.lib.utils.ToastUtils
import com.evlavio.clean.mark.R
import com.evlavio.clean.app.fc.ui.UninstallListActivity as FcListActivity
import exclusion.ExcludedApps
import prefs.PreferenceFiles
import statistics.StatsTracker

class FcItemClickListener : View.OnClickListener {
    @JvmField val kind: Int
    @JvmField val host: FcListActivity
    @JvmField val item: ScannedApp

    constructor(host: FcListActivity, item: ScannedApp, kind: Int) {
        this.kind = kind
        this.host = host
        this.item = item
    }

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                host.confirmDialog!!.dismissAllowingStateLoss()
                StatsTracker.instance.logEventWithParams(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    host.extraValue,
                    host.extraValue2,
                )
                // flagged is the same field FcResultCallback reads when it decides whether any app
                // is left to review.
                item.flagged = true
                host.adapter!!.removeItem(item.getTypeLabel(), item)
                host.refreshItems()
                host.finishIfEmpty()
            }
            else -> {
                host.confirmDialog!!.dismissAllowingStateLoss()
                val pkg = item.getPackageName()
                val excluded = ExcludedApps.loadExcluded()
                // The contains check keeps a package from being stored twice when the same app is
                // excluded again.
                if (!excluded.contains(pkg)) excluded.add(pkg)
                val serialized = try {
                    GsonHolder.gson.toJson(excluded)
                } catch (e: Exception) {
                    Logger.logDebug("GsonUtils", e.message)
                    null
                }
                PreferenceFiles.put(ExcludedApps.key, serialized, null)
                StatsTracker.instance.logEventWithParams(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    host.extraValue,
                    host.extraValue2,
                )
                host.adapter!!.removeItem(item.getTypeLabel(), item)
                ToastUtils.showShortToastRes(R.string.pz, host)
                host.finishIfEmpty()
            }
        }
    }
}
