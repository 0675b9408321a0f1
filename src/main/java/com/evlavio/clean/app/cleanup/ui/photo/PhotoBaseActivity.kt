/*
 * Runs the similar-photo scan screen and shares it with subclasses, which supply getPageType.
 * proceed() attaches two observers to the view model, resets its UI state to Idle, forces a scan,
 * registers the finish receiver and starts the progress tips. When the scan ends, onScanFinished
 * shows the hidden menu item, closes any back dialog and may show the pending ad. A back press
 * either goes straight to the tools screen when the list is empty, or asks for confirmation first.
 * onDestroy stops and tears down the scanner and unregisters the receiver that proceed registered.
 */
package com.evlavio.clean.app.cleanup.ui.photo

import android.content.IntentFilter
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media3.common.v0_2
import app.clean.adapters.PhotoSelectListener as PhotoSimilarItemListener
import app.clean.confirm.BaseActivityPresenter
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarItemInfo
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.dialog.CommonDialog
import com.evlavio.clean.app.fc.tip.ScanProgressTips
import com.evlavio.clean.app.scan.ui.BaseFunctionActivity
import com.evlavio.clean.app.main.ToolsActivity
import com.evlavio.clean.app.fc.ui.photo.FC14PhotoRecyclerActivity as PhotoOptionsActivity
import com.evlavio.clean.app.fc.ui.photo.PhotoSimilarActivity as PhotoCleanActivity
import com.evlavio.clean.app.fc.ui.photo.PhotoSimilarPreviewActivity as PhotoPreviewActivity
import java.lang.ref.WeakReference
import com.evlavio.clean.app.tool.StatisticsHelper
import com.evlavio.clean.lib.log.Logger
import com.evlavio.clean.lib.utils.DoubleClickGuard
import com.evlavio.clean.mark.R
import databinding.ActivityPhotoBinding
import databinding.LayoutPhotoEmptyBinding
import databinding.LayoutPhotoResultBinding
import databinding.ExtraView as PhotoExtraBinding
import databinding.FooterView as PhotoFooterBinding
import statistics.StatsTracker
import ui.viewmodel.CounterViewModel

