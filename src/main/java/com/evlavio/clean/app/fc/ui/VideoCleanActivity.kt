/*
 * Runs a video cleanup screen: a scan phase with an animation, then a two-level list of video
 * categories and their videos that the user picks for removal. When a manual scan ends,
 * onScanStart2 reads the categories held by the VideoClearPage presenter and wraps each one in a
 * TreeNode with its videos as child nodes. It shows the total size and hands the nodes to
 * VideoAdapter. proceed must run first, because it creates that adapter and wires two click
 * listeners; without it the adapter is null and the !! in onScanStart2 throws. Taps keep each
 * category's allSelected flag in step with its videos, and back presses or video taps open
 * CommonDialog instances stored on the presenter.
 */
package com.evlavio.clean.app.fc.ui

import app.clean.adapters.VideoAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.applovin.impl.PhotoVideoClickListener
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.scan.ui.BaseFunctionActivity
import com.evlavio.clean.app.dialog.CommonDialog
import com.evlavio.clean.app.main.adapter.VideoCategoryModel as VideoCategory
import com.evlavio.clean.app.main.adapter.VideoItem as VideoViewHolder
import com.evlavio.clean.app.tool.StatisticsHelper
import com.evlavio.clean.lib.log.Logger
import com.evlavio.clean.lib.utils.DoubleClickGuard
import com.evlavio.clean.mark.R
import app.clean.confirm.BaseActivityPresenter
import app.clean.confirm.VideoClearDialogClickListener
import app.clean.confirm.VideoClearDialogKeyListener
import app.clean.confirm.VideoClearPage
import databinding.ActivityVideoCleanBinding
import databinding.ItemVideoChildBinding
import databinding.ItemCleanGroupBinding as ItemVideoGroupBinding
import app.format.FileSizeFormatKt.formatSize
import app.format.FileSizeFormatKt.splitSize
import app.clean.ui.BaseBindingAdapter
import app.clean.ui.ItemViewHolder
import ui.viewmodel.CounterViewModel
import ui.viewmodel.EmptyViewModel
import ui.viewmodel.TreeNode

/**
 * The binding type is the generated layout binding, and createModel returns an EmptyViewModel
 * under the CounterViewModel type.
 */
