/*
 * Shows a two-level tree of RepeatFileItem entries that is filled and cleared by a
 * RepeatFilePresenter and its clearer. proceed creates the adapter and a SelectionView, binds them
 * to the layout's tree view, resumes the presenter and shows the loading view. A tapped item opens
 * a CommonDialog with the file's name, path and size, and a back press opens an exit confirmation.
 * Both dialogs pass numeric action codes back to the presenter and are stored on the presenter's
 * deleteDialog and exitDialog fields. isNotMainActivity reports false while the clearer is busy,
 * and once after flagSaved is set.
 */
package com.evlavio.clean.app.fc.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.clean.confirm.ActionClickListener
import app.clean.confirm.BackKeyListener
import app.clean.confirm.BaseActivityPresenter
import app.clean.confirm.ConfirmPresenter as RepeatFilePresenter
import app.format.FileSizeFormatKt.formatSize
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.scan.ui.BaseFunctionActivity
import com.evlavio.clean.app.cusview.SelectionView
import com.evlavio.clean.app.dialog.CommonDialog
import com.evlavio.clean.app.main.adapter.RepeatFileAdapter
import com.evlavio.clean.app.main.adapter.RepeatFileItem
import com.evlavio.clean.app.tool.StatisticsHelper
import com.evlavio.clean.lib.log.Logger
import com.evlavio.clean.lib.utils.DoubleClickGuard
import com.evlavio.clean.mark.R
import app.clean.ui.DispatchClickListener
import databinding.RepeatFileBinding as PageBinding
import ui.viewmodel.CounterViewModel
import ui.viewmodel.EmptyViewModel as CounterViewModelImpl

