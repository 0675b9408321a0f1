/*
 * Shows scanned apps grouped under category headers and lets the user uninstall them one at a
 * time. The items arrive as a parcelable list in the launching intent, and setupViews drops any
 * that are locked. refreshItems rebuilds the adapter rows from that list, leaving out flagged and
 * excluded packages. A tap opens a confirm dialog, a long press goes straight to startItemAction,
 * and a successful result for request code 924 removes the pending app's row. A package listener
 * is registered in setupViews and removed in onDestroy; once no rows remain, finishIfEmpty stores
 * a timestamp, opens a result screen and finishes.
 */
package com.evlavio.clean.app.fc.ui

import app.clean.adapters.MixedListAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.clean.CleanItem
import com.mbridge.msdk.video.bt.component.StringLogHelpers
import com.evlavio.clean.app.main.ToolsActivity
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.dialog.CommonDialog
import com.evlavio.clean.app.dialog.ConfirmDialog
import com.evlavio.clean.app.fc.model.data.fc11.ScannedApp
import com.evlavio.clean.app.fc.model.data.fc11.ScannedItem
import com.evlavio.clean.app.fc.ui.result.ResultActivity
import com.evlavio.clean.app.tool.StatisticsHelper
import com.evlavio.clean.lib.log.Logger
import com.evlavio.clean.lib.utils.DoubleClickGuard
import com.evlavio.clean.lib.utils.InstalledAppManager
import com.evlavio.clean.lib.utils.PackageListener
import com.evlavio.clean.mark.R
import databinding.ScanBinding
import exclusion.ExcludedApps
import com.evlavio.clean.app.scan.ui.BaseFunctionActivity
import com.evlavio.clean.app.scan.ui.FcActionClickListener
import com.evlavio.clean.app.scan.ui.FcItemClickListener
import com.evlavio.clean.app.fc.ui.FcResultActivity as IgnoreListActivity
import app.scan.callbacks.ScanItemListener
import prefs.PreferenceFiles
import app.clean.confirm.BaseActivityPresenter
import analytics.ScreenLogger
import statistics.StatsTracker
import ui.viewmodel.CounterViewModel
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock

/**
 * Implementing ScanItemListener lets the adapter send item clicks and long clicks back to this
 * activity.
 */