abstract class PhotoBaseActivity : BaseFunctionActivity<ActivityPhotoBinding, CounterViewModel>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }
    /**
     * Set in onCreateOptionsMenu. onScanFinished dereferences it with !!, so the menu must be
     * created before the scan ends.
     */
    var menu: Menu? = null
    /**
     * Holds the back-confirmation dialog that is open, if any. It is dismissed when a new one
     * opens or when the scan finishes.
     */
    var backDialog: CommonDialog? = null
    /**
     * Set in onRestart and consumed in onResume. A return to the screen can therefore show the
     * pending ad at most once.
     */
    var shouldRescan = false
    val photoViewModel: PhotoSimilarViewModel by viewModels(PhotoCompressProvider(this, 0) as () -> ViewModelProvider.Factory)
    /**
     * Caches the base binding on first access. It throws if binding is still null at that moment.
     */
    val resultBinding: ActivityPhotoBinding by lazy { binding!! }
    val extraBinding: PhotoExtraBinding by lazy { PhotoExtraBinding.inflate(layoutInflater) }
    val footerBinding: PhotoFooterBinding by lazy { PhotoFooterBinding.inflate(layoutInflater) }
    val headerView = lazy(PhotoCompressProvider(this, 2) as () -> LayoutPhotoResultBinding)
    val emptyHolder = lazy(PhotoCompressProvider(this, 3) as () -> LayoutPhotoEmptyBinding)

    // Finishes this screen when the matching local broadcast arrives
    val finishReceiver: PhotoCleanActivity.FinishReceiver by lazy { PhotoCleanActivity.FinishReceiver(WeakReference(this)) }
    val progressTips: ScanProgressTips by lazy { ScanProgressTips(this, getPageType()) }

    val itemListener = object : PhotoSimilarItemListener {
        override fun onPhotoChecked(info: PhotoSimilarItemInfo) {
            // The flag is raised before the selection changes. selectItem gets the inverse of
            // isSelected, so each tap flips the item.
            photoViewModel.suppressNotify = true
            photoViewModel.similar.selectItem(info, !info.isSelected)
        }

        override fun onItemClick(info: PhotoSimilarItemInfo) {
            val similarType = info.similarType
            val imagePath = info.imagePath
            PhotoPreviewActivity
                .start(this@PhotoBaseActivity, extraValue, similarType, imagePath, getPageType())
        }
    }

    /**
     * Observers are attached before Idle is set and before the scan starts, so they receive the
     * reset state and every later scan update.
     */
    override fun proceed() {
        super.proceed()
        if (TextUtils.equals(extraValue, StringDecoder.decode("", ""))) {
            v0_2.B("", "", StatsTracker.getInstance(), StringDecoder.decode("", ""))
        }
        photoViewModel.selectionState.observe(this, PhotoUiStateObserver(this, 0)::invoke)
        photoViewModel.uiState.observe(this, PhotoUiStateObserver(this, 1)::invoke)
        photoViewModel.uiState.setValue(PhotoUiState.Idle.INSTANCE)
        photoViewModel.similar.startForceScan()
        LocalBroadcastManager.getInstance(applicationContext)
            .registerReceiver(finishReceiver, IntentFilter(StringDecoder.decode("", "")))
        progressTips.start()
    }

    /**
     * Reveals the item hidden in onCreateOptionsMenu. The ad is shown here only while resumed;
     * otherwise onResume can show it later, since adShown stays false.
     */
    fun onScanFinished() {
        val it = menu!!
        val item = it.findItem(R.id.b7)
        item.setVisible(true)
        backDialog?.dismissAllowingStateLoss()
        onScanFinish()
        StatisticsHelper.sendIfAllowed(extraValue, getPageType(), extraValue2)
        if (resumed) {
            adShown = true
            showPendingAd()
        }
        progressTips.cancelJob()
    }

    /**
     * Returns true only if the scan has started, no dialog is showing, isReady is false and
     * flagSaved is false. Every call clears flagSaved, so a saved flag blocks exactly one call.
     * Example: with a started scan, no dialog and flagSaved true, the first call returns false and
     * the second returns true.
     */
    override fun isReady2(): Boolean {
        if (!photoViewModel.scanStarted) {
            Logger.logDebug(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        }
        val id = isDialogShowing() || isReady()
        if (id) {
            Logger.logDebug(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        }
        val skipOnce = photoViewModel.scanStarted && !id && !flagSaved
        Logger.logDebug(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "") + !photoViewModel.scanStarted + StringDecoder.decode("", "") + id + StringDecoder.decode("", "") + flagSaved
        )
        if (flagSaved) {
            flagSaved = false
        }
        return skipOnce
    }

    /**
     * After a scan that found nothing, back opens the tools screen and closes this one without
     * asking.
     */
    override fun onBackPressed() {
        if (photoViewModel.scanStarted) {
            val it = resultBinding.recyclerView.adapter
            if (it != null && it.getItemCount() == 0) {
                val string = StringDecoder.decode("", "")
                startActivity(ToolsActivity.Companion.createIntent(this, string))
                super.onBackPressed()
                return
            }
        }
        // Ignores quick repeat taps and presses made while finishing, then replaces any earlier
        // dialog.
        if (!DoubleClickGuard.getInstance().isSingleClick() || isFinishing || isDestroyed) return
        backDialog?.dismissAllowingStateLoss()

        // The title depends on the page type. The message depends on whether the scan has started.
        val messageRes = when (getPageType()) {
            StringDecoder.decode("", "") -> R.string.`is`
            StringDecoder.decode("", "") -> R.string.ir
            else -> R.string.p8
        }

        val builder = CommonDialog.Builder()
        builder.params.title = getString(messageRes)
        builder.params.message = getString(if (photoViewModel.scanStarted) R.string.lh else R.string.li)

        val dialog = builder.build()

        // Both listeners capture the dialog built above. This button also finishes the screen,
        // while the primary one only closes the dialog.
        builder.setSecondaryButton(
            getString(R.string.jw),
            View.OnClickListener {
                dialog.dismissAllowingStateLoss()
                finish()
            }
        )

        builder.setPrimaryButton(
            getString(R.string.jv),
            View.OnClickListener {
                dialog.dismissAllowingStateLoss()
            }
        )

        StatisticsHelper.reportFcEventThree(this)
        dialog.show(supportFragmentManager, StringDecoder.decode("", ""))
        backDialog = dialog
    }

    /**
     * The scan is stopped only if it is running. The UI callback is removed before destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        val viewModel = photoViewModel
        if (viewModel.similar.isScanning) {
            viewModel.similar.stop()
        }
        viewModel.similar.unregisterUiCallback(viewModel.uiCallback)
        viewModel.similar.destroy()

        val tag = LocalBroadcastManager.getInstance(applicationContext)
        tag.unregisterReceiver(finishReceiver)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // A single click opens the options screen. super's result is returned for every item.
        if (item.itemId == R.id.b7 && DoubleClickGuard.getInstance().isSingleClick()) {
            StatsTracker.getInstance().logEventWithParams(
                getPageType(),
                StringDecoder.decode("", ""),
                extraValue,
                extraValue2
            )
            PhotoOptionsActivity.Companion.start(this, extraValue, getPageType())
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Clears the flag on every resume.
        if (canShowInsertAd) {
            canShowInsertAd = false
        }

        // Example: after leaving the screen and coming back with the scan done and no ad yet, the
        // ad shows once and both flags block a repeat.
        if (!photoViewModel.similar.isScanning && !adShown && photoViewModel.scanStarted && shouldRescan) {
            shouldRescan = false
            adShown = true
            showPendingAd()
        }
    }

    override fun getAdContainer(): ViewGroup? {
        return binding!!.t
    }

    override fun createModel(): CounterViewModel? {
        return null
    }

    override fun createHelper(): BaseActivityPresenter<*>? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.a9
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        getMenuInflater().inflate(R.menu.f, menu)
        this.menu = menu
        // Hidden until onScanFinished makes it visible.
        menu.findItem(R.id.b7).setVisible(false)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onRestart() {
        super.onRestart()
        // Marks a return from the stopped state for the check in onResume.
        shouldRescan = true
    }

    override fun getTitleResId(): Int {
        // Picks the title by page type, with a fallback for any other value.
        return when (getPageType()) {
            StringDecoder.decode("", "") -> R.string.it
            StringDecoder.decode("", "") -> R.string.`is`
            else -> R.string.ir
        }
    }
}
