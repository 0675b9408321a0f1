/*
 * Drives a trash scan and clean screen. Its init attaches to one shared TrashClearHelper and
 * registers ScanCallback and ClearStateCallback on it. onResume starts a scan. When a result
 * arrives, onClearResult turns trashCategory into a two-level node list for the activity's adapter
 * and shows the size. refreshSizeText keeps the clean button in step with the selected size, and
 * finishClear shows the cleaning layout and starts clearing.
 */
package app.clean.confirm

import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import com.qihoo.cleandroid.sdk.i.trashclear.TrashCategory
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.dialog.CommonDialog
import com.evlavio.clean.app.fc.helper.TrashClearHelper
import com.evlavio.clean.app.fc.ui.TrashCleanActivity as JunkCleanActivity
import com.evlavio.clean.app.tool.StatisticsHelper
import com.evlavio.clean.lib.log.Logger
import com.evlavio.clean.lib.utils.ContextHolder
import com.evlavio.clean.mark.R
import databinding.ActivityTrashBinding as ActivityJunkCleanBinding
import app.format.FileSizeFormatKt.formatSize
import app.format.FileSizeFormatKt.splitSize
import ui.viewmodel.TrashNode

class CleanPresenter(activity: JunkCleanActivity?) :
        BaseActivityPresenter<JunkCleanActivity>(activity) {
    /**
     * Read by onClearResult and totalSize; when it is null or its size is 0, onClearResult reports
     * zero progress instead of building the list.
     */
    var trashCategory: TrashCategory? = null
    var confirmDialog: CommonDialog? = null
    var clearDialog: CommonDialog? = null
    var cancelDialog: CommonDialog? = null
    var clearing = false
    /**
     * Taken from the process-wide TrashClearHelper.instance in init, so all presenters share one
     * helper.
     */
    lateinit var helper: TrashClearHelper

    companion object {

        /**
         * Adds the size of each selected entry; an unselected entry adds the selected sizes of the
         * list in its bundle under a decoded key, recursively. Example: A selected at 100, and B
         * unselected holding C selected at 30 and D unselected with no list, give 100 + 30 + 0 =
         * 130. Null or empty input gives 0, and each element is cast to TrashInfo.
         */
        fun sumSelectedSize(children: ArrayList<*>?): Long {
            var sum = 0L
            if (children != null && !children.isEmpty()) {
                for(child in children) {
                    val info = child as TrashInfo
                    if(info.isSelected) {
                        sum += info.size
                    } else {
                        sum += sumSelectedSize(info.bundle.getParcelableArrayList<Parcelable>(StringDecoder.decode("", "")))
                    }
                }
            }
            return sum
        }

        /**
         * Needs clearDialog, the activity and its binding to be non-null, or the !! throws. It
         * reports an event, dismisses the dialog and shows the cleaning layout, then calls
         * helper.clear only if the binding still exists after onPause.
         */
        fun finishClear(presenter: CleanPresenter) {
            StatisticsHelper.reportFcEventFour(presenter.activity)
            presenter.clearDialog!!.dismissAllowingStateLoss()
            val activity = presenter.activity!!
            val binding = activity.binding!! as ActivityJunkCleanBinding
            binding.cleaningLayout.cleaningContainer.setVisibility(View.VISIBLE)
            presenter.onPause()
            if(presenter.hasBinding()) {
                presenter.helper.clear()
                binding.cleaningLayout.rotateImage.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.clean_rotate))
                binding.cleaningLayout.cleaningContainer.setVisibility(View.VISIBLE)
            }
        }
    }

    init {
        val context = ContextHolder.appContext
        // Shared helper instance, counted once per presenter
        synchronized(TrashClearHelper::class.java) {
            // Only the first presenter creates the helper; the lock stops two presenters built at
            // once from each making one.
            if (TrashClearHelper.instance == null) {
                TrashClearHelper.instance = TrashClearHelper(context)
            }
            TrashClearHelper.refCount++
            helper = TrashClearHelper.instance
        }
        // These assignments replace the callbacks of any presenter built earlier, since the helper
        // is shared.
        helper.scanCallback = ScanCallback(this)
        helper.clearCallback = ClearStateCallback(this)
    }

    /**
     * Calls activity.onScanStart2 first in both cases; the result screen is built only when the
     * result is not cancelled and the binding exists.
     */
    fun onClearResult(
        str: String?,
        cancelled: Boolean
    ) {
        if (activity != null) {
            activity.onScanStart2(str, cancelled)
        }

        if (cancelled) {
            Logger.logDebug(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        } else {
            Logger.logDebug(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            if (hasBinding()) {
                // A confirm dialog that is still showing is dismissed before the results replace
                // the scan layout.
                if (confirmDialog != null && confirmDialog!!.isDialogShowing()) {
                    confirmDialog!!.dismissAllowingStateLoss()
                }
                // With no category or a size of 0, the call ends here through setProgress(0,
                // false) and no list is built.
                if (trashCategory == null || trashCategory!!.size == 0L) {
                    setProgress(0, false)
                    return
                }
                val activity = activity!!
                activity.stopScanAnimation()
                activity.refreshTitle()
                TextUtils.isEmpty(null)
                val binding = activity.binding!! as ActivityJunkCleanBinding
                binding.scanLayout.setVisibility(View.GONE)
                binding.resultLayout.resultContainer.setVisibility(View.VISIBLE)
                var total = 0L
                val nodes = ArrayList<TrashNode>()
                // Each top-level TrashInfo becomes a depth-1 node. Its children are depth-2 nodes
                // built from the list in its bundle under a decoded key; a missing list makes the
                // cast throw.
                for (trashInfo in trashCategory!!.trashInfoList) {
                    val firstLevelItem = TrashNode()
                    val secondLevelItemList = ArrayList<TrashNode>()
                    firstLevelItem.info = trashInfo
                    firstLevelItem.depth = 1
                    firstLevelItem.parent = firstLevelItem
                    val items = trashInfo.bundle.getParcelableArrayList<TrashInfo>(StringDecoder.decode("", "")) as ArrayList<TrashInfo>
                    for (children in items) {
                        val secondLevelItem = TrashNode()
                        secondLevelItem.parent = firstLevelItem
                        secondLevelItem.info = children
                        secondLevelItem.depth = 2
                        secondLevelItemList.add(secondLevelItem)
                    }
                    firstLevelItem.children = secondLevelItemList
                    nodes.add(firstLevelItem)
                    // Sums top-level sizes whether they are selected or not, unlike totalSize.
                    // Example: entries of 200 and 50 show 250 here even if only the 50 is
                    // selected.
                    total += trashInfo.size
                }
                // Index 0 goes to the size text and index 1 to the unit text.
                val strings = splitSize(total)
                binding.resultLayout.sizeText.setText(strings[0])
                binding.resultLayout.unitText.setText(strings[1])
                activity.adapter!!.addItems(nodes)
                refreshSizeText()
                refreshSizeText()
            }
        }
    }

    /**
     * Clears this presenter's callbacks from the shared helper, then cancels clearing and scanning
     * and releases the helper. After that it dismisses each of the three dialogs that is visible.
     */
    override fun onCreate() {
        helper.clearCallback = null
        helper.scanCallback = null
        helper.cancelClear()
        helper.cancelScan()
        helper.release()
        if (confirmDialog != null && confirmDialog!!.isVisible()) {
            confirmDialog!!.dismissAllowingStateLoss()
        }
        if (clearDialog != null && clearDialog!!.isVisible()) {
            clearDialog!!.dismissAllowingStateLoss()
        }
        if (cancelDialog != null && cancelDialog!!.isVisible()) {
            cancelDialog!!.dismissAllowingStateLoss()
        }
    }

    /**
     * Runs the base call, which forwards to activity.onScanStop, then calls helper.scan, so each
     * resume starts a scan.
     */
    override fun onResume() {
        super.onResume()
        helper.scan()
    }

    /**
     * Counts only the selected size over the category's top-level list, and gives 0 when the
     * category or its list is null.
     */
    fun totalSize(): Long {
        return if (trashCategory != null && trashCategory!!.trashInfoList != null) sumSelectedSize(
            trashCategory?.trashInfoList
        ) else 0
    }

    /**
     * Without a binding nothing changes. With a total of 0 the button shows the plain clean label
     * and is disabled; otherwise it shows the label followed by formatSize(total) and is enabled.
     */
    fun refreshSizeText() {
        if (!hasBinding()) {
            return
        }
        val total = totalSize()
        if (total == 0L) {
            (this.activity!!.binding!! as ActivityJunkCleanBinding).resultLayout.cleanButton.setText(R.string.clean_junk)
        } else {
            val sizeResult = formatSize(total)
            (this.activity!!.binding!! as ActivityJunkCleanBinding).resultLayout.cleanButton.setText(
                activity!!.getString(
                    R.string.clean_junk
                ) + "" + sizeResult + "")
        }
        (this.activity!!.binding!! as ActivityJunkCleanBinding).resultLayout.cleanButton.setEnabled(total != 0L)
    }
}
