/*
 * Scans for cleanable content, then shows the results as a two-level tree of categories and their
 * items that the user can select and clean. proceed builds the tree widget and adapter and starts
 * the scan animation. Scan callbacks post delayed messages to MessageHandler, which ORs each
 * message code into messageFlags and acts once two specific codes are both present: either it
 * jumps to the result screen, or it builds the result tree. messageFlags, scanFinished and dialog4
 * are shared between the handler, the back-press exit dialog and finish. Selection changes flow
 * through onItemSelected into the view model's selectedId, whose observer refreshes the clean
 * button.
 */
package com.evlavio.clean.app.fc.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalCategory
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalInfo
import com.qihoo.cleandroid.sdk.utils.FormatUtils
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.cusview.SelectionView
import com.evlavio.clean.app.cusview.TreeRecyclerView
import com.evlavio.clean.app.dialog.CommonDialog
import com.evlavio.clean.app.main.adapter.OnItemSelectedListener
import com.evlavio.clean.app.scan.ui.BaseFunctionActivity
import com.evlavio.clean.app.scan.ui.ProfessionalCleanClickListener
import com.evlavio.clean.app.tool.StatisticsHelper
import com.evlavio.clean.lib.log.Logger
import com.evlavio.clean.lib.utils.AppUtils
import com.evlavio.clean.lib.utils.DoubleClickGuard
import com.evlavio.clean.mark.R
import app.clean.adapters.ProfessionalClearAdapter
import app.clean.confirm.BaseActivityPresenter
import app.clean.confirm.DialogClickListener
import app.clean.confirm.DialogKeyListener
import app.clean.confirm.WhatsAppCleanPresenter
import app.clean.ui.DispatchClickListener
import databinding.ActivityProfessionalCleanBinding
import ui.viewmodel.ProfessionalClearViewModel
import java.io.File

