/*
 * Acts as a one-argument callback for the scan screen, where the kind chosen at construction
 * decides how the value is used. Kind 0 shows it as status text and kind 1 sets the progress bar.
 * Any other kind ignores the value and reads the helper's result list. If nothing in that list is
 * left to review, it opens ResultActivity. Otherwise it sends a copy of the list and the host's
 * extra values to the list activity, and either way the host then finishes.
 */
package com.evlavio.clean.app.scan.ui

import android.content.Intent
import databinding.ActivityCloudScanBinding as ScanBinding
import app.clean.CleanItem
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.fc.model.data.fc11.ScannedApp
import com.evlavio.clean.app.fc.ui.result.ResultActivity
import com.evlavio.clean.app.tool.StatisticsHelper
import com.evlavio.clean.app.fc.ui.ScanActivity as FcScanActivity
import com.evlavio.clean.app.fc.ui.UninstallListActivity as FcListActivity
import com.evlavio.clean.lib.log.Logger
import exclusion.ExcludedApps
import analytics.ScreenLogger
import app.clean.confirm.CloudScanPage as FcScanner

class FcResultCallback : (Any?) -> Unit {
    @JvmField val kind: Int
    @JvmField val host: FcScanActivity

    constructor(host: FcScanActivity, kind: Int) {
        this.kind = kind
        this.host = host
    }

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                (host.binding!! as ScanBinding).tvStatus.setText(value as String)
            }
            1 -> {
                val binding = host.binding!! as ScanBinding
                // A null value throws at the !!.
                binding.progressBar.progress = (value as Int?)!!
            }
            else -> {
                val fetched = (host.helper as FcScanner).resultList
                val anchor = StringDecoder.decode("", "")
                Logger.logDebug(anchor, StringDecoder.decode("", "") + fetched?.size)
                // Skip the review list when no unflagged, non-excluded app is left in it
                val hideAll =
                    if (fetched == null || fetched.isEmpty()) {
                        true
                    } else {
                        val excluded = ExcludedApps.loadExcluded()
                        // Example: two apps, one flagged and one whose package is excluded, give
                        // hideAll true. The same two apps with an empty excluded set give false,
                        // so the list still opens.
                        !excluded.isEmpty() &&
                            fetched.all { item ->
                                !(item is ScannedApp && !item.flagged && !excluded.contains(item.getPackageName()))
                            }
                    }
                if (hideAll) {
                    val item = CleanItem.factory.create(0L, host.getPageType())
                    ResultActivity.start(host, item, host.extraValue, host.extraValue2)
                    ScreenLogger.log(StringDecoder.decode("", ""))
                } else {
                    // The list is copied into an ArrayList, which putExtra accepts as a
                    // Serializable.
                    val snapshot = ArrayList(fetched!!)
                    val source = StatisticsHelper.normalizeValue(host.extraValue)
                    val intent = Intent(host, FcListActivity::class.java)
                    intent.putExtra(StringDecoder.decode("", ""), snapshot)
                    intent.putExtra(StringDecoder.decode("", ""), StatisticsHelper.normalizeValue(source))
                    intent.putExtra(StringDecoder.decode("", ""), host.extraValue2)
                    host.startActivity(intent)
                }
                host.finish()
                host.exitAllowed = true
            }
        }
    }
}
