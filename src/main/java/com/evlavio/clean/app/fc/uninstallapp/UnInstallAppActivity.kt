/*
 * Shows the user's installed apps with their sizes, lets them sort the list with three linked
 * rows, and sends the user to the system uninstall screen for each listed app in turn. When app-op
 * access is not yet granted, a dialog asks for it, the activity waits on a coroutine until the
 * user returns from settings, and then loads the list. The view model owns the state: its uiState,
 * appList and sortState flows drive the screen while STARTED, and the package listener feeds it
 * installs and removals. Two nullable continuation fields link the activity-result callbacks to
 * the coroutines waiting on them.
 */
package com.evlavio.clean.app.fc.uninstallapp

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.common.v0_2
import androidx.recyclerview.widget.LinearLayoutManager
import com.advertising.AdInfo
import com.evlavio.clean.app.main.ToolsActivity
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.ads.AdPlacements
import com.evlavio.clean.app.dialog.CommonDialog
import com.evlavio.clean.app.feature.uninstallapp.*
import com.evlavio.clean.app.feature.uninstallapp.AppRowItem as ToggleItem
import com.evlavio.clean.app2.BaseBatteryFuncActivity
import com.evlavio.clean.lib.utils.InstalledAppManager
import com.evlavio.clean.lib.utils.PackageListener
import com.evlavio.clean.mark.R
import databinding.UnInstallAppBinding
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.format.FileSizeFormatKt.formatSize
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import statistics.StatsTracker

class UnInstallAppActivity : BaseBatteryFuncActivity<UnInstallAppBinding>(){
    val viewModel by viewModels<UninstallViewModel>()
    fun viewModel() = viewModel
    /**
     * Each row click builds a new UninstallActionHandler and invokes it with that row's app.
     */
    private val adapter by lazy {
        UninstallAppAdapter {
                app -> UninstallActionHandler(this, 2)(app)
        }
    }
    /**
     * Holds the last sort mode that was logged, so showAppDetail logs a sort mode only when it
     * changes.
     */
    private var selectedApp : UninstallResult? = null

    /**
     * Forwards installs and removals to the view model. It is registered in setupViews and removed
     * in onDestroy, so it reports changes only while the activity exists.
     */
    private  val listener = object : PackageListener {
        override fun onPackageAdded(s: String) {
            viewModel.onPackageAdded(s)
        }

        override fun onPackageRemoved(s: String) {
            viewModel.onPackageRemoved(s)
        }
    }

