/*
 * Shows a list of trash entries in a RecyclerView, lets the user tick entries or open one entry in
 * a details dialog, and asks for confirmation on back press. proceed() builds the TrashAdapter,
 * wires its item-click and check-change listeners, attaches it to the list, calls the helper's
 * onResume, hooks the clean button and starts the scan view. Both listeners and onBackPressed cast
 * helper to CleanPresenter, so createHelper must keep returning that type. The presenter holds the
 * dialogs, the clearing flag and the size text that check changes refresh.
 */
package com.evlavio.clean.app.fc.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.clean.ui.BaseBindingAdapter
import app.clean.ui.DispatchClickListener
import app.clean.ui.ItemViewHolder
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.scan.ui.BaseFunctionActivity
import com.evlavio.clean.app.dialog.CommonDialog
import com.evlavio.clean.app.tool.StatisticsHelper
import com.evlavio.clean.lib.log.Logger
import com.evlavio.clean.lib.utils.DoubleClickGuard
import com.evlavio.clean.mark.R
import databinding.ActivityTrashBinding
import databinding.ItemTrashChildBinding as TrashGroupBinding
import app.format.FileSizeFormatKt.formatSize
import ui.viewmodel.CounterViewModel
import ui.viewmodel.TrashNode
import app.clean.confirm.BaseActivityPresenter
import presentation.CleanClickListener
import presentation.CleanKeyListener
import app.clean.confirm.CleanPresenter
import app.clean.adapters.TrashAdapter

