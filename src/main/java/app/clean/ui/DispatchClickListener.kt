/*
 * Routes clicks from many screens and adapters through one View.OnClickListener class. The kind
 * field picks a branch, and each branch casts first and second to the pair it expects, usually an
 * adapter, screen, presenter or dialog plus the clicked item. A mismatched pair fails with
 * ClassCastException only when clicked, not when the listener is built. Several branches require
 * DoubleClickGuard.instance.isSingleClick() to pass before they act. Any kind outside 0 to 15
 * falls to the last branch, which finishes a RecommendActivity.
 */
package app.clean.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.media3.common.v0_2
import app.clean.confirm.CleanPresenter
import app.clean.confirm.ConfirmPresenter as RepeatConfirmPresenter
import app.clean.confirm.WhatsAppCleanPresenter
import app.clean.adapters.GroupListAdapter
import app.clean.adapters.PhotoCategoryAdapter
import app.clean.adapters.PhotoCompressGroupAdapter
import app.clean.adapters.PhotoGroupAdapter
import app.clean.adapters.PhotoSimilarAdapter
import app.config.EventTracker
import items.HeaderItem
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalInfo
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo
import com.qihoo.cleandroid.sdk.mobilesmart.entry.ImageInfo
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarCategory
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarItemInfo
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.dialog.CommonDialog
import com.evlavio.clean.app.dialog.StringListAdapter
import com.evlavio.clean.app.fc.helper.FileOpenHelper
import com.evlavio.clean.app.fc.permission.manager.PermissionDetailActivity as PermissionManagerActivity
import com.evlavio.clean.app.fc.ui.RepeatFileActivity
import com.evlavio.clean.app.fc.ui.TrashCleanActivity
import com.evlavio.clean.app.fc.ui.ProfessionalCleanActivity as WhatsAppCleanActivity
import com.evlavio.clean.app.fc.ui.photo.PhotoCompressPreviewActivity as PhotoCompressActivity
import com.evlavio.clean.app.fc.ui.photo.PhotoSimilarPreviewActivity as PhotoPreviewActivity
import com.evlavio.clean.app.fc.ui.photo.PhotoPreviewActivity as PhotoRecordActivity
import com.evlavio.clean.app.cleanup.ui.photo.PhotoSimilarBase
import com.evlavio.clean.app.fc.ui.photo.PhotoSimilarListActivity
import com.evlavio.clean.app.main.HomeTabFragment
import com.evlavio.clean.app.main.adapter.RepeatFileAdapter
import com.evlavio.clean.app.main.adapter.RepeatFileItem
import com.evlavio.clean.app.rcmd.TU86c41912bdbf6d57de3437e7f1bfb334RBOCLEANERTHREESIXZERO as RecommendActivity
import com.evlavio.clean.app.tool.StatisticsHelper
import com.evlavio.clean.lib.utils.ContextHolder
import com.evlavio.clean.lib.utils.DoubleClickGuard
import com.evlavio.clean.lib.utils.InstalledAppManager
import com.evlavio.clean.lib.utils.ToastUtils
import com.evlavio.clean.mark.R
import data.model.FileEntry
import java.io.File
import entity.RecordEntity
import statistics.StatsTracker

/**
 * Shared click listener; [kind] selects how [first] and [second] are interpreted.
 */
