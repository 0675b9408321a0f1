/*
 * Loads the app list for the ignore grid in two stages that share one mutable list. The
 * constructor taking (list, host) sets kind 0. Its run copies every installed app, marks each one
 * hidden when its package is in the saved excluded set, appends it to the list and posts a kind-1
 * instance to the UI thread. That instance, built with (host, list), passes the filled list to the
 * host's adapter, redraws it and sets the content background.
 */
package com.evlavio.clean.app.scan.ui

import databinding.GridPickerBinding
import com.evlavio.clean.lib.utils.AppLockInfo
import com.evlavio.clean.lib.utils.InstalledAppManager
import com.evlavio.clean.lib.utils.ThreadUtils
import com.evlavio.clean.mark.R
import com.evlavio.clean.app.fc.ui.FcGridActivity as IgnoreListActivity
import exclusion.ExcludedApps

class FcListLoader : Runnable {
    @JvmField val kind: Int
    @JvmField val host: IgnoreListActivity
    @JvmField val list: MutableList<AppLockInfo>

    constructor(host: IgnoreListActivity, list: MutableList<AppLockInfo>) {
        this.kind = 1
        this.host = host
        this.list = list
    }

    override fun run() {
        when (kind) {
            1 -> {
                val adapter = host.adapter!!
                adapter.setItems(list)
                host.adapter!!.notifyDataSetChanged()
                (host.binding!! as GridPickerBinding).contentLayout.setBackgroundResource(R.drawable.go)
            }
            else -> {
                val apps: MutableList<Any?> = ArrayList(InstalledAppManager.getInstance().getApps())
                val excluded = ExcludedApps.loadExcluded()
                for (app in apps) {
                    (app as AppLockInfo).isHidden = false
                    for (pkg in excluded) {
                        if (app.packageName == pkg) {
                            app.isHidden = true
                        }
                    }
                    // Every app is added whether hidden or not; the grid gets the full list with
                    // the flags set.
                    list.add(app)
                }
                // The same list object is handed on, so the UI stage sees exactly what this loop
                // appended.
                ThreadUtils.runOnUiThread(FcListLoader(host, list))
            }
        }
    }

    constructor(list: ArrayList<AppLockInfo>, host: IgnoreListActivity) {
        this.kind = 0
        this.list = list
        this.host = host
    }
}