class UninstallListActivity :
    BaseFunctionActivity<ScanBinding, CounterViewModel>(), ScanItemListener {

    /**
     * Assigned only in setupViews from the intent extra, so reading it earlier through getItems
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var items: ArrayList<ScannedItem>

    /**
     * Created in setupViews; refreshItems, finishIfEmpty and the removal listener dereference it
     * with !!, so they must not run before that.
     */
    var adapter: MixedListAdapter? = null
    var confirmDialog: ConfirmDialog? = null
    /**
     * Built in onBackPressed and dismissed in finish so the dialog does not outlive the activity.
     */
    var exitDialog: CommonDialog? = null
    /**
     * Set by startItemAction and read in the 924 branch of onActivityResult, which clears it
     * whatever the result code.
     */
    private var pendingItem: ScannedItem? = null
    /**
     * Signalled after every item click and after every 924 result; the lock is held around each
     * signal, as Condition.signal requires.
     */
    val lock = ReentrantLock()
    val lockCondition = lock.newCondition()
    val waiting = AtomicBoolean(false)

    companion object {
        val CONFIRM_DIALOG_TAG = StringDecoder.decode("", "")
        val ITEMS_EXTRA_KEY = StringDecoder.decode("", "")
    }

    override fun getLayoutId(): Int {
        return com.evlavio.clean.mark.R.layout.b3
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        buildBroadcastIntent()
        // Setting the class loader before super.onCreate lets saved parcelable ScannedItem objects
        // be unmarshalled with the app's own classes.
        savedInstanceState?.classLoader = UninstallListActivity::class.java.classLoader
        super.onCreate(savedInstanceState)
    }

    override fun getTitleResId(): Int {
        return com.evlavio.clean.mark.R.string.a7
    }

    override fun createModel(): CounterViewModel? {
        return null
    }

    override fun isReportEnabled(): Boolean {
        return false
    }

    override fun createHelper(): BaseActivityPresenter<*>? {
        return null
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        logClockSkew()
        super.setupViews(savedInstanceState)
        var tracker = StatsTracker.getInstance()
        var s = StringDecoder.decode("", "")
        val s1 = StringDecoder.decode("", "")
        tracker.logEventWithParams(s, s1, *arrayOf(extraValue, extraValue2))
        InstalledAppManager.getInstance().listeners.add(removalListener);
        // The binding is dereferenced with !!, so the base class must have inflated it before
        // calling setupViews.
        val binding = this.binding!!
        val recyclerView = binding.recyclerView
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerView.setLayoutManager(layoutManager)
        val extraItems = getIntent().getParcelableArrayListExtra<ScannedItem>(ITEMS_EXTRA_KEY)
        // A missing extra becomes an empty list, so later code never deals with a null list.
        items = (if (extraItems == null) ArrayList() else extraItems) as ArrayList<ScannedItem>
        // Removes apps that InstalledAppManager reports as locked; apps it cannot find are kept.
        // Removing through the iterator avoids a ConcurrentModificationException.
        if (getItems().isNotEmpty()) {
            val iterator = getItems().iterator()
            while (iterator.hasNext()) {
                val `fun` = iterator.next()
                if (`fun` is ScannedApp) {
                    val app = InstalledAppManager.getInstance().findByPackage(`fun`.packageName)
                    if (app != null && app.isLocked) {
                        iterator.remove()
                    }
                }
            }
        }
        // The adapter has to exist before refreshItems, which writes into its item list.
        adapter = MixedListAdapter(this)
        refreshItems()
        val adapter = this.adapter
        adapter!!.scanItemListener = this
        binding.recyclerView.setAdapter(adapter)
        binding.actionButton.setOnClickListener(
            FcActionClickListener(
                this,
                0
            )
        )
    }

    override fun finish() {
        super.finish()
        // dismissAllowingStateLoss avoids an IllegalStateException if the activity's state has
        // already been saved by the time finish runs.
        if (exitDialog != null && exitDialog!!.isVisible) {
            exitDialog!!.dismissAllowingStateLoss()
            exitDialog = null
        }
    }

    /**
     * After startItemAction sets flagSaved, the next call returns false once and resets the flag.
     * Every other call returns whether this instance is not a ToolsActivity.
     */
    public override fun isNotMainActivity(): Boolean {
        if (flagSaved) {
            flagSaved = false
            return false
        }
        return (this as Any) !is ToolsActivity
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        buildBroadcastIntent()
        var inflater = getMenuInflater()
        inflater.inflate(R.menu.h, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        buildBroadcastIntent()
        InstalledAppManager.getInstance().listeners.remove(removalListener)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the bc menu item opens the ignore list and logs an event; every item still falls
        // through to the superclass handler.
        if (item.getItemId() === R.id.bc) {
            IgnoreListActivity.start(this, extraValue, extraValue2)
            var tracker = StatsTracker.getInstance()
            var s = StringDecoder.decode("", "")
            var s1 = StringDecoder.decode("", "")
            tracker.logEventWithParams(s, s1, *arrayOf(extraValue, extraValue2))
        }
        return super.onOptionsItemSelected(item)
    }

    override fun proceed() {
        super.proceed()
    }

    /**
     * Request code 924 removes the uninstalled app's row on RESULT_OK. Request code 1002 only
     * rebuilds the rows, and other codes are ignored after logging.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        logClockSkew();
        super.onActivityResult(requestCode, resultCode, data);
        val s = StringDecoder.decode("", "") + requestCode +
            StringDecoder.decode("", "") + resultCode
        Logger.log(
            Logger.LogLevel.DEBUG,
            null,
            s,
            null
        )
        when (requestCode) {
            924 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val item = pendingItem;
                    // pendingItem is still set when the package name is logged two lines below,
                    // because it is cleared only after finishIfEmpty.
                    if (item is ScannedApp) {
                        if (item != null) {
                            adapter!!.removeItem(item.typeLabel, item)
                        }
                        val tracker = StatsTracker.getInstance()
                        val s1 = StringDecoder.decode("", "")
                        val s2 = StringDecoder.decode("", "")
                        tracker.logEventWithParam(s1, s2, (pendingItem as ScannedApp).packageName)
                        finishIfEmpty()
                        pendingItem = null
                    }
                }
                // Cleared and signalled even when the result is not RESULT_OK, so a cancelled
                // uninstall leaves no pending item.
                pendingItem = null
                lock.lock()
                lockCondition.signal()
                lock.unlock()
            }
            1002 -> {
                refreshItems()
            }
            else -> {
            }
        }
    }

    /**
     * The superclass is not called here, so back never closes the screen directly and instead
     * opens the exit dialog. While finishing, the press is ignored.
     */
    override fun onBackPressed() {
        buildBroadcastIntent()
        if (isFinishing) {
            return
        }
        val builder = CommonDialog.Builder()
        val title = getString(R.string.a7)
        val params = builder.params
        params.title = title
        params.message = getString(R.string.lh)
        exitDialog = builder.build()
        // The secondary button uses listener mode 1 and the primary uses mode 2, matching the mode
        // numbers handled by FcActionClickListener.
        builder.setSecondaryButton(getString(R.string.jw), FcActionClickListener(this,
            1
        ))
        builder.setPrimaryButton(getString(R.string.jv), FcActionClickListener(this,
            2
        ))
        StatisticsHelper.reportFcEventThree(this)
        exitDialog!!.show(
            supportFragmentManager,
            StringDecoder.decode("", "")
        )
    }

    /**
     * A long press skips the confirm dialog and starts the uninstall at once.
     */
    override fun onItemLongClicked(item: ScannedItem) {
        startItemAction(item)
    }

    override fun onItemClicked(item: ScannedItem) {
        if (item is ScannedApp) {
            val tracker = StatsTracker.getInstance()
            val s = StringDecoder.decode("", "")
            val s1 = StringDecoder.decode("", "")
            tracker.logEventWithParams(s, s1, *arrayOf(extraValue, extraValue2))
            // DoubleClickGuard filters rapid repeat taps, so a second quick tap does not rebuild
            // the dialog.
            if (DoubleClickGuard.getInstance().isSingleClick()) {
                if (confirmDialog == null) {
                    confirmDialog = ConfirmDialog()
                }
                // A single dialog instance is reused, and it is not reconfigured or shown again
                // while it is already visible.
                if (!confirmDialog!!.isVisible) {
                    var appName = item.resolveAppName()!!
                    // The title uses a fallback string when the name is empty or longer than 10
                    // characters. For example, a 14-character name gets R.string.qa in the title,
                    // while the message still shows the full name.
                    if (appName.isEmpty() || appName.length > 10) {
                        appName = getString(R.string.qa)
                    }
                    confirmDialog!!.title = getString(R.string.q_, appName)
                    confirmDialog!!.message = getString(R.string.qc, item.resolveAppName())
                    confirmDialog!!.confirmText = getString(com.evlavio.clean.mark.R.string.pu)
                    confirmDialog!!.layoutMode = 8
                    confirmDialog!!.confirmListener =
                        FcItemClickListener(
                            this,
                            item,
                            0
                        )
                    confirmDialog!!.cancelText = getString(com.evlavio.clean.mark.R.string.py)
                    confirmDialog!!.cancelListener =
                        FcItemClickListener(
                            this,
                            item,
                            1
                        )
                    confirmDialog!!.show(supportFragmentManager, CONFIRM_DIALOG_TAG)
                    val tracker2 = StatsTracker.getInstance()
                    val s2 = StringDecoder.decode("", "")
                    val s3 = StringDecoder.decode("", "")
                    tracker2.logEventWithParams(s2, s3, *arrayOf(extraValue, extraValue2))
                }
            }
        }
        // This runs on every click, including clicks on items that are not apps.
        lock.lock()
        lockCondition.signal()
        lock.unlock()
    }

    override fun onResume() {
        logClockSkew()
        super.onResume()
        if (canShowInsertAd) {
            canShowInsertAd = false
        }
        // Rebuilding the rows on each resume picks up changes to the item list or the exclusion
        // list made while the activity was paused, then closes the screen if nothing is left.
        refreshItems()
        finishIfEmpty()
    }

    /**
     * Wall-clock time minus time since boot gives the boot moment in epoch milliseconds. For
     * example, a currentTimeMillis of 1,000,000 and an elapsedRealtime of 400,000 give 600,000,
     * which is logged and returned.
     */
    fun logClockSkew(): Long {
        val datePreviousTime = System.currentTimeMillis()
        val systemPreviousTime = SystemClock.elapsedRealtime()
        val datePreviousSystem = datePreviousTime - systemPreviousTime;
        val debuggerContent = datePreviousSystem.toString()
        StringLogHelpers.logTiming(StringLogHelpers.startTimingLine(datePreviousTime, ' ', systemPreviousTime), ' ', datePreviousSystem, debuggerContent)
        return datePreviousSystem
    }

    /**
     * Loops over a copy so the app can be removed from items inside the loop. Every entry matching
     * the package is removed from both the list and the adapter.
     */
    private val removalListener: PackageListener =
        object : PackageListener {
            override
            fun onPackageRemoved(packageName: String) {
                var hasRemoval = false
                for (item in ArrayList<ScannedItem>(getItems())) {
                    if (item is ScannedApp && TextUtils.equals(item.packageName, packageName)) {
                        getItems().remove(item)
                        adapter!!.removeItem(item.typeLabel, item)
                        hasRemoval = true
                    }
                }
                if (hasRemoval) {
                    finishIfEmpty()
                }
            }
        }

    fun getItems(): ArrayList<ScannedItem> {
        return items
    }

    /**
     * Rows mix category labels and items, and only unflagged ScannedApp entries that are not
     * excluded are added. For items A in X, B in Y and C in X, the rows become X, A, Y, B, and
     * then C is inserted at the index findSectionItemIndex returns for X instead of being appended
     * after B.
     */
    fun refreshItems() {
        adapter!!.items?.clear()
        val excludeds = ExcludedApps.list()
        for (item in getItems().filter { item ->
            (item is ScannedApp && !item.flagged && !excludeds.contains(item.packageName))
        }) {
            // Each category header is inserted once, followed by its items
            val entries = adapter!!.items!!
            val category = item.typeLabel
            if (entries.contains(category)) {
                entries.add(adapter!!.findSectionItemIndex(category), item)
            } else {
                entries.add(category)
                entries.add(item)
            }
        }
        adapter!!.notifyDataSetChanged()
    }

    fun finishIfEmpty() {
        // Returning while finishing keeps a second call from launching another result screen.
        if (isFinishing || adapter!!.itemCount > 0) {
            return
        }
        // Stores the current time in the global config preferences before the result screen
        // starts.
        PreferenceFiles.putLong(
            "key_function_excuse_time_${StringDecoder.decode("", "")}",
            "__global_config__",
            System.currentTimeMillis()
        )
        ResultActivity.start(
            this,
            CleanItem.factory.create(1L, StringDecoder.decode("", "")),
            extraValue,
            extraValue2
        )
        ScreenLogger.logScreen(StringDecoder.decode("", ""))
        finish()
    }

    override fun getPageType(): String {
        return StringDecoder.decode("", "")
    }

    /**
     * pendingItem is recorded for any item, but only a ScannedApp sets flagSaved, logs its package
     * and starts its uninstall.
     */
    fun startItemAction(item: ScannedItem) {
        pendingItem = item
        if (item is ScannedApp) {
            flagSaved = true
            StatsTracker.getInstance().logEventWithParam(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                item.packageName
            )
            item.uninstall(this)
        }
    }

    /**
     * Only builds and returns an intent with a fixed action and two extras; it is not sent or
     * started within this method.
     */
    private fun buildBroadcastIntent(): Intent {
        val intent = Intent("com.evlavio.clean.app.intent")
        intent.putExtra("context", "com.evlavio.clean.app")
        intent.putExtra("index", 72000)
        return intent
    }
}
