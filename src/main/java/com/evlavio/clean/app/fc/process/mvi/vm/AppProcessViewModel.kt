/*
 * Turns process-screen intents into screen states. Load builds the list of installed apps whose
 * packages are not flagged as stopped, sorts it and publishes Loaded or Empty. UpdateItem rechecks
 * one app's stopped flag and publishes ItemChanged or ItemRemoved, and RemovePackage publishes
 * ItemRemoved directly. Every result reaches the screen only through setState: the package
 * manager, reached through ContextHolder, supplies the flags, and InstalledAppManager supplies
 * names and icons.
 */
package com.evlavio.clean.app.fc.process.mvi.vm

import android.content.pm.ApplicationInfo
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.lib.mvi.MviViewModel
import com.evlavio.clean.lib.utils.ContextHolder
import com.evlavio.clean.lib.utils.InstalledAppManager
import intents.AppProcessIntent as ProcessIntent
import kotlinx.coroutines.delay
import logging.LogManager
import model.AppProcessItem as AppItem
import states.AppProcessState as ProcessState
import com.evlavio.clean.lib.mvi.MviIntent
import com.evlavio.clean.lib.mvi.MviState

class AppProcessViewModel : MviViewModel() {

    /**
     * The screen starts in Loading before any intent arrives, the same state Load sets again
     * first.
     */
    override fun initialState(): MviState = ProcessState.Loading()

    override suspend fun handleAction(intent: MviIntent) {
        when (intent) {
            is ProcessIntent.UpdateItem -> {
                // pair.first is carried back unchanged in ItemChanged so the screen can match the
                // update to its entry, while pair.second is the app item and is changed in place.
                val pair = intent.pair
                val ap = pair.second
                var appCopy: AppItem? = null
                try {
                    val pk = pair.second.packageName
                    // getPackageInfo throws when the package is no longer installed, and the catch
                    // then leaves appCopy null, so an uninstalled app is reported as removed
                    // rather than changed.
                    val packageInfo = ContextHolder.appContext.packageManager.getPackageInfo(pk, 0)
                    // Only apps that are not in the stopped state can be killed.
                    ap.canKill = (packageInfo.applicationInfo!!.flags and ApplicationInfo.FLAG_STOPPED) == 0
                    appCopy = ap
                } catch (ignored: Throwable) {
                    // appCopy stays null, which reports the failure below.
                }
                if (appCopy != null) {
                    LogManager.debug("${StringDecoder.decode("", "")}${StringDecoder.decode("", "")}${ap.name}${StringDecoder.decode("", "")}${ap.canKill}")
                    setState(ProcessState.ItemChanged(pair.first to appCopy))
                } else {
                    LogManager.debug("${StringDecoder.decode("", "")}${StringDecoder.decode("", "")}${ap.name}${StringDecoder.decode("", "")}")
                    setState(ProcessState.ItemRemoved(ap.packageName))
                }
            }

            is ProcessIntent.Load -> {
                setState(ProcessState.Loading())
                // Flags come from this one snapshot of installed packages, and an app that
                // InstalledAppManager lists but that is missing from it is logged and skipped.
                val pm = ContextHolder.getAppContext().packageManager.getInstalledPackages(0)
                val apps = InstalledAppManager.getInstance().getApps()
                val packageList = mutableListOf<AppItem>()
                // Each lookup scans the whole snapshot, so the loop costs the number of apps times
                // the number of packages.
                apps.forEach { ai ->
                    val ipartialPackageParser = pm.firstOrNull { pki ->
                        pki.packageName == ai.packageName
                    }
                    if (ipartialPackageParser == null) {
                        LogManager.warn("${StringDecoder.decode("", "")}${StringDecoder.decode("", "")}${ai.packageName}")
                        return@forEach
                    }
                    packageList.add(AppItem(
                        ai.appName, ai.icon, ipartialPackageParser.packageName
                    ).apply {
                        // Example: a package whose flags include FLAG_STOPPED gets canKill false
                        // and is dropped by the filter below.
                        canKill = (ipartialPackageParser.applicationInfo!!.flags and ApplicationInfo.FLAG_STOPPED) == 0
                    })
                }
                // Only killable apps reach the screen, and if there are none the result is Empty
                // rather than an empty Loaded list.
                val killPackageList = packageList.filter { pi ->
                    pi.canKill
                }.toMutableList()
                LogManager.debug("${StringDecoder.decode("", "")}${StringDecoder.decode("", "")}${pm.size} ${killPackageList.size}")
                killPackageList.forEach { app ->
                    LogManager.debug("${StringDecoder.decode("", "")}${app.packageName}${StringDecoder.decode("", "")}${app.name}")
                }
                // Sorting comes after the logging above, so the logged order is the unsorted one.
                killPackageList.sortWith(
                    ImportantDetailComparator()
                )
                // The 200 ms pause keeps Loading on screen for at least that long before the
                // result replaces it.
                delay(200)
                if (killPackageList.isEmpty()) {
                    setState(ProcessState.Empty())
                } else {
                    setState(ProcessState.Loaded(killPackageList))
                }
            }

            is ProcessIntent.Invalidate -> {

            }

            is ProcessIntent.RemovePackage -> {
                // The entry is removed by the package name carried in message, with no
                // package-manager check.
                setState(ProcessState.ItemRemoved(intent.message))
            }
        }
    }
}
