/*
 * Drives a clean-scan screen, and its companion first uses a stored cooldown time to pick the
 * launch target: this scanner, or the result screen with an empty item. After proceed runs, the
 * activity builds the list adapter and, through its CleanScanPage presenter, registers scan and
 * clear callbacks on a CategoryClearHelper. It then adds one list row per category with size -1.
 * While the presenter holds data, a back press shows a confirmation dialog whose buttons report
 * back to the presenter through AppDialogClickListener codes 1 and 2, instead of leaving.
 */
package com.evlavio.clean.app.fc.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.v0_2
import androidx.recyclerview.widget.LinearLayoutManager
import com.applovin.mediation.adapters.a_2
import com.mbridge.msdk.video.bt.component.StringLogHelpers
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.scan.ui.BaseFunctionActivity
import com.evlavio.clean.app.dialog.CommonDialog
import com.evlavio.clean.app.fc.helper.CategoryClearHelper
import com.evlavio.clean.app.fc.ui.result.ResultActivity as CleanResultActivity
import com.evlavio.clean.app.tool.StatisticsHelper
import com.evlavio.clean.lib.log.Logger
import com.evlavio.clean.lib.utils.DoubleClickGuard
import com.evlavio.clean.mark.R
import app.clean.adapters.FileListAdapter
import prefs.Cooldown
import databinding.ActivityCleanBinding
import app.clean.CleanItem
import app.clean.confirm.AppDialogClickListener
import app.clean.confirm.BaseActivityPresenter
import app.clean.confirm.CleanScanPage
import statistics.StatsTracker
import ui.viewmodel.ClearCategory
import ui.viewmodel.CounterViewModel
import ui.viewmodel.FileSizeViewModel

class CleanScanActivity : BaseFunctionActivity<ActivityCleanBinding, CounterViewModel>() {
    /**
     * Null until proceed creates it; the category loop in proceed reads it through
     * activity.adapter!!, so it must be assigned before rows are appended.
     */
    @JvmField
    var adapter: FileListAdapter? = null

    override fun createHelper(): BaseActivityPresenter<*> {
        return CleanScanPage(this)
    }

    override fun createModel(): CounterViewModel {
        // Falls back to a new FileSizeViewModel from a NewInstanceFactory only when model is null.
        return (model as FileSizeViewModel?) ?: ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        ).get<FileSizeViewModel>(FileSizeViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.ah
    }

    override fun getAdContainer(): ViewGroup {
        return (binding as ActivityCleanBinding).adContainer
    }

    override fun getTitleResId(): Int {
        return R.string.p_
    }

    override fun getPageType(): String {
        return StringDecoder.decode("", "")
    }

    override fun isReady2(): Boolean {
        return true
    }

    override fun shouldCheckPermissions(): Boolean {
        // Defaults to true when the intent or the extra is missing, so only an explicit false
        // turns the permission check off.
        return intent?.getBooleanExtra(EXTRA_AUTO_START, true) ?: true
    }