class TrashCleanActivity :
    BaseFunctionActivity<ActivityTrashBinding, CounterViewModel>() {
    /**
     * Null until proceed() creates it; the listeners dereference it with !!, so they rely on
     * proceed() having run first.
     */
    @JvmField
    var adapter: TrashAdapter? = null

    companion object LAUNCHER {
        @JvmStatic
        public fun start(activity: Activity, source: String?, resType: String) {
            val intent = createIntent(activity, StatisticsHelper.normalizeValue(source))
            intent.putExtra(StringDecoder.decode("", ""), resType)
            activity.startActivity(intent)
        }

        fun createIntent(context: Context?, source: String?): Intent {
            val intent = Intent(context, TrashCleanActivity::class.java)
            // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity; a null
            // context also gets the flag, since null is not an Activity.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(StringDecoder.decode("", ""), StatisticsHelper.normalizeValue(source))
            return intent
        }
    }


    override fun getAdContainer(): ViewGroup {
        return binding!!.adContainer
    }

    override fun isNotMainActivity(): Boolean {
        val hasTrashViews = binding!!.progressView.visibility == View.VISIBLE
                || binding!!.resultLayout.resultPanel.visibility == View.VISIBLE

        val intentFromPref = isDialogShowing() || isReady()

        // True only when no dialog is showing, isReady() is false, neither the progress view nor
        // the result panel is visible, and flagSaved is false; for example, a visible progress
        // view alone makes it false.
        val shouldSkip = !intentFromPref && !hasTrashViews && !flagSaved

        Logger.logDebug(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
                    + hasTrashViews
                    + StringDecoder.decode("", "")
                    + intentFromPref
                    + StringDecoder.decode("", "")
                    + flagSaved
        )

        if (!shouldSkip) {
            Logger.logDebug(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
        }

        // flagSaved blocks a skip for a single call and is then reset, so the next call depends
        // only on view and dialog state.
        if (flagSaved) {
            flagSaved = false
        }
        return shouldSkip
    }


    override fun onBackPressed() {
        var msg = Message.obtain()
        msg.obj = ""
        msg.what = com.applovin.mediation.adapters.a_2.d(100000)
        Handler(Looper.getMainLooper()).sendMessage(msg)

        // super.onBackPressed is not called here, so a back press alone does not finish the
        // activity; the guard drops repeated quick presses so they do not stack dialogs.
        if (DoubleClickGuard.getInstance().isSingleClick()) {
            reportStatus()
            val presenter = helper as CleanPresenter
            if (presenter.hasBinding()) {
                val activity = presenter.activity
                // No dialog is shown when the presenter has no activity or the activity is
                // finishing.
                if (activity != null && !activity.isFinishing) {
                    val builder = CommonDialog.Builder()
                    val title = activity.getString(R.string.pe)
                    builder.params.title = title
                    // The message text depends on presenter.clearing, with one string while
                    // clearing and another otherwise.
                    val tipStringId =
                        if (presenter.clearing) R.string.lh else R.string.li
                    val tip = activity.getString(tipStringId)
                    builder.params.message = tip
                    // The dialog is built and stored on the presenter before its buttons are set;
                    // the integer passed to each CleanClickListener tells the presenter which
                    // button was pressed.
                    presenter.confirmDialog = builder.build()
                    builder.setSecondaryButton(
                        activity.getString(R.string.jw),
                        CleanClickListener(presenter, 2)
                    )
                    builder.setPrimaryButton(
                        activity.getString(R.string.jv),
                        CleanClickListener(presenter, 3)
                    )
                    StatisticsHelper.reportFcEventThree(activity)
                    presenter.confirmDialog!!
                        .show(activity.supportFragmentManager, StringDecoder.decode("", ""))
                }
            }
        }
    }


    override fun getLayoutId(): Int
        = R.layout.am

    override fun getTitleResId(): Int
        = R.string.pe

    /**
     * No view model is created; the state this screen uses sits on the presenter.
     */
    override fun createModel(): CounterViewModel? = null

    override fun createHelper(): BaseActivityPresenter<*> = CleanPresenter(this)

    override fun getPageType(): String = StringDecoder.decode("", "")

    override fun proceed() {
        super.proceed()
        // The adapter starts with an empty list.
        adapter = TrashAdapter(this, ArrayList())
        adapter!!.itemClickListener =
            object : BaseBindingAdapter.ItemClickListener<Any, ViewDataBinding> {
                override fun onItemClick(
                    viewHolder: ItemViewHolder,
                    position: Int,
                    item: Any,
                ) {
                    // Null items and rows whose binding is not the child-row binding are ignored,
                    // so only those rows open the details dialog.
                    val node = item as TrashNode?
                    if (node == null || viewHolder.binding !is TrashGroupBinding) return

                    val selectedInfo = node.info!!

                    val presenter =
                        helper as CleanPresenter

                    if (!presenter.hasBinding()) return

                    val activity =
                        presenter.activity ?: return

                    if (activity.isFinishing) return

                    // A new details dialog is built only while presenter.cancelDialog is null, so
                    // a click while one is stored does nothing.
                    if (presenter.cancelDialog == null) {
                        val builder = CommonDialog.Builder()
                        // Title, negative text and positive text carry the entry's description,
                        // path and formatted size.
                        builder.params.title = selectedInfo.desc
                        builder.params.negativeText = selectedInfo.path
                        builder.params.positiveText = formatSize(selectedInfo.size)

                        presenter.cancelDialog = builder.build()
                        // Not cancelable, so it can close only through its buttons or the key
                        // listener.
                        presenter.cancelDialog!!.setCancelable(false)
                        // The secondary button passes code 13 and the clicked entry to the
                        // presenter.
                        builder.setSecondaryButton(
                            activity.getString(R.string.la),
                            DispatchClickListener(
                                13, presenter,
                                selectedInfo
                            )
                        )
                        builder.setPrimaryButton(
                            activity.getString(R.string.l_),
                            CleanClickListener(presenter, 4)
                        )
                        builder.params.keyListener = CleanKeyListener(presenter, 1)
                        presenter.cancelDialog!!.show(
                            activity.supportFragmentManager,
                            StringDecoder.decode("", "")
                        )
                        StatisticsHelper.reportFcEventNine(activity)
                    }
                }
            }

        adapter!!.clickListener =
            object : TrashAdapter.TrashClickListener {
                override fun onCheckChanged(node: TrashNode?, checked: Boolean) {
                    // node must not be null; node!! throws otherwise.
                    val selectedInfo = node!!.info
                    val parentNode = node.parent.info

                    val presenter =
                        helper as CleanPresenter
                    selectedInfo.isSelected = checked

                    // Child entries sit in the entry's bundle as a parcelable list; ticking a
                    // group applies the same state to each child, and a missing list leaves only
                    // the entry itself changed.
                    val subList = selectedInfo.bundle
                        .getParcelableArrayList<TrashInfo>(StringDecoder.decode("", ""))

                    if (subList != null) {
                        for (subInfo in subList) {
                            subInfo.isSelected = checked
                        }
                    }

                    // The parent's flag is recomputed from its children: with three children and
                    // one unticked it becomes false, and a missing list counts as all selected.
                    parentNode?.let { parent ->
                        val parentList = parent.bundle
                            .getParcelableArrayList<TrashInfo>(StringDecoder.decode("", ""))

                        // The parent stays selected only while every child is selected
                        parent.isSelected = parentList?.all { it.isSelected } ?: true
                    }

                    // The size text is refreshed first, then the whole list is redrawn, since the
                    // node, its parent and its children may all have changed.
                    presenter.refreshSizeText()
                    adapter!!.notifyDataSetChanged()
                }
            }

        binding!!.content.recyclerView.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding!!.content.recyclerView.adapter = adapter
        // Called only after the adapter is attached to the list.
        helper!!.onResume()
        // The clean button dispatches code 10 back to this activity.
        binding!!.content.cleanButton.setOnClickListener(com.applovin.mediation.nativeAds.ClickDispatcher(this, 10))
        binding!!.scanView.startScan()
    }

    /**
     * Clears any animation set on the scan view.
     */
    fun stopScanAnimation() {
        binding!!.scanView.clearAnimation()
    }

    /**
     * Sets the toolbar title again from the same resource that getTitleResId returns.
     */
    fun refreshTitle() {
        setToolbarTitle(getString(getTitleResId()))
    }

    override fun onScanStart2(text: String?, flag: Boolean) {
        super.onScanStart2(text, flag)

    }
}