class RepeatFileActivity :
        BaseFunctionActivity<PageBinding, CounterViewModel>(),
        RepeatFileAdapter.ItemClickListener {
    // Busy while the repeat file clearer is scanning or clearing; also skipped once after flagSaved was set.
    override fun isNotMainActivity(): Boolean {
        // When the helper is not a RepeatFilePresenter the cast yields null and scanning stays
        // false.
        val helper = helper as? RepeatFilePresenter
        var scanning = false
        if (helper != null) {
            // The presenter's clearer must be set at this point, because !! throws otherwise.
            scanning = helper.clearer!!.isClearing || helper.clearer!!.isScanning
        }
        // Example: if the clearer is idle and flagSaved is true, the result is false and the flag
        // is cleared, so the next idle call returns true.
        val isNot = !scanning && !flagSaved
        Logger.logDebug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + scanning + StringDecoder.decode("", "") +
                flagSaved)
        if (!isNot) Logger.logDebug(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        if (flagSaved) {
            flagSaved = false
        }
        return isNot
    }

    @JvmField
    var recyclerHelper: SelectionView? = null

    @JvmField
    var adapter: RepeatFileAdapter? = null
    override fun getLayoutId(): Int {
        return R.layout.al
    }

    override fun getPageType(): String = StringDecoder.decode("", "")

    override fun getAdContainer(): ViewGroup {
        return binding!!.adContainer
    }

    override fun createModel(): CounterViewModel {
        return ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(CounterViewModelImpl::class.java)
    }

    override fun createHelper(): BaseActivityPresenter<*> {
        return RepeatFilePresenter(this)
    }

    override fun getTitleResId(): Int {
        return R.string.pd
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        postDelayedRefresh()
        super.setupViews(savedInstanceState)
    }

    fun postDelayedRefresh() {
        val msg = Message.obtain()
        msg.obj = ""
        msg.what = com.applovin.mediation.adapters.a_2.d(100000)
        Handler(Looper.getMainLooper()).sendMessage(msg)
    }

    override fun proceed() {
        super.proceed()
        adapter = RepeatFileAdapter(this)
        adapter!!.listener2 = this
        recyclerHelper = SelectionView(this)
        val helper1: SelectionView = recyclerHelper as SelectionView
        val treeView = binding!!.contentBinding.treeView
        // A tree view in the binding always replaces the new SelectionView's tree; if the binding
        // has none, the tree is replaced only while it is still null.
        if (helper1.tree == null || treeView != null) {
            helper1.tree = treeView
        }
        // Nesting is limited to two levels, and the adapter is attached only after that limit is
        // set.
        recyclerHelper!!.tree.maxDepth = 2
        recyclerHelper!!.tree.setAdapter(adapter)
        // The presenter resumes only after the tree has its adapter, and the loading view is shown
        // afterwards.
        helper!!.onResume()
        binding!!.loadingBinding.show()
    }

    fun updateSizeText() {
        // Returns without changes when the helper is not a RepeatFilePresenter.
        val helper1 = this.helper as? RepeatFilePresenter ?: return
        val totalSize: Long = helper1.getTotalSize()
        // Example: a total of 0 shows only the R.string.k4 text and disables the view, while a
        // total of 2048 appends formatSize(2048) and enables it.
        if (totalSize == 0L) {
            binding!!.contentBinding.sizeText.setText(R.string.k4)
        } else {
            binding!!.contentBinding.sizeText.text =
                getString(R.string.k4) + "" + formatSize(totalSize) + ""
        }
        binding!!.contentBinding.sizeText.isEnabled = totalSize != 0L
    }

    override fun onItemClick(file: RepeatFileItem) {
        val presenter = helper as? RepeatFilePresenter
        if (presenter != null && presenter.hasBinding() && presenter.activity != null) {
            val activity = presenter.activity as RepeatFileActivity?
            if (activity != null && !activity.isFinishing && presenter.deleteDialog == null) {
                val builder = CommonDialog.Builder()
                val fileInfo = file.fileInfo
                // The file's path and formatted size go into the negativeText and positiveText
                // slots next to the file name as the title.
                builder.params.run {
                    title = fileInfo.filename
                    negativeText = fileInfo.path
                    positiveText = formatSize(fileInfo.size)
                }
                presenter.deleteDialog = builder.build()
                // The dialog cannot be cancelled by touch, and the back key is routed to the
                // presenter through BackKeyListener with code 1.
                presenter.deleteDialog!!.setCancelable(false)
                // The secondary button dispatches code 12 with the tapped file, and the primary
                // button sends action code 4.
                builder.setSecondaryButton(activity.getString(R.string.k5),
                        DispatchClickListener(12, presenter, file))
                builder.setPrimaryButton(activity.getString(R.string.l_), ActionClickListener(presenter, 4))
                builder.params.keyListener = BackKeyListener(presenter, 1)
                presenter.deleteDialog!!.show(activity.supportFragmentManager, StringDecoder.decode("", ""))
                StatisticsHelper.reportFcEventNine(presenter.activity)
            }
        }
    }

    /**
     * super.onBackPressed is never called here, so the page is left only through the exit dialog's
     * buttons, which send codes 5 and 6.
     */
    override fun onBackPressed() {
        postDelayedRefresh()
        // Only a press that DoubleClickGuard counts as a single click reports the status and opens
        // the dialog.
        if (DoubleClickGuard.getInstance().isSingleClick) {
            reportStatus()
            val presenter = helper as? RepeatFilePresenter
            if (presenter != null && presenter.hasBinding() && presenter.activity != null) {
                val activity = presenter.activity as RepeatFileActivity?
                if (activity != null && !activity.isFinishing) {
                    val builder = CommonDialog.Builder()
                    val title = activity.getString(R.string.pd)
                    builder.params.title=title
                    // The message text depends on presenter.singleFile: R.string.lh when it is
                    // true and R.string.li otherwise.
                    val content = activity.getString(if (presenter.singleFile) R.string.lh else R.string.li)
                    builder.params.let {
                        it.message = content
                    }
                    presenter.exitDialog = builder.build()
                    builder.setSecondaryButton(activity.getString(R.string.jw),
                            ActionClickListener(presenter, 5))
                    builder.setPrimaryButton(activity.getString(R.string.jv), ActionClickListener(presenter, 6))
                    StatisticsHelper.reportFcEventThree(presenter.activity)
                    presenter.exitDialog!!.show(activity.supportFragmentManager, StringDecoder.decode("", ""))
                }
            }
        }
    }

    companion object Launcher {
        fun createIntent(context: Context?, source: String?): Intent {
            val intent = Intent(context, RepeatFileActivity::class.java)
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK, and a null context also takes this branch.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(StringDecoder.decode("", ""), StatisticsHelper.normalizeValue(source))
            return intent
        }

        @JvmStatic
        fun start(activity: Activity, source: String?, extra: String) {
            // The source is normalized here and again inside createIntent before it is stored.
            val intent = createIntent(activity, StatisticsHelper.normalizeValue(source))
            intent.putExtra(StringDecoder.decode("", ""), extra)
            activity.startActivity(intent)
        }
    }
}
