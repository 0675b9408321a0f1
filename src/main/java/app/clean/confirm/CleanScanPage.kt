/*
 * Drives a junk scan and clean screen for a CleanScanActivity through a CategoryClearHelper.
 * onResume starts the spinner and a scan, and scanCallback gathers per-category sizes into
 * categoryItems. When the scan ends, the callback fills categoryMap, updates the size labels and
 * view model, and either resets progress or calls showResult to reveal the clean button.
 * startClear launches the clear, and clearCallback.onFinish schedules ItemRemoveTask on the shared
 * handler to take adapter rows away. onDestroy unregisters both callbacks before cancelling work,
 * so no callback reaches a torn-down page.
 */
package app.clean.confirm

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.qihoo.cleandroid.sdk.i.IClear
import com.qihoo.cleandroid.sdk.i.trashclear.TrashCategory
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.dialog.CommonDialog
import com.evlavio.clean.app.fc.helper.CategoryClearHelper
import com.evlavio.clean.app.fc.ui.CleanScanActivity as ActivityClean
import com.evlavio.clean.lib.log.Logger
import com.evlavio.clean.lib.utils.DoubleClickGuard
import com.evlavio.clean.lib.widget.CustomItemAnimator
import com.evlavio.clean.mark.R
import app.format.FileSizeFormatKt.splitSize
import databinding.ActivityCleanBinding
import ui.viewmodel.ClearCategory
import ui.viewmodel.FileSizeViewModel

@SuppressLint("SetTextI18n")
class CleanScanPage(activity: ActivityClean) : BaseActivityPresenter<ActivityClean>(activity) {

    companion object {
        @JvmField
        val TAG = StringDecoder.decode("", "")

        /**
         * Runs only for a click that DoubleClickGuard accepts as single. It pauses the page,
         * disables the button and adapter, restarts the spinner and then calls
         * cleanHelper.clear(), so a second tap cannot start another clear.
         */
        @JvmStatic
        fun startClear(cleanScanPage: CleanScanPage) {
            if (DoubleClickGuard.getInstance().isSingleClick) {
                cleanScanPage.onPause()
                if (cleanScanPage.hasBinding()) {
                    val activity = cleanScanPage.activity
                    (activity?.binding as ActivityCleanBinding?)?.cleanButton?.isClickable = false
                    // The adapter is disabled and fully redrawn before clearing starts, so every
                    // row shows the disabled state while clearing runs.
                    activity?.adapter?.enabled = false
                    activity?.adapter?.notifyDataSetChanged()
                    val cleanBinding = activity!!.binding as ActivityCleanBinding
                    cleanBinding.scanIcon.startAnimation(cleanScanPage.spinAnimation)
                    Logger.logDebug(TAG, StringDecoder.decode("", ""))
                    cleanScanPage.cleanHelper.clear()
                }
            }
        }
    }

    /**
     * Maps a category type to its list entry. onSingleTaskEnd fills it, and onAllTaskEnd and
     * showResult read it.
     */
    val categoryItems = hashMapOf<Int, ClearCategory>()
    /**
     * Maps a category type to the TrashCategory reported for it. It is filled only when the whole
     * scan ends.
     */
    val categoryMap = hashMapOf<Int, TrashCategory>()
    var context: Context? = null
    val spinAnimation: Animation = AnimationUtils.loadAnimation(activity, R.anim.m)
    var resultDialog: CommonDialog? = null
    var isEmpty = false
    /**
     * The no-argument Handler binds to the looper of the thread that builds the page. The delayed
     * ItemRemoveTask runs there.
     */
    val handler = Handler()
    var isCleared = false
    var isScanning = false
    lateinit var cleanHelper: CategoryClearHelper
    /**
     * Holds the one removal task, so onDestroy can cancel it with removeCallbacks.
     */
    var pendingRunnable: Runnable? = null

    override fun onCreate() {
    }

