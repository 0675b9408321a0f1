/*
 * Scans for junk, selects only the items that belong to the package named by the activity's
 * TitleViewModel title, and clears them as soon as the scan ends. The init block registers scan
 * and clear callbacks on a SingleCategoryClearHelper, delivered through a main-looper Handler.
 * onResume starts a scan. onCreate cancels a scan when the activity state is 1 or a clear when it
 * is 4, and then destroys the helper. The scan callback sets the state to 1 when a scan starts.
 */
package app.clean.confirm

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.qihoo.cleandroid.sdk.i.IClear
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.dialog.CommonDialog
import com.evlavio.clean.app.fc.helper.SingleCategoryClearHelper
import com.evlavio.clean.app.fc.ui.JunkScanActivity as AppJunkCleanActivity
import com.evlavio.clean.lib.log.Logger
import ui.viewmodel.TitleViewModel

class JunkScanPresenter(activity: AppJunkCleanActivity) :
    BaseActivityPresenter<AppJunkCleanActivity>(activity) {

    var dialog: CommonDialog? = null
    /**
     * Filled during the scan and passed whole to scanHelper.clear in onAllTaskEnd.
     */
    val selectedJunk = ArrayList<TrashInfo>()
    val scanHelper = SingleCategoryClearHelper(activity, StringDecoder.decode("", ""))

    init {
        val scanCallback = object : IClear.ICallbackScan {
            override fun onStart() {
                // The qualified this points to the presenter, because inside the object expression
                // a plain this would be the callback.
                this@JunkScanPresenter.activity?.state = 1
            }

            override fun onProgressUpdate(index: Int, total: Int, message: String?) {}
            override fun onSingleTaskEnd(index: Int, size: Long, total: Long) {}

            override fun onFoundJunk(
                size: Long,
                totalSize: Long,
                info: TrashInfo
            ) {
            }

            override fun onFoundJunk(
                index: Int,
                size: Long,
                totalSize: Long,
                info: TrashInfo
            ) {
                Logger.logDebug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + info.packageName)
                // Only the junk of the package shown by the activity gets selected
                info.apply {
                    // TextUtils.equals treats two nulls as equal, so a null package name matches a
                    // null title.
                    if (TextUtils.equals(packageName, (activity.model as TitleViewModel).title)) {
                        isSelected = true; selectedJunk.add(this)
                    }
                }
            }

            override fun onAllTaskEnd(totalCount: Boolean) {
                Logger.logDebug(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                this@JunkScanPresenter.activity?.onResultShown()
                // Clearing starts directly at the end of the scan, with no confirmation step.
                scanHelper.clear(selectedJunk)
            }
        }

        val clearCallback = EmptyClearCallback()

        // The Handler on the main looper makes the callbacks run on the UI thread.
        scanHelper.registerCallback(scanCallback, clearCallback, Handler(Looper.getMainLooper()))
    }

    override fun onCreate() {
        val activity = activity!!
        scanHelper.apply {
            if (activity.state == 1) cancelScan()
            if (activity.state == 4) cancelClear()
            destroy(StringDecoder.decode("", ""))
        }
    }

    /** Back asks before leaving unless the quit dialog is already up. */
    fun shouldConfirmQuit(): Boolean = dialog?.isVisible != true

    override fun onResume() {
        // A scan starts on every resume, before the base onResume runs.
        scanHelper.scan()
        super.onResume()
    }

    class EmptyClearCallback : IClear.ICallbackClear {
        override fun onStart() {}
        override fun onProgressUpdate(index: Int, total: Int, info: TrashInfo) {}
        override fun onFinish(option: Boolean) {
        }
    }
}