class DispatchClickListener(val kind: Int, val first: Any?, val second: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // Built by BaseBindingAdapter.onBindViewHolder; the position is read again at click
            // time because the row may have moved since binding, and the range check stops a stale
            // holder from indexing past items. The guard is tested only after both position checks
            // pass, and nothing happens while itemClickListener is null.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val adapter = first as BaseBindingAdapter<ViewDataBinding, Any?>
                @Suppress("UNCHECKED_CAST")
                val holder = second as ItemViewHolder
                adapter.itemClickListener?.let { l ->
                    if (holder.bindingAdapterPosition >= 0
                        && holder.bindingAdapterPosition < adapter.items.size
                        && DoubleClickGuard.instance.isSingleClick()
                    ) {
                        l.onItemClick(
                            holder,
                            holder.bindingAdapterPosition,
                            adapter.items[holder.bindingAdapterPosition]
                        )
                    }
                }
            }
            // Reports only the holder's current position to onPositionClick, with no double-click
            // guard.
            1 -> {
                (first as StringListAdapter)
                val holder = second as StringListAdapter.TextViewHolder
                first.listener?.let { listener ->
                    val position = holder.bindingAdapterPosition
                    first.items!![holder.bindingAdapterPosition]
                    listener.onPositionClick(position)
                }
            }
            // Shows a short toast and opens nothing when no installed app has the header's package
            // name; otherwise it sets skipNextAd and starts an intent whose Uri carries that
            // package name.
            2 -> {
                val activity = first as PermissionManagerActivity
                val item = second as HeaderItem
                with(activity) {
                    if (InstalledAppManager.instance.apps.none { it.packageName == item.packageName }) {
                        val context = ContextHolder.getAppContext()
                        val text = getString(R.string.ag)
                        if (context != null) {
                            // The previous toast is cancelled and replaced in ToastUtils.toast, so
                            // repeated taps show one toast instead of a queue.
                            ToastUtils.toast?.cancel()
                            val toast = Toast.makeText(context, text, Toast.LENGTH_SHORT)
                            ToastUtils.toast = toast
                            toast.show()
                        }
                        return@with
                    }
                    v0_2.B("", "", StatsTracker.instance, StringDecoder.decode("", ""))
                    skipNextAd = true
                    // Any exception from startActivity, such as no activity matching the intent,
                    // is swallowed.
                    runCatching {
                        startActivity(
                            Intent(StringDecoder.decode("", "")).apply {
                                data =
                                    Uri.fromParts(StringDecoder.decode("", ""), item.packageName, null)
                            }
                        )
                    }
                }
            }
            3 -> {
                (first as PhotoCategoryAdapter)
                val item = second as PhotoSimilarCategory
                if (DoubleClickGuard.instance.isSingleClick()) {
                    val context = first.context
                    val intent = Intent(context, PhotoSimilarListActivity::class.java)
                    // A context that is not an AppCompatActivity, such as the application context,
                    // gets FLAG_ACTIVITY_NEW_TASK, which Android requires to start an activity
                    // from outside an activity.
                    if (context !is AppCompatActivity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    intent.putExtra(StringDecoder.decode("", ""), first.label)
                    intent.putExtra(StringDecoder.decode("", ""), item.similarType)
                    context.startActivity(intent)
                }
            }
            4 -> {
                (first as PhotoGroupAdapter)
                val item = second as PhotoSimilarItemInfo
                if (DoubleClickGuard.instance.isSingleClick())
                    PhotoPreviewActivity.start(
                        first.context, first.keyword, item.similarType, item.imagePath, StringDecoder.decode("", "")
                    )
            }
            // Flips a whole group at once: with 2 of 3 children selected all 3 become selected,
            // with 3 of 3 none stay selected, and an empty group is left as is. The selection is
            // recalculated before the change is announced, so listeners see the new totals.
            5 -> {
                (first as GroupListAdapter)
                val item = second as FileEntry
                item.apply {
                    children.all { it.selected }.let { allSelected ->
                        children.forEach { it.selected = !allSelected }
                    }
                }
                first.groupSource.recalculateSelection()
                first.groupSource.notifySelectStateChanged()
            }
            // Opens the record preview with no double-click guard; the flag rule is the same as in
            // kind 3.
            6 -> {
                (first as GroupListAdapter)
                val item = second as RecordEntity
                val context = first.context
                val intent = Intent(context, PhotoRecordActivity::class.java)
                if (context !is AppCompatActivity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                intent.putExtra(StringDecoder.decode("", ""), first.groupTitle)
                intent.putExtra(PhotoSimilarBase.EXTRA_LABEL, item.label)
                intent.putExtra(PhotoSimilarBase.EXTRA_SUBTITLE, first.groupSubtitle)
                context.startActivity(intent)
            }
            7 -> {
                (first as PhotoCompressGroupAdapter)
                val item = second as ImageInfo
                if (DoubleClickGuard.instance.isSingleClick())
                    PhotoCompressActivity.start(first.context, item)
            }
            8 -> {
                (first as PhotoSimilarAdapter)
                val item = second as PhotoSimilarItemInfo
                if (DoubleClickGuard.instance.isSingleClick())
                    first.listener.onItemClick(item)
            }
            // second is a one-element array shared with the caller, so writing true to it is how
            // the caller learns the scan was stopped. onScanEnd runs before the flag is set, and
            // sizeDialog must still be present or the !! throws.
            9 -> {
                (first as PhotoSimilarBase<*, *>)
                val stopped = second as BooleanArray
                first.onScanEnd()
                stopped[0] = true
                first.sizeDialog!!.dismissAllowingStateLoss()
                first.showProgressView()
                first.initViews()
            }
            10 -> {
                (first as CommonDialog)
                @Suppress("UNCHECKED_CAST")
                val listener = second as (Boolean) -> Unit
                // The dialog is dismissed before listener(false) runs, and the event is logged
                // last.
                first.dismissAllowingStateLoss()
                listener(false)
                StatsTracker.instance.logEventWithParam(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
            }
            // skipNextAd is set before the file opens, so the flag is already true when the screen
            // returns. The scan dialog is then dismissed and its field cleared.
            11 -> {
                (first as WhatsAppCleanPresenter)
                val info = second as ProfessionalInfo
                StatisticsHelper.reportFcEventEight(first.activity)
                first.activity!!.let {
                    (it as WhatsAppCleanActivity).skipNextAd = true
                    FileOpenHelper.openFile(it, info.path, it.pageType, it.ad, it.imp)
                }
                first.scanDialog!!.dismissAllowingStateLoss()
                first.scanDialog = null
            }
            12 -> {
                (first as RepeatConfirmPresenter)
                val callback = second as RepeatFileItem
                // The full path joins folder and name, e.g. "/sdcard/Download" + "/" + "a.jpg";
                // the activity must be a RepeatFileActivity or the cast throws.
                first.activity.let { a ->
                    with(((a as RepeatFileActivity)).apply { skipNextAd = true }) {
                        StatisticsHelper.reportFcEventEight(this)
                        FileOpenHelper.openFile(
                            this,
                            callback.fileInfo.path + File.separator + callback.fileInfo.filename,
                            this.pageType, this.ad, this.imp
                        )
                    }
                }
                // Same order as kinds 11 and 13: open the file, then dismiss the presenter's
                // dialog and set its field to null.
                first.dialog!!.dismissAllowingStateLoss()
                first.dialog = null
            }
            // Same steps as kind 11, but for a trash item on a TrashCleanActivity with the
            // presenter's cancelDialog.
            13 -> {
                (first as CleanPresenter)
                val info = second as TrashInfo
                StatisticsHelper.reportFcEventEight(first.activity)
                first.activity!!.let {
                    (it as TrashCleanActivity).skipNextAd = true
                    FileOpenHelper.openFile(it, info.path, it.pageType, it.ad, it.imp)
                }
                first.cancelDialog!!.dismissAllowingStateLoss()
                first.cancelDialog = null
            }
            // Only the first string is reported; an empty list throws IndexOutOfBoundsException.
            14 -> {
                (first as HomeTabFragment)
                @Suppress("UNCHECKED_CAST")
                val list = second as List<String>
                first.reportEvent(list[0])
            }
            // Nothing happens while listener2 is null.
            15 -> {
                (first as RepeatFileAdapter)
                val item = second as RepeatFileItem
                first.listener2?.onItemClick(item)
            }
            else -> {
                val activity: Activity = first as RecommendActivity
                val tab = second as String
                // The screen is finished first, then the screen event is tracked with the tab
                // string and true.
                activity.finish()
                EventTracker.trackScreen(tab, true)
            }
        }
    }
}

// The screens' members under the names these clicks use: the flag that skips the check on coming back,
// and the page type and the two source values that the file opener logs with
private var ui.BaseActivity<*>.skipNextAd: Boolean
    get() = flagSaved
    set(value) { flagSaved = value }
private val com.evlavio.clean.app.scan.ui.PermissionBaseActivity<*>.pageType get() = getPageType()
private val com.evlavio.clean.app.scan.ui.PermissionBaseActivity<*>.ad get() = extraValue
private val com.evlavio.clean.app.scan.ui.PermissionBaseActivity<*>.imp get() = extraValue2
// The recycle-bin record's key in the record pager
private val RecordEntity.label get() = path
// The duplicate-file presenter's dialog for one file, which this click dismisses
private var RepeatConfirmPresenter.dialog
    get() = deleteDialog
    set(value) { deleteDialog = value }
