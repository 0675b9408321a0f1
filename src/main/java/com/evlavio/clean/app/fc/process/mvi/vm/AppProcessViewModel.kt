package com.evlavio.clean.app.fc.process.mvi.vm

import android.content.pm.ApplicationInfo
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.lib.mvi.MviViewModel
import com.evlavio.clean.lib.utils.ContextHolder
import com.evlavio.clean.lib.utils.InstalledAppManager
import intent.ProcessIntent
import kotlinx.coroutines.delay
import logging.LogManager
import model.AppItem
import state.ProcessState

class AppProcessViewModel : MviViewModel<ProcessIntent, ProcessState>() {

    override fun createInitialState(): ProcessState = ProcessState.Loading()

    override suspend fun onDispatchIntent(intent: ProcessIntent) {
        when (intent) {
            is ProcessIntent.Kill -> {
                val pair = intent.pair
                val ap = pair.second
                var appCopy: AppItem? = null
                try {
                    val pk = pair.second.packageName
                    val packageInfo = ContextHolder.appContext.packageManager.getPackageInfo(pk, 0)
                    // Only apps that are not in the stopped state can be killed.
                    ap.canKill = (packageInfo.applicationInfo.flags and ApplicationInfo.FLAG_STOPPED) == 0
                    appCopy = ap
                } catch (ignored: Throwable) {
                    // appCopy stays null, which reports the failure below.
                }
                if (appCopy != null) {
                    LogManager.debug("${StringDecoder.decode("", "")}${StringDecoder.decode("", "")}${ap.name}${StringDecoder.decode("", "")}${ap.canKill}")
                    emit(ProcessState.Killed(pair.first to appCopy))
                } else {
                    LogManager.debug("${StringDecoder.decode("", "")}${StringDecoder.decode("", "")}${ap.name}${StringDecoder.decode("", "")}")
                    emit(ProcessState.Failed(ap.packageName))
                }
            }

            is ProcessIntent.Refresh -> {
                emit(ProcessState.Loading())
                val pm = ContextHolder.getAppContext().packageManager.getInstalledPackages(0)
                val apps = InstalledAppManager.getInstance().getApps()
                val packageList = mutableListOf<AppItem>()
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
                        canKill = (ipartialPackageParser.applicationInfo.flags and ApplicationInfo.FLAG_STOPPED) == 0
                    })
                }
                val killPackageList = packageList.filter { pi ->
                    pi.canKill
                }.toMutableList()
                LogManager.debug("${StringDecoder.decode("", "")}${StringDecoder.decode("", "")}${pm.size} ${killPackageList.size}")
                killPackageList.forEach { app ->
                    LogManager.debug("${StringDecoder.decode("", "")}${app.packageName}${StringDecoder.decode("", "")}${app.name}")
                }
                killPackageList.sortWith(
                    ImportantDetailComparator()
                )
                delay(200)
                if (killPackageList.isEmpty()) {
                    emit(ProcessState.Empty())
                } else {
                    emit(ProcessState.Loaded(killPackageList))
                }
            }

            is ProcessIntent.Idle -> {

            }

            is ProcessIntent.Report -> {
                emit(ProcessState.Failed(intent.message))
            }
        }
    }
}