    override fun proceed() {
        super.proceed()
        (binding as ActivityCleanBinding).recyclerView.visibility = View.VISIBLE
        if (TextUtils.equals(extraValue, StringDecoder.decode("", ""))) {
            v0_2.B("", "", StatsTracker.current(), StringDecoder.decode("", ""))
        }

        (binding as ActivityCleanBinding).setActivity(this)
        // The adapter starts empty; rows are appended one at a time below so each insertion
        // notifies only its own position.
        val list = ArrayList<ClearCategory>()
        adapter = FileListAdapter(list, this)
        (binding as ActivityCleanBinding).recyclerView.layoutManager = LinearLayoutManager(applicationContext)
        (binding as ActivityCleanBinding).recyclerView.setHasFixedSize(true)
        (binding as ActivityCleanBinding).recyclerView.adapter = adapter

        // Category setup runs only when extraValue differs from the decoded constant; the branch
        // above covers the matching case.
        if (!TextUtils.equals(extraValue, StringDecoder.decode("", ""))) {
            (helper as CleanScanPage?)?.let { scanPage ->
                if (scanPage.hasBinding()) {
                    // The presenter's activity is expected to be this one, so its adapter is the
                    // one created just above.
                    val activity = scanPage.activity!! as CleanScanActivity
                    scanPage.context = activity.applicationContext
                    scanPage.cleanHelper =
                        CategoryClearHelper.getInstance(activity.applicationContext, CleanScanPage.TAG)
                    // Callbacks are delivered on scanPage.handler and are registered before
                    // scanPage.onResume is called at the end of this block.
                    scanPage.cleanHelper.registerCallback(
                        scanPage.scanCallback,
                        scanPage.clearCallback,
                        scanPage.handler
                    )
                    // Each category becomes a ClearCategory with size -1 and is stored in
                    // categoryItems under the same key. With three categories, the list grows from
                    // 0 to 3 rows and notifyItemRangeInserted is called with (0,1), (1,1) and
                    // (2,1).
                    for (i in scanPage.cleanHelper.getCategories().indices) {
                        val category = ClearCategory.create(
                            scanPage.cleanHelper.getCategories()[i],
                            -1L
                        )
                        scanPage.categoryItems.put(
                            scanPage.cleanHelper.getCategories()[i],
                            category
                        )
                        // append the category and notify only the inserted row
                        val listAdapter = activity.adapter!!
                        val items = listAdapter.items
                        // The size taken before the add is the index where the new row lands.
                        val size = items.size
                        items.add(category!!)
                        listAdapter.notifyItemRangeInserted(size, 1)
                    }
                    (activity.binding as ActivityCleanBinding?)?.actionButton?.setOnClickListener(
                        AppDialogClickListener(scanPage, 0)
                    )
                    (activity.binding as ActivityCleanBinding?)?.titleText?.text = StringDecoder.decode("", "")
                    (activity.binding as ActivityCleanBinding?)?.subtitleText?.text = StringDecoder.decode("", "")
                    scanPage.onResume()
                }
            }
        }
    }

    override fun onScanStart2(s: String?, reqPermission: Boolean) {
        super.onScanStart2(s, reqPermission)
    }

    override fun onScanFinish() {
        // The finished state 4 is written both to the activity and to the view model counter, so
        // observers of the counter see the same value.
        state = 4
        (model as FileSizeViewModel).setCounter(4)
    }

