/*
 * Holds the uninstall screen's state: a loading, empty, progress or loaded UI state, the chosen
 * sort, and the selected apps. Loading builds app items from the installed-app manager, loads each
 * item's info in parallel, then passes the list to publishList, as sort changes and package
 * removals also do. publishList reads data-directory storage totals, sorts by the current option
 * and sets both the Loaded state and the selected-app list.
 */
package com.evlavio.clean.app.feature.uninstallapp

import android.os.Environment
import android.os.StatFs
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.feature.uninstallapp.UninstallResult.SizeResult
import com.evlavio.clean.app.feature.uninstallapp.UninstallResult.SuccessResult
import com.evlavio.clean.app.feature.uninstallapp.UninstallResult.TimeResult
import com.evlavio.clean.app.feature.uninstallapp.UninstallState.Empty as EMPTY
import com.evlavio.clean.app.feature.uninstallapp.UninstallState.Loading as LOADING
import com.evlavio.clean.app.feature.uninstallapp.UninstallState.Loaded
import com.evlavio.clean.app.feature.uninstallapp.UninstallState.Progress
import com.evlavio.clean.lib.utils.InstalledAppManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.LogManager

class UninstallViewModel : ViewModel() {

    companion object {
        private val TAG = StringDecoder.decode("", "")
    }

    /**
     * Starts as loading; loadInstallApps switches it to empty while the new list is being built.
     */
    val uiState = MutableStateFlow<UninstallState>(LOADING)
    /**
     * The default is SuccessResult with checked true, so the first publish uses SortKeyComparator
     * in reversed order.
     */
    val sortState = MutableStateFlow<UninstallResult>(SuccessResult(true))
    val appList = MutableStateFlow<List<AppItem>>(emptyList())

    /**
     * Remembered from the last loadInstallApps call; changeSort uses it to decide whether a sort
     * other than SuccessResult re-sorts the list right away.
     */
    var includeSystem = false

    fun changeSort(sort: UninstallResult) {
        LogManager.tag(TAG)
        LogManager.d(StringDecoder.decode("", "") + sort.label + StringDecoder.decode("", "") + sort.checked)

        viewModelScope.launch {
            sortState.value = sort
            // The new sort is stored either way, but without system apps only SuccessResult
            // republishes now; other sorts take effect on the next publish.
            if (!includeSystem && sort !is SuccessResult) {
                LogManager.tag(StringDecoder.decode("", ""))
                LogManager.d(StringDecoder.decode("", "") + sort + StringDecoder.decode("", ""))
                return@launch
            }

            // Suspends until the state passes isSized; a state that is not Loaded publishes an
            // empty list, which yields Progress.
            val loaded = uiState.first { it.isSized() }
            val list = if (loaded is Loaded) loaded.apps else emptyList()
            publishList(list)
        }
    }

    fun loadInstallApps(includeSystem: Boolean) {
        this.includeSystem = includeSystem
        viewModelScope.launch(Dispatchers.Default) {
            uiState.value = EMPTY
            val list = InstalledAppManager.getInstance().getApps()
                .map {
                    AppItem(it.appName, it.packageName, it.icon)
                }

            // coroutineScope returns only after every loadInfo child has finished, so publishList
            // receives fully loaded items.
            coroutineScope {
                list.forEach { app ->
                    launch { app.loadInfo(includeSystem) }
                }
            }

            publishList(list)
        }
    }

    fun onPackageAdded(packageName: String) {
        viewModelScope.launch { addInstalledPackage(this@UninstallViewModel, packageName) }
    }

    fun onPackageRemoved(packageName: String) {
        LogManager.tag(TAG)
        LogManager.d(StringDecoder.decode("", "") + packageName)
        viewModelScope.launch {
            // Only a Loaded state is edited: every item whose label equals packageName is removed,
            // then the rest is republished.
            val list = uiState.first { it.isSized() }
            if (list is Loaded) {
                val apps = list.apps.toMutableList()
                    .apply {
                        removeAll { it.label == packageName }
                    }
                publishList(apps)
            }
        }
    }

    suspend fun publishList(list: List<AppItem>) {
        var totalSize = 0L
        var availableSize = 0L
        // The storage figures are read on Dispatchers.Default and go into both the Progress and
        // the Loaded result.
        withContext(Dispatchers.Default) {
            val stat = StatFs(Environment.getDataDirectory().path)
            totalSize = stat.totalBytes
            availableSize = stat.availableBytes
        }

        uiState.value = if (list.isEmpty()) {
            Progress(totalSize, availableSize)
        } else {
            val sort = sortState.value
            val comparator: Comparator<AppItem> = when (sort) {
                is SizeResult -> SizeComparator()
                is TimeResult -> TimeComparator()
                else -> SortKeyComparator()
            }
            var sortList = list.sortedWith(comparator)
            // checked reverses the comparator's order; for example, a checked SizeResult yields
            // SizeComparator order reversed.
            if (sort.checked) {
                sortList = sortList.reversed()
            }
            // appList keeps only the selected items, while Loaded keeps the whole sorted list.
            appList.value = sortList.filter { it.selected }

            Loaded(sortList, totalSize, availableSize, sort)
        }
    }
}