    /**
     * cleanHelper must already be assigned, because reading a lateinit property before assignment
     * throws. Each resume with a binding starts a fresh scan and sets isScanning.
     */
    override fun onResume() {
        super.onResume()
        if (!hasBinding()) return

        val activity = activity!!
        val cleanBinding = activity.binding as ActivityCleanBinding
        cleanBinding.scanIcon.startAnimation(spinAnimation)
        cleanHelper.setOption(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        cleanHelper.scan()
        isScanning = true
        cleanBinding.recyclerView.visibility = View.VISIBLE
    }

    /**
     * Callbacks are unregistered before cancelScan and cancelClear, so cancelling cannot call back
     * into this page while it is being destroyed.
     */
    override fun onDestroy() {
        if (this::cleanHelper.isInitialized) {
            cleanHelper.unregisterCallback(scanCallback, clearCallback)
        }

        pendingRunnable?.let { handler.removeCallbacks(it) }
        if (this::cleanHelper.isInitialized) {
            cleanHelper.cancelScan()
            cleanHelper.cancelClear()
            cleanHelper.destroy(TAG)
        }

        resultDialog?.let { dialog ->
            if (dialog.isVisible) {
                dialog.dismissAllowingStateLoss()
            }
        }
    }

    // Here "activity" is the constructor parameter; the page's own property is reached through this@CleanScanPage
    val scanCallback = object : IClear.ICallbackScan {
        // Copies each final TrashCategory size onto its list entry and enables it. It then shows
        // the selected size on the button, the labels and the FileSizeViewModel, and picks the
        // next step from that selected size.
        override fun onAllTaskEnd(totalTrashCount: Boolean) {
            val activity = activity!!
            val helper = cleanHelper
            val categories = helper.categoryList
            Logger.info(StringDecoder.decode("", ""), "${StringDecoder.decode("", "")}$totalTrashCount  ${splitSize(helper.resultInfo.size)[0]}${splitSize(helper.resultInfo.size)[1]}  ${splitSize(helper.resultInfo.selectedSize)[0]}${splitSize(helper.resultInfo.selectedSize)[1]}")

            val categoryCount = categories.size
            for (index in 0 until categoryCount) {
                val category = categories[index]
                // The !! requires onSingleTaskEnd to have stored an entry for every category type
                // the helper reports. A missing type throws here.
                val categoryItem = categoryItems[category.type]!!
                categoryItem.size = category.size
                categoryItem.enabled = true
                categoryMap[categoryItem.type] = category

                // A category that is not fully selected is passed to onCheckedChanged.
                if (!category.isSelectedAll) {
                    helper.onCheckedChanged(category)
                }
            }

            val cleanBinding = activity.binding as ActivityCleanBinding?
            cleanBinding?.cleanButton?.text = "${activity.getString(R.string.k4)}(${splitSize(helper.resultInfo.selectedSize)[0]}${splitSize(helper.resultInfo.selectedSize)[1]})"
            (activity.model!! as FileSizeViewModel).setSize(helper.resultInfo.selectedSize)
            cleanBinding?.sizeText?.text = splitSize(helper.resultInfo.selectedSize)[0]
            cleanBinding?.unitText?.text = splitSize(helper.resultInfo.selectedSize)[1]

            // A selected size of 0 leads to setProgress(0L, false) instead of the result display.
            // Any nonzero size, such as 1024, leads to showResult.
            if (helper.resultInfo.selectedSize == 0L) {
                setProgress(0L, false)
            } else {
                showResult("", totalTrashCount)
            }
        }

        override fun onSingleTaskEnd(totalTrashCount: Int, size: Long, itemSize: Long) {
            // The first argument is used as the category type key. An existing entry only gets
            // itemSize. Otherwise ClearCategory.create builds one, and only a non-null result is
            // stored and logged.
            val categoryItem = categoryItems[totalTrashCount]
            val categoryItem2 = categoryItem?.also { it.size = itemSize } ?: ClearCategory.create(totalTrashCount, itemSize)
            if (categoryItem2 != null) {
                categoryItems[totalTrashCount] = categoryItem2
                Logger.info(StringDecoder.decode("", ""), StringDecoder.decode("", "") + activity.getString(categoryItem2.titleRes) + " " + splitSize(size)[0] + splitSize(size)[1] + " " + splitSize(itemSize)[0] + splitSize(itemSize)[1])
            }
        }

        override fun onProgressUpdate(current: Int, total: Int, description: String) {
        }

        override fun onFoundJunk(p0: Int, p1: Long, p2: Long, p3: TrashInfo) {
        }

        override fun onFoundJunk(p0: Long, p1: Long, p2: TrashInfo) {
        }

        override fun onStart() {
            this@CleanScanPage.activity?.state = 1
        }
    }

    /**
     * onScanStart2 is called before the binding check, so the activity is told even when the view
     * is gone. After that the page marks scanning over and cleared, dismisses a visible dialog and
     * stops the spinner.
     */
    fun showResult(path: String?, isSuccess: Boolean) {
        activity?.onScanStart2("", isSuccess)
        if (!hasBinding()) return

        isScanning = false
        val activity = activity!!
        activity.showPendingAd()
        isCleared = true
        resultDialog?.let { dialog ->
            if (dialog.isVisible) {
                dialog.dismissAllowingStateLoss()
            }
        }

        (activity.binding as ActivityCleanBinding?)?.scanIcon?.clearAnimation()
        val categoryCount = categoryItems.size
        // Walks indices up to the number of categories, refreshing adapter rows that exist. For
        // example, with 3 categories and 3 rows, rows 0, 1 and 2 are notified, and reaching index
        // 2 makes the clean button visible.
        for (index in 0 until categoryCount) {
            val item = activity.adapter!!.items.getOrNull(index) as ClearCategory?
            if (item != null) {
                activity.adapter!!.notifyItemChanged(index)
                if (index == categoryItems.size - 1) {
                    (activity.binding as ActivityCleanBinding?)?.cleanButton?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Each run removes only the last adapter row, such as index 2 of 3, with a 200 ms remove
     * animation, then posts DelayedUpdateRunnable with 1 after 600 ms. An empty adapter instead
     * sets isEmpty, hides the list and posts it with 0 after 200 ms.
     */
    inner class ItemRemoveTask(val isSuccess: Boolean) : Runnable {
        override fun run() {
            val activity = activity!!
            val adapter = activity.adapter!!

            if (adapter.itemCount == 0) {
                isEmpty = true
                val cleanBinding = activity.binding as ActivityCleanBinding
                cleanBinding.recyclerView.apply {
                    visibility = View.GONE
                    postDelayed(DelayedUpdateRunnable(this@CleanScanPage, this@ItemRemoveTask, 0), 200L)
                }
            } else {
                adapter.items.apply {
                    val lastIndex = size - 1
                    removeAt(lastIndex)
                    adapter.notifyItemRemoved(lastIndex)
                }

                val cleanBinding = activity.binding as ActivityCleanBinding
                cleanBinding.recyclerView.itemAnimator!!.removeDuration = 200L
                cleanBinding.recyclerView.postDelayed(DelayedUpdateRunnable(this@CleanScanPage, this@ItemRemoveTask, 1), 600L)
            }
        }
    }

    val clearCallback = object : IClear.ICallbackClear {
        override fun onStart() {
            Logger.info(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            this@CleanScanPage.activity?.onResultShown()
        }

        // Installs CustomItemAnimator before any row is removed. It then queues the removal task
        // 500 ms later and swaps the progress view for the result view.
        override fun onFinish(success: Boolean) {
            Logger.info(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            val activity = activity!!
            val cleanBinding = activity.binding as ActivityCleanBinding
            cleanBinding.recyclerView.itemAnimator = CustomItemAnimator()
            // The task is built only once, so a later onFinish reuses it with the success value
            // from the first call.
            if (pendingRunnable == null) {
                pendingRunnable = ItemRemoveTask(success)
            }

            handler.postDelayed(pendingRunnable!!, 500L)
            val pageBinding = this@CleanScanPage.activity!!.binding as ActivityCleanBinding
            pageBinding.resultView.visibility = View.VISIBLE
            pageBinding.progressView.visibility = View.GONE
        }

        // Only logs progress, with the current and total counts and the item's type, description
        // and path.
        override fun onProgressUpdate(current: Int, total: Int, info: TrashInfo) {
            Logger.info(StringDecoder.decode("", ""), StringDecoder.decode("", "") + current + StringDecoder.decode("", "") + total + " " + info.type + " " + info.desc + " " + info.path)
        }
    }
}