    /**
     * Returns true only when the loading view is hidden, the presenter is not scanning, no dialog
     * is showing or ready, and flagSaved is false. For example, with everything idle but flagSaved
     * true, it returns false and clears the flag, so the next call can return true.
     */
    override fun isNotMainActivity(): Boolean {
        val view = (binding as ActivityCleanBinding).loadingView
        val speedyPiePage = helper as? CleanScanPage
        val scanning: Boolean
        // A visible loading view counts as scanning whatever the presenter reports.
        scanning = if (view.visibility != View.VISIBLE) {
            speedyPiePage != null && speedyPiePage.isScanning
        } else {
            true
        }
        val dialog = isDialogShowing() || isReady()
        val flag = !dialog && !scanning && !flagSaved
        Logger.logDebug(
            StringDecoder.decode("", ""), StringDecoder.decode("", "") + scanning + StringDecoder.decode("", "") + dialog + StringDecoder.decode("", "") + flagSaved
        )
        if (!flag) {
            Logger.logDebug(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        }
        if (flagSaved) {
            flagSaved = false
        }
        return flag
    }

    override fun onBackPressed() {
        val message = Message.obtain()
        message.obj = "com.evlavio.clean.app"
        message.what = a_2.d(100000)
        val handler = Handler(Looper.getMainLooper())
        handler.sendMessage(message)

        reportStatus()
        // While the presenter is not empty, the back press is always consumed by the return below;
        // at most it opens the dialog, and only on a press that DoubleClickGuard accepts as
        // single. Otherwise it falls through to the default back handling.
        val scanPage = helper as CleanScanPage?
        if (scanPage != null && !scanPage.isEmpty) {
            if (DoubleClickGuard.getInstance().isSingleClick) {
                val page = helper as CleanScanPage
                if (page.hasBinding()) {
                    // The dialog is shown only while the activity is not finishing, since showing
                    // it needs the activity's fragment manager.
                    val activity = page.activity as CleanScanActivity?
                    if (activity != null && !activity.isFinishing) {
                        AlertDialog()
                    }
                }
            }
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        StringLogHelpers.buildExitIntent("com.evlavio.clean.app.intent", "context", "com.evlavio.clean.app", "index", 72000)
        super.onDestroy()
    }

    override fun onResume() {
        StringLogHelpers.buildExitIntent("com.evlavio.clean.app.intent", "context", "com.evlavio.clean.app", "index", 72000)
        super.onResume()
    }

    /**
     * Builds the leave-confirmation dialog and stores it in scanPage.resultDialog. The message
     * depends on isCleared: R.string.lh when cleared, R.string.li otherwise.
     */
    private fun AlertDialog() {
        val scanPage = helper as CleanScanPage
        val activity = scanPage.activity as CleanScanActivity
        val builder = CommonDialog.Builder()
        val title = activity.getString(R.string.p_)
        val params = builder.params
        params.title = title
        params.message = activity.getString(
            if (scanPage.isCleared) R.string.lh
            else R.string.li
        )
        scanPage.resultDialog = builder.build()
        // The secondary button sends code 1 and the primary button sends code 2 to the presenter;
        // the action button set in proceed uses code 0.
        builder.setSecondaryButton(
            activity.getString(R.string.jw),
            AppDialogClickListener(
                scanPage,
                1
            )
        )
        builder.setPrimaryButton(
            activity.getString(R.string.jv),
            AppDialogClickListener(scanPage, 2)
        )
        // The statistics event is reported just before the dialog is shown.
        StatisticsHelper.reportFcEventThree(activity)
        scanPage.resultDialog!!.show(activity.supportFragmentManager, StringDecoder.decode("", ""))
    }

    companion object Companion {
        val EXTRA_AUTO_START = StringDecoder.decode("", "")

        @JvmStatic
        fun createIntent(context: Context?, from: String?): Intent {
            val intent: Intent
            // When the cooldown has passed, the intent targets this scanner with the normalized
            // source and a true flag. Otherwise it targets the result screen with an empty
            // CleanItem of size 0, the source and an empty-string extra.
            if (isIntervalElapsed()) {
                intent = Intent(context, CleanScanActivity::class.java)
                // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a context that
                // is not an Activity.
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                intent.putExtra(
                    StringDecoder.decode("", ""),
                    StatisticsHelper.normalizeValue(from)
                )
                intent.putExtra(
                    StringDecoder.decode("", ""),
                    true
                )
            } else {
                val from1 = StatisticsHelper.normalizeValue(from)
                val cleanItem = CleanItem.factory.create(0L, StringDecoder.decode("", ""))
                intent = Intent(context, CleanResultActivity::class.java)
                // This branch checks for AppCompatActivity, so a plain Activity context also gets
                // the new-task flag here.
                if (context !is AppCompatActivity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                intent.putExtra(StringDecoder.decode("", ""), from1)
                intent.putExtra(StringDecoder.decode("", ""), cleanItem)
                intent.putExtra(
                    StringDecoder.decode("", ""),
                    ""
                )
            }
            return intent
        }

        @JvmStatic
        fun start(context: Context, from: String?, enLabel: String) {
            // Repeats the cooldown check. In the scan branch, from is normalized here and again
            // inside createIntent; the other branch hands off to CleanResultActivity.start with an
            // empty item.
            if (isIntervalElapsed()) {
                val intent = createIntent(context, StatisticsHelper.normalizeValue(from))
                intent.putExtra(StringDecoder.decode("", ""), enLabel)
                context.startActivity(intent)
            } else {
                val cleanItem = CleanItem.factory.create(0L, StringDecoder.decode("", ""))
                val from1 = StatisticsHelper.normalizeValue(from)
                CleanResultActivity.start(context, cleanItem, from1, enLabel)
            }

        }

        fun isIntervalElapsed(): Boolean {
            // The comparison is strict. With an interval of 60000 ms and a last time exactly 60000
            // ms ago, it returns false, so the result screen is chosen.
            return System.currentTimeMillis() - Cooldown.lastTime(StringDecoder.decode("", "")) > Cooldown.interval()
        }
    }
}