class VideoCleanActivity :
    BaseFunctionActivity<ActivityVideoCleanBinding, CounterViewModel>() {
    /**
     * Null until proceed creates it. JvmField exposes it as a plain field, and the listeners reach
     * it through the presenter's activity.
     */
    @JvmField
    var videoAdapter: VideoAdapter? = null
    override fun getPageType(): String
        = StringDecoder.decode("", "")

    /**
     * Automatic scans stop after the base call, and so does a presenter with no binding. Only a
     * manual scan with a bound page goes on to switch from the scan layout to the results layout.
     */
    override fun onScanStart2(source: String?, isAuto: Boolean) {
        super.onScanStart2(source, isAuto)
        if (isAuto) {
            return
        }
        // The cast holds because createHelper always returns a VideoClearPage.
        val page = helper as VideoClearPage
        if (!page.hasBinding()) {
            return
        }
        // A tip dialog left open from a back press is closed with state loss allowed, so the
        // dismissal does not fail if the activity state was already saved.
        val h = page.tipDialog
        if (h != null && h.isDialogShowing()) {
            page.tipDialog!!.dismissAllowingStateLoss()
        }
        val activity = page.activity!! as VideoCleanActivity
        activity.showPendingAd()
        val categories = page.categories
        // A null or empty category list goes straight to startResult(0), and the results list is
        // never built.
        if (categories == null || categories.isEmpty()) {
            activity.startResult(0)
            return
        }
        activity.applyLightToolbar()
        TextUtils.isEmpty(null)
        activity.binding!!.scanLayout.visibility = View.GONE
        activity.binding!!.resultLayout.headerLayout.visibility = View.VISIBLE
        // Each category becomes a header node (position 0). Each of its videos becomes a child
        // node (position 1) holding the same category, the video and the header as parent. Only
        // headers go into items, so the list starts collapsed. For example, two categories with 3
        // and 1 videos give 2 rows and 4 hidden child nodes.
        val items: MutableList<TreeNode> = ArrayList()
        var i = 0
        val size = categories.size
        while (i < size) {
            val cat = categories[i]
            val catNode = TreeNode()
            catNode.position = 0
            catNode.adapter = cat
            var ii = 0
            val size2 = cat.videos.size
            while (ii < size2) {
                val childNode = TreeNode()
                childNode.adapter = cat
                childNode.position = 1
                childNode.viewHolder = cat.videos[ii]
                childNode.parent = catNode
                catNode.children.add(childNode)
                ii++
            }
            items.add(catNode)
            i++
        }
        val total = page.totalSize
        // splitSize returns the number text in index 0 and the unit text in index 1, which fill
        // the two header labels.
        val sizes = splitSize(total)
        activity.binding!!.resultLayout.sizeText.text = sizes[0]
        activity.binding!!.resultLayout.unitText.text = sizes[1]
        activity.binding!!.resultLayout.videoList.visibility = View.VISIBLE
        activity.videoAdapter!!.addItems(items)
        // Called after the list is filled so the clean button matches the current selection.
        page.updateClearButton()
    }

    /**
     * Returns true only when the scan layout is hidden, no dialog is showing, isReady is false and
     * flagSaved is false. flagSaved is cleared here after it is read, so one save blocks only the
     * next call.
     */
    override fun isNotMainActivity(): Boolean {
        val isScanning = binding!!.scanLayout.visibility == View.VISIBLE
        val dialogIsShowing = isDialogShowing()
        val reallyResult = dialogIsShowing || isReady()
        // For example, with the results showing, no dialog open, isReady false and flagSaved
        // false, this yields true. A visible scan layout alone makes it false.
        val isFinishing = !reallyResult && !isScanning && !flagSaved
        Logger.logDebug(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "") + isScanning + StringDecoder.decode(
                "",
                ""
            ) + reallyResult + StringDecoder.decode("", "") + flagSaved
        )
        if (!isFinishing) {
            Logger.logDebug(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
        }
        if (flagSaved) {
            flagSaved = false
        }
        return isFinishing
    }

    override fun getLayoutId(): Int
        = R.layout.an

    override fun getTitleResId(): Int {
        return R.string.pf
    }

    override fun getAdContainer(): ViewGroup
        = binding!!.adContainer

    /**
     * The casts of helper to VideoClearPage throughout the activity depend on this returning that
     * type.
     */
    override fun createHelper(): BaseActivityPresenter<*> {
        return VideoClearPage(this)
    }

    /**
     * NewInstanceFactory builds the model through its no-argument constructor and keeps it in this
     * activity's ViewModel store.
     */
    override fun createModel(): CounterViewModel {
        return ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(EmptyViewModel::class.java)
    }

    /**
     * The message is posted and the header icon is set before the base class sets up its views.
     */
    override fun setupViews(savedInstanceState: Bundle?) {
        postEmptyMessage()
        binding!!.resultLayout.headerIcon.setImageResource(R.mipmap.e)
        super.setupViews(savedInstanceState)
    }

    /**
     * Takes a Message from the pool and sends it to a new Handler on the main looper. The what
     * code comes from the call with 100000.
     */
    fun postEmptyMessage() {
        val msg = Message.obtain()
        msg.obj = ""
        msg.what = com.applovin.mediation.adapters.a_2.d(100000)
        Handler(Looper.getMainLooper()).sendMessage(msg)
    }

    /**
     * The adapter starts with an empty list, and onScanStart2 fills it later through addItems.
     */
    override fun proceed() {
        super.proceed()
        videoAdapter = VideoAdapter(this, ArrayList())
        videoAdapter!!.clickListener =  object : VideoAdapter.VideoClickListener {
            override fun onItemClick(node: TreeNode?) {
                // 0: category header, 1: single video row
                val position = node!!.position
                // A header tap flips the category flag and copies it to every video in it. Then
                // every category's flag is recomputed: it is true only when all its videos are
                // selected, and a category with no videos counts as true. For example, 3 videos
                // with 2 selected and the flag false become all selected with the flag true.
                if (position == 0) {
                    val presenter = helper as VideoClearPage
                    val cat: VideoCategory = node.adapter
                    if (!presenter.hasBinding()) return
                    cat.allSelected = !cat.allSelected
                    for (item in cat.videos) {
                        item.videoInfo.isSelected = cat.allSelected
                    }
                    for (cat1 in presenter.categories!!) {
                        var selected = true
                        for (item2 in cat1.videos) {
                            if (!item2.videoInfo.isSelected) {
                                selected = false
                                break
                            }
                        }
                        cat1.allSelected = selected
                    }
                    presenter.updateClearButton()
                    val activity = presenter.activity!! as VideoCleanActivity
                    activity.videoAdapter!!.notifyDataSetChanged()
                } else if (position == 1) {
                    val presenter = helper as VideoClearPage
                    val item2: VideoViewHolder = node.viewHolder
                    val cat: VideoCategory = node.adapter
                    if (!presenter.hasBinding()) return
                    item2.videoInfo.isSelected = !item2.videoInfo.isSelected
                    var selected = item2.videoInfo.isSelected
                    if (item2.videoInfo.isSelected) {
                        for (d in cat.videos) {
                            if (!d.videoInfo.isSelected) {
                                selected = false
                                break
                            }
                        }
                    }
                    cat.allSelected = selected
                    presenter.updateClearButton()
                    val activity = presenter.activity!! as VideoCleanActivity
                    activity.videoAdapter!!.notifyDataSetChanged()
                }
            }
        }
        // Handles taps by row binding type: group rows expand or collapse, and child rows open a
        // confirmation dialog. In both cases node.expanded is flipped afterwards and the row is
        // rebound.
        videoAdapter!!.itemClickListener =  object : BaseBindingAdapter.ItemClickListener<Any, androidx.databinding.ViewDataBinding> {
            override fun onItemClick(holder: ItemViewHolder, position: Int, item: Any) {
                val node = item as TreeNode?
                if (node == null) return
                val activity: VideoCleanActivity =
                    this@VideoCleanActivity
                if (holder.binding is ItemVideoGroupBinding) {
                    val groupBinding = holder.binding as ItemVideoGroupBinding?
                    val expand = node.expanded
                    val children = node.children
                    // expanded still holds the state from before this tap. An open group has its
                    // children removed from items, and a closed one has them inserted right after
                    // the header's adapter position.
                    if (expand) {
                        val res =
                            if (node.expanded) R.mipmap.ag else R.mipmap.af
                        groupBinding!!.ivArrow.setImageResource(res)
                        val adapter: VideoAdapter = activity.videoAdapter!!
                        holder.bindingAdapterPosition
                        adapter.items.removeAll(children)
                        adapter.notifyDataSetChanged()
                    } else {
                        val adapter: VideoAdapter = activity.videoAdapter!!
                        adapter.items.addAll(holder.bindingAdapterPosition + 1, children)
                        adapter.notifyDataSetChanged()
                    }
                } else if (holder.binding is ItemVideoChildBinding) {
                    val item2 = node.viewHolder as VideoViewHolder
                    node.adapter as VideoCategory
                    val presenter = activity.helper as
                            VideoClearPage
                    // A one-element boolean array is shared with the secondary-button listener
                    // together with the tapped video.
                    val zs: BooleanArray = BooleanArray(1)
                    // The dialog is built only when the presenter holds no confirmDialog, so while
                    // one is stored, tapping a video opens nothing.
                    if (presenter.confirmDialog == null) {
                        val builder: CommonDialog.Builder = CommonDialog.Builder()
                        val title: String = item2.videoInfo.title
                        // The title shows the video title, the negative text shows its play path
                        // and the positive text shows its formatted size.
                        builder.params.title = title
                        val message: String = item2.videoInfo.playPath
                        builder.params.negativeText= message
                        val size = item2.videoInfo.size
                        builder.params.positiveText = formatSize(size)
                        presenter.confirmDialog = builder.build()
                        // Not cancelable, so only the buttons or the key listener handle closing
                        // it.
                        presenter.confirmDialog!!.isCancelable = false
                        val activity2: VideoCleanActivity =
                            presenter.activity!! as VideoCleanActivity
                        builder.setSecondaryButton(
                            activity2.getString(R.string.px),
                            PhotoVideoClickListener(4, presenter, zs, item2)
                        )
                        builder.setPrimaryButton(
                            activity2.getString(
                                R.string.l_
                            ), VideoClearDialogClickListener(presenter, 4)
                        )
                        builder.params.keyListener = VideoClearDialogKeyListener(presenter, 1)
                        presenter.confirmDialog!!.show(
                            activity2.supportFragmentManager,
                            VideoClearPage.TAG
                        )
                        StatisticsHelper.reportFcEventNine(activity2)
                    }
                }
                node.expanded = !node.expanded
                // Rebinds only the tapped row so it reflects the flipped expanded flag.
                activity.videoAdapter!!.notifyItemChanged(holder.bindingAdapterPosition)
            }
        }
        // Wires the list to the adapter with a vertical layout, resumes the presenter, sets the
        // clean button handler and starts the scan animation.
        binding!!.resultLayout.videoList.adapter = videoAdapter
        binding!!.resultLayout.videoList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        helper!!.onResume()
        binding!!.resultLayout.cleanButton.setOnClickListener(com.applovin.mediation.nativeAds.ClickDispatcher(this, 7))
        binding!!.scanAnimation.playAnimation()
    }

    /**
     * super is never called, so back never closes the screen directly; the tip dialog's listeners
     * decide instead. The guard drops rapid repeat presses, and nothing is shown if the page has
     * no binding or the activity is finishing.
     */
    override fun onBackPressed() {
        postEmptyMessage()
        if (!DoubleClickGuard.getInstance().isSingleClick) {
            return
        }
        reportStatus()
        val page = helper as VideoClearPage
        if (!page.hasBinding() || page.activity == null) return
        val activity: VideoCleanActivity = page.activity!! as VideoCleanActivity
        if (activity.isFinishing) return
        val builder: CommonDialog.Builder = CommonDialog.Builder()
        builder.params.title = activity.getString(R.string.pf)
        // The message differs depending on whether the scan has finished.
        val strId: Int =
            if (page.scanFinished) R.string.lh else R.string.li
        builder.params.message = activity.getString(strId)
        page.tipDialog = builder.build()
        builder.setSecondaryButton(
            activity.getString(R.string.jw),
            VideoClearDialogClickListener(page, 0)
        )
        builder.setPrimaryButton(
            activity.getString(
                R.string.jv
            ), VideoClearDialogClickListener(page, 1)
        )
        StatisticsHelper.reportFcEventThree(activity)
        page.tipDialog!!
            .show(activity.supportFragmentManager, StringDecoder.decode("", ""))
    }

    companion object Launcher {
        /**
         * Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
         * is not an Activity. posId is normalized before it is stored.
         */
        fun createIntent(context: Context?, posId: String?): Intent {
            val intent = Intent(context, VideoCleanActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(StringDecoder.decode("", ""), StatisticsHelper.normalizeValue(posId))
            return intent
        }

        @JvmStatic
        fun start(activity: Activity, action: String?, posId: String) {
            val intent: Intent = createIntent(
                activity, StatisticsHelper.normalizeValue(
                    action
                )
            )
            intent.putExtra( StringDecoder.decode("", ""), posId)
            activity.startActivity(intent)
        }
    }
}