    /**
     * The result code is ignored: the permission is checked again when the user returns. The
     * continuation is cleared after resuming, so a later result with nothing waiting does nothing.
     */
    val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            _ ->
        if (permissionContinuation != null) {
            permissionContinuation?.resume(AppOpsPermissionChecker.checkAppOpPermission())
            permissionContinuation = null
        }
    }
    /**
     * Resumes with true whatever the user did on the uninstall screen, so the loop in the button
     * handler always moves on to the next app.
     */
    val appSettingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            _ ->
        if (uninstallContinuation != null) {
            uninstallContinuation?.resume(true)
            uninstallContinuation = null
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.b0
    }

    override fun getTitleResId(): Int {
        return R.string.f3
    }

    override fun getScreenName(): String {
        return StringDecoder.decode("", "")
    }

    override fun getAdSlot(): AdInfo {
        return AdPlacements.interstitialSlot20
    }

    override fun onDestroy() {
        val message = Message.obtain()
        message.obj = ""
        message.what = com.applovin.mediation.adapters.a_2.d(100000)
        Handler(Looper.getMainLooper()).sendMessage(message)
        super.onDestroy()
        InstalledAppManager.getInstance().listeners.remove(listener)
    }

    /**
     * Only one waiting coroutine is kept per launcher, and each new wait replaces the stored one.
     * The launcher callbacks resume and clear these.
     */
    var permissionContinuation: kotlinx.coroutines.CancellableContinuation<Boolean>? = null
    var uninstallContinuation: kotlinx.coroutines.CancellableContinuation<Boolean>? = null
    /**
     * The secondary button starts the settings flow and passes its result on, while the primary
     * button reports false straight away. Either way, callback receives a single answer.
     */
    fun showPermissionDialog(callback: (Boolean) -> Unit) {
        val builder = CommonDialog.Builder()
        val dialog = builder.build()
        builder.params.title = getString(R.string.qs)
        builder.params.message = getString(R.string.qq)
        builder.setSecondaryButton(getString(R.string.i3)) {
            dialog.dismissAllowingStateLoss()
            lifecycleScope.launch {
                permissionDialogJob(callback)
            }
        }
        builder.setPrimaryButton(getString(R.string.pu)) {
            dialog.dismissAllowingStateLoss()
            callback(false)
        }
        dialog.show(supportFragmentManager, StringDecoder.decode("", ""))
        v0_2.B("", "", StatsTracker.getInstance(), StringDecoder.decode("", ""))
    }

    // Opens the permission settings screen and waits until the user comes back
    suspend fun permissionDialogJob(callback: (Boolean) -> Unit) {
        // Suspends until settingsLauncher's callback resumes this continuation with the rechecked
        // permission.
        val granted = suspendCancellableCoroutine<Boolean> { cont ->
            permissionContinuation = cont
            val intent = Intent(StringDecoder.decode("", ""))
            settingsLauncher.launch(intent)
        }
        callback(granted)
    }

    private fun showAppDetail(sortMode: UninstallResult) {
        // Compares by label. For example, receiving sort mode "A" twice logs once, and then "B"
        // logs again.
        if (selectedApp == null || sortMode.label != selectedApp?.label) {
            selectedApp = sortMode
            StatsTracker.getInstance().logEventWithParam(
                StringDecoder.decode("", ""), StringDecoder.decode("", ""), sortMode.label)
        }
    }

    private fun updateProgress(total: Long, current: Long) {
        binding!!.list.sizeText.text =
            getString(R.string.j7, formatSize(current), formatSize(total))
        // Percentage of total. For example, current 512 and total 2048 give 512 × 100 / 2048 = 25.
        binding!!.list.progressBar.progress =
            (current * 100.0f / total).toInt()
    }

    /**
     * When flagSaved is set, this returns false once and clears the flag, so the next call falls
     * through to the type check.
     */
    override fun isNotMainActivity(): Boolean {
        // The flag suppresses the check a single time
        return if (flagSaved){
            flagSaved = false
            false
        }else{
            (this as Any) !is ToolsActivity
        }
    }

    @SuppressLint("")
    override fun setupViews(savedInstanceState: Bundle?) {
        com.mbridge.msdk.video.bt.component.StringLogHelpers.buildExitIntent("", "", "", "", 72000)
        super.setupViews(savedInstanceState)
        InstalledAppManager.getInstance().listeners.add(listener)
        // If access is already granted, the list loads with true and no dialog is shown. Otherwise
        // the dialog's answer decides the argument.
        if (AppOpsPermissionChecker.checkAppOpPermission()) {
            viewModel.loadInstallApps(true)
        } else {
            showPermissionDialog { granted ->
                viewModel.loadInstallApps(granted)
            }
        }

        binding!!.list.recyclerView.layoutManager = LinearLayoutManager(this)
        binding!!.list.recyclerView.adapter = adapter

        // The first row starts out selected and the other two do not.
        val toggles = arrayOf(
            ToggleItem(binding!!.list.firstRow, R.string.qu, true),
            ToggleItem(binding!!.list.secondRow, R.string.qv, false),
            ToggleItem(binding!!.list.thirdRow, R.string.qt, false)
        )

        val onToggleSelected: (ToggleItem) -> Unit = { selected ->
            viewModel.changeSort(selected.createUiState())
        }
        // Links the rows so that only one of them stays selected
        for (item in toggles) {
            // Picking the second row, for example, sets it to selected and the first and third to
            // unselected, then sends that row's UI state to changeSort.
            item.onToggle = { selected ->
                toggles.forEach { it.selected = it === selected }
                onToggleSelected(selected)
            }
        }

        binding!!.list.uninstallButton.setOnClickListener {
            lifecycleScope.launch {
                // first() takes the app list as it is when the button is pressed. The loop opens
                // one uninstall screen per app and waits for appSettingsLauncher to return before
                // starting the next.
                for (app in viewModel.appList.first()) {
                    suspendCancellableCoroutine<Boolean> { cont ->
                        uninstallContinuation = cont
                        appSettingsLauncher.launch(
                            Intent(Intent.ACTION_DELETE, Uri.parse("package:" + app.label))
                        )
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Empty shows the scan status and hides loading. Loaded shows the list content,
                // replaces the adapter items with a full refresh, updates the size bar and logs
                // the sort mode. Progress hides the content, shows the empty view and updates the
                // bar. Other states change nothing.
                viewModel.uiState.collect { state ->
                    when (state) {
                        is UninstallState.Empty -> {
                            binding!!.scanStatus.visibility = View.VISIBLE
                            binding!!.scanStatus.showPrimary()
                            binding!!.list.loadingView.visibility = View.GONE
                            v0_2.B("", "", StatsTracker.getInstance(), StringDecoder.decode("", ""))
                        }
                        is UninstallState.Loaded -> {
                            binding!!.scanStatus.visibility = View.GONE
                            binding!!.scanStatus.showSecondary()
                            binding!!.list.loadingView.visibility = View.VISIBLE
                            binding!!.list.contentGroup.visibility = View.VISIBLE
                            binding!!.list.emptyView.visibility = View.GONE
                            adapter.items = state.apps
                            adapter.notifyDataSetChanged()
                            updateProgress(state.cacheBytes,state.dataBytes)
                            showAppDetail(state.sortMode)
                        }
                        is UninstallState.Progress -> {
                            binding!!.scanStatus.visibility = View.GONE
                            binding!!.scanStatus.showSecondary()
                            binding!!.list.loadingView.visibility = View.VISIBLE
                            binding!!.list.contentGroup.visibility = View.GONE
                            binding!!.list.emptyView.visibility = View.VISIBLE
                            binding!!.list.emptyView.setWidgetClickListener(UninstallViewActions(this@UnInstallAppActivity))
                            updateProgress(state.bytesDone,state.bytesTotal)
                        }
                        else -> {}
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.appList.collect { apps ->
                    binding!!.list.uninstallButton.isEnabled = apps.isNotEmpty()
                    if (apps.isNotEmpty()) {
                        // Sizes are always readable before Android O
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || viewModel.includeSystem) {
                            binding!!.list.uninstallButton.text = getString(R.string.r0) +
                                getString(R.string.jg, formatSize(apps.sumOf { it.cacheSize }))
                        } else {
                            binding!!.list.uninstallButton.text = getString(R.string.r0)
                        }
                    } else {
                        binding!!.list.uninstallButton.text = getString(R.string.r0)
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // For each sort change, this waits until uiState emits a state for which isSized()
                // is true, then logs the sort mode through showAppDetail.
                viewModel.sortState.collect { sortState ->
                    viewModel.uiState.first { it.isSized() }
                    showAppDetail(sortState)
                }
            }
        }
    }

    companion object

    // The permission dialog's job as UninstallClickListener starts it
    class PermissionDialogJob(private val callback: (Boolean) -> Unit, private val activity: UnInstallAppActivity, completion: Continuation<*>?) : (CoroutineScope, Continuation<in Unit>) -> Any? {
        /**
         * Starts a new coroutine in the given scope that runs permissionDialogJob with the stored
         * callback, and returns that coroutine's Job. The completion argument is not used.
         */
        override fun invoke(scope: CoroutineScope, completion: Continuation<in Unit>): Any? = scope.launch { activity.permissionDialogJob(callback) }
    }
}