class ProfessionalCleanActivity : BaseFunctionActivity<ActivityProfessionalCleanBinding, ProfessionalClearViewModel>(),
    OnItemSelectedListener, SelectionView.OnTreeItemClickListener {
    /**
     * Created with the activity, so the no-argument Handler constructor binds it to the looper of
     * the thread that constructs the activity.
     */
    val messageHandler: MessageHandler?= MessageHandler()

    @SuppressLint("HandlerLeak")
    inner class MessageHandler : Handler() {
        override fun handleMessage(msg: Message) {
            val what = msg.what
            when(what) {
                16 -> {
                    messageFlags = what or messageFlags
                    Logger.info(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                }
                256 -> {
                    messageFlags = what or messageFlags
                    Logger.info(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                }
                4096 -> {
                    Logger.info(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    messageFlags = what or messageFlags
                }
            }
            // Bits are recorded before this check, so a message arriving while the activity is
            // closing still changes messageFlags but triggers no UI work.
            if (isFinishing || isDestroyed)
            {
                return
            }

            // Each state is the combination of two of the flags above.
            when(messageFlags) {
                // 4352 is 4096 or 256. The match is exact, so if 16 is also set (4368) neither
                // branch runs. Resetting to 0 makes the next pair start from scratch.
                4352 -> {
                    messageFlags = 0
                    binding!!.scanView.clearAnimation()
                    binding!!.scanningLayout.visibility = View.GONE
                    this@ProfessionalCleanActivity.startResult(createModel().getSelectedSize())
                }
                // 272 is 256 or 16.
                272 -> {
                    messageFlags = 0
                    // scanFinished makes the tree build run at most once, even if the same pair of
                    // bits arrives again later.
                    if (!scanFinished) {
                        if (dialog4 != null && dialog4!!.isDialogShowing()) {
                            dialog4!!.dismissAllowingStateLoss()
                        }

                        scanFinished = true
                        // A null or empty category list skips the tree and goes straight to the
                        // result screen with size 0.
                        if (createModel().getCategories() == null || createModel().getCategories()!!.size == 0) {
                            this@ProfessionalCleanActivity.startResult(0L)
                        } else {
                            this@ProfessionalCleanActivity.showPendingAd()
                            val presenter = helper as WhatsAppCleanPresenter
                            presenter.activity?.onScanStart2("", false)
                            val cleanActivity = presenter.activity as ProfessionalCleanActivity?
                            if (cleanActivity?.createModel()?.getCategories() != null) {
                                val viewModel = cleanActivity?.createModel()
                                var totalSize: Long = 0
                                // Clears every item and category selection so the tree starts with
                                // nothing chosen, while summing all category sizes. For example,
                                // categories of 10, 20 and 30 bytes post a total of 60.
                                for (category in viewModel!!.getCategories()!!) {
                                    val infoList = category.professionalInfoList
                                    if (infoList != null && !infoList.isEmpty()) {
                                        for (item in infoList) {
                                            item.isSelected = false
                                        }
                                    }
                                    category.isSelected = false
                                    totalSize += category.size
                                }
                                if (cleanActivity != null) {
                                    cleanActivity.createModel().totalSize?.postValue(totalSize)
                                }
                            }

                            binding!!.scanView.clearAnimation()
                            binding!!.scanningLayout.visibility = View.GONE
                            updateTotalSizeText()
                            this@ProfessionalCleanActivity.resetScanProgressTips()
                            binding!!.resultLayout.dian2.visibility = View.VISIBLE
                            val list = createModel().categories.value
                            val root = treeView!!.recyclerView!!.root
                            // Root children are cleared first so a rebuild does not duplicate
                            // nodes.
                            root.children.clear()
                            var i = 0
                            while (list != null && i < list.size) {
                                val group = list[i]
                                // Categories of size 0 are left out together with their items.
                                // Categories become collapsed selectable nodes, and their items
                                // become children under them.
                                if (group.size > 0L) {
                                    val d = treeView!!.recyclerView!!.addItem(
                                        group,
                                        root,
                                        needSelected = true,
                                        expand = false
                                    )
                                    if (group.professionalInfoList != null) {
                                        for (info in group.professionalInfoList) {
                                            treeView!!.recyclerView!!.addItem(
                                                info,
                                                d,
                                                needSelected = false,
                                                expand = false
                                            )
                                        }
                                    }
                                }
                                i++
                            }
                            // The tree view is refreshed before the adapter is told about
                            // selection, so the adapter sees the new nodes.
                            treeView!!.updateView()
                            treeAdapter!!.notifySelectionChanged()
                        }
                    }
                }
            }
        }

    }
    var treeView : SelectionView? = null
    var treeAdapter : ProfessionalClearAdapter? = null
    /**
     * Bit set of received message codes, read and reset by MessageHandler.
     */
    var messageFlags = 0
    /**
     * Set once the result tree has been built; it also chooses the exit dialog's message text.
     */
    var scanFinished: Boolean = false
    /**
     * Exit confirmation dialog; dismissed when the scan result is shown or the activity finishes.
     */
    var dialog4: CommonDialog? = null
    override fun getLayoutId(): Int {
        return R.layout.a6
    }

    override fun getTitleResId(): Int {
        return R.string.p5
    }

    override fun setupViews(bundle: Bundle?) {
        val currentTimeMillis = System.currentTimeMillis()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // Wall-clock time minus uptime gives the boot time.
        val bootTime = currentTimeMillis - elapsedRealtime
        val bootTimeText = bootTime.toString()
        com.mbridge.msdk.video.bt.component.StringLogHelpers.logTiming(
            com.mbridge.msdk.video.bt.component.StringLogHelpers.startTimingLine(currentTimeMillis, ' ', elapsedRealtime),
            ' ',
            bootTime,
            bootTimeText
        )
        super.setupViews(bundle)
    }

    override fun proceed() {
        super.proceed()

        // The presenter is resumed before the install check, so it runs even when the activity
        // then finishes.
        helper!!.onResume()
        // If the package named by TAG is not installed, the activity closes before any tree or
        // listener is set up.
        if (!AppUtils.isPackageInstalled(TAG)) {
            finish()
            return
        }

        treeAdapter = ProfessionalClearAdapter(this)
        treeAdapter!!.listener = this
        treeView = SelectionView(applicationContext)
        val recyclerView = binding!!.resultLayout.treeRecyclerView
        // Takes the binding's recycler unless it is null while the tree already has one, so an
        // existing recycler is replaced whenever the layout supplies one.
        if (treeView!!.recyclerView == null || recyclerView != null) {
            treeView!!.recyclerView = recyclerView
        }

        // Depth 2 fits the two levels built by the handler: categories and their items.
        treeView!!.recyclerView!!.maxDepth = 2
        treeView!!.recyclerView!!.adapter = treeAdapter
        treeView!!.recyclerView!!.setOnTreeItemClickListener(this)
        // totalSize and categories are observed with empty lambdas. Only selectedId changes update
        // the clean button text.
        createModel().totalSize.observe(this) { _ -> }

        createModel().categories.observe(this) { _ -> }

        createModel().selectedId.observe(this) { _ -> updateTotalSizeText() }
        binding!!.resultLayout.lltClean.setOnClickListener(
            ProfessionalCleanClickListener(
                this,
                0
            )
        )

        // Starts the scanning animation that MessageHandler later clears when it shows results.
        binding!!.scanView.startScan()
    }

    override fun getAdContainer(): ViewGroup {
        return binding!!.adContainer
    }

    override fun createHelper(): BaseActivityPresenter<*> {
        return WhatsAppCleanPresenter(this)
    }

    override fun isNotMainActivity(): Boolean {
        // Returns true only when no scan or cleaning animation is visible, no dialog is showing or
        // ready, and flagSaved is false.
        val isAnimating = binding!!.scanningLayout.visibility == View.VISIBLE || binding!!.cleaningLayout.cleaningAnimView.visibility == View.VISIBLE
        val isShowingDialog = isDialogShowing() || isReady()
        val result = !(isShowingDialog || isAnimating || flagSaved)

        Logger.logDebug(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "") + isAnimating + StringDecoder.decode("", "") + isShowingDialog + StringDecoder.decode("", "") + flagSaved
        )
        if (!result) {
            Logger.logDebug(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        }
        // flagSaved is consumed here, so it blocks only one call; the next call can return true.
        if (flagSaved) {
            flagSaved = false
        }
        return result
    }

    override fun onScanFinish() {
        // The 256 bit is set 3 seconds after the scan finishes or stops, delaying the result
        // handling by that long.
        state = 3
        messageHandler?.sendEmptyMessageDelayed(256, 3000L)
    }

    override fun onScanStop() {
        super.onScanStop()
        messageHandler!!.sendEmptyMessageDelayed(256, 3000L)
    }

    override fun getPageType(): String {
        return StringDecoder.decode("", "")
    }

    /**
     * ViewModelProvider returns the same stored view model for this activity each time, so
     * repeated createModel calls share state.
     */
    override fun createModel(): ProfessionalClearViewModel {
        return ViewModelProvider(this).get(ProfessionalClearViewModel::class.java)
    }

    override fun onTreeItemClick(view: TreeRecyclerView, node: SelectionView.SelectionItem) {
        // Matches nodes whose low three flag bits equal 2; for example, flags 0b1010 give 2. A
        // detail dialog opens only while presenter.scanDialog is null, so at most one is shown at
        // a time.
        if ((node.flags and 0x7) - 1 == 1) {
            val presenter = helper as WhatsAppCleanPresenter
            val info = node.data as ProfessionalInfo
            if (presenter.scanDialog == null) {
                val builder = CommonDialog.Builder()
                val path = info.path
                // Keeps the text after the last separator, so /a/b/c.jpg gives c.jpg. A path
                // without a separator gives lastIndexOf -1, and the whole path is kept.
                val fileName = path.substring(path.lastIndexOf(File.separator) + 1)
                val params = builder.params
                params.title = fileName
                params.pathText = info.path
                params.sizeText = FormatUtils.formatTrashSize(info.size)
                presenter.scanDialog = builder.build()
                presenter.scanDialog!!.isCancelable = false
                val activity = presenter.activity!!
                val cleanActivity = activity as ProfessionalCleanActivity
                builder.setSecondaryButton(cleanActivity.getString(R.string.k5), DispatchClickListener(11, presenter, info))
                builder.setPrimaryButton(cleanActivity.getString(R.string.l_), DialogClickListener(presenter, 0))
                params.keyListener = DialogKeyListener(presenter, 0)
                presenter.scanDialog!!.show(cleanActivity.supportFragmentManager, WhatsAppCleanPresenter.TAG)
                StatisticsHelper.reportFcEventNine(activity)
            }
        }
    }

    /**
     * Type 0 toggles a category and every item in it, adjusting the selected size only for items
     * whose state actually changes. Type 1 toggles one item.
     */
    override fun onItemSelected(type: Int, node: SelectionView.SelectionItem?) {
        when (type) {
            0 -> {
                val category = node!!.data as ProfessionalCategory
                val clearViewModel = createModel()
                category.isSelected = !category.isSelected
                var selectedSize = clearViewModel.getSelectedSize()
                for (item in category.professionalInfoList) {
                    // For example, with 50 selected and a category whose items are 10 (selected)
                    // and 20 (not), selecting the category adds only 20, giving 70.
                    if (!item.isSelected && category.isSelected) selectedSize += item.size else if (item.isSelected && !category.isSelected) selectedSize -= item.size
                    item.isSelected = category.isSelected
                }
                clearViewModel.selectedId.setValue(selectedSize)
            }
            1 -> {
                val category2 = node!!.parent!!.data as ProfessionalCategory
                val item = node.data as ProfessionalInfo
                val clearViewModel = createModel()
                item.isSelected = !item.isSelected
                val selectedSize = clearViewModel.getSelectedSize()
                var isSelected = true
                // The category counts as selected only if every item is selected; an empty item
                // list leaves it selected.
                for (l in category2.professionalInfoList) {
                    isSelected = isSelected and l.isSelected
                }
                category2.isSelected = isSelected
                // The item's size is added when it became selected and subtracted when it was
                // cleared.
                clearViewModel.selectedId.setValue(if (item.isSelected) selectedSize + item.size else selectedSize - item.size)
            }
        }
    }

    @SuppressLint("")
    fun updateTotalSizeText() {
        val size = createModel().getSelectedSize()
        // A size of 0 shows the plain label and disables the button. Otherwise the formatted size
        // is appended in parentheses.
        if (size == 0L) {
            binding!!.resultLayout.lltClean.setText(R.string.k4)
        } else {
            val s = FormatUtils.formatTrashSize(size)
            binding!!.resultLayout.lltClean.text = getString(R.string.k4) + "(" + s + ")"
        }
        binding!!.resultLayout.lltClean.isEnabled = size != 0L
    }

    override fun onBackPressed() {
        val msg = Message.obtain()
        msg.obj = "com.evlavio.clean.app"
        msg.what = com.applovin.mediation.adapters.a_2.d(100000)


        // The message goes to a new main-looper handler, not to messageHandler, so it never
        // touches messageFlags.
        Handler(Looper.getMainLooper()).sendMessage(msg)
        // super.onBackPressed is never called, so back opens the exit dialog rather than closing
        // the screen. Repeated presses that DoubleClickGuard rejects do nothing after posting the
        // message.
        if (DoubleClickGuard.getInstance().isSingleClick) {
            reportStatus()
            if (isFinishing) {
                return
            } else {
                showExitDialog()
            }
        }
    }

    private fun showExitDialog() {
        val builder = CommonDialog.Builder()
        var message = getString(R.string.p5)
        builder.params.title = message
        // The message text differs depending on whether the result tree has been built yet.
        message = getString(if (scanFinished) R.string.lh else R.string.li)
        builder.params.message = message
        dialog4 = builder.build()
        // The exit dialog's buttons pass codes 1 and 2 to ProfessionalCleanClickListener; the
        // clean button uses 0.
        val listener = ProfessionalCleanClickListener(
            this, 1
        )
        builder.setSecondaryButton(getString(R.string.jw), listener)
        builder.setPrimaryButton(
            getString(R.string.jv),
            ProfessionalCleanClickListener(this, 2)
        )
        StatisticsHelper.reportFcEventThree(this)
        dialog4!!.show(supportFragmentManager, StringDecoder.decode("", ""))
    }

    override fun finish() {
        super.finish()
        // The dialog is dismissed only if it is visible; otherwise the reference is kept.
        if (dialog4 != null && dialog4!!.isVisible) {
            dialog4!!.dismissAllowingStateLoss()
            dialog4 = null
        }
    }

    companion object {
        @JvmField
        val TAG = StringDecoder.decode("", "")

        @JvmStatic
        fun start(activity: Activity, source: String?, strfromJson: String) {
            val intent = Intent(activity, ProfessionalCleanActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), strfromJson)
            intent.putExtra(StringDecoder.decode("", ""), StatisticsHelper.normalizeValue(source))
            activity.startActivity(intent)
        }
    }
}
