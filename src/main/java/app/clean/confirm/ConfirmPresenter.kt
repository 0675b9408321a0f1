/*
 * Data moves one way through this presenter. onResume scans on a worker thread. showGroups then
 * stores the groups and rebuilds the activity's selection tree on the UI thread. selectAll,
 * calcSelectedSize and startClean all read or write the isSelected flag of the files in groupList.
 * startClean deletes only what those flags mark in the last scan's groups.
 */
package app.clean.confirm

import com.qihoo.cleandroid.sdk.i.repeatfileclear.IRepeatFileClear
import com.qihoo.cleandroid.sdk.i.repeatfileclear.RepeatFileInfo
import com.qihoo.cleandroid.sdk.utils.ClearSDKUtils
import com.evlavio.clean.app.dialog.CommonDialog
import com.evlavio.clean.app.fc.ui.RepeatFileActivity
import com.evlavio.clean.app.main.adapter.RepeatFileGroupModel
import com.evlavio.clean.lib.utils.ThreadUtils

// Duplicate-file presenter: scans through the SDK's repeat-file clearer, shows the groups (largest first) and deletes the selection.
class ConfirmPresenter(activity: RepeatFileActivity?) : BaseActivityPresenter<RepeatFileActivity>(activity) {
    @JvmField
    val clearer: IRepeatFileClear? = ClearSDKUtils.getRepeatFileClearImpl(activity)

    @JvmField
    val groupList = ArrayList<RepeatFileGroupModel>()

    @JvmField
    var confirmDialog: CommonDialog? = null

    @JvmField
    var deleteDialog: CommonDialog? = null

    @JvmField
    var exitDialog: CommonDialog? = null

    @JvmField
    var singleFile = false

    @JvmField
    var resultData = 0L

    init {
        if (hasBinding()) {
            activity!!.binding!!.contentBinding.sizeText.setOnClickListener(ActionClickListener(this, 1))
            activity.binding!!.selectBar.selectAllText.setOnClickListener(ActionClickListener(this, 0))
        }
    }

    override fun onResume() {
        super.onResume()
        ThreadUtils.execute {
            // Each scanned group is wrapped in a RepeatFileGroupModel and the list is ordered by
            // SortComparator(1), all off the UI thread.
            val groups = clearer!!.scan().map { RepeatFileGroupModel(it) }
                .sortedWith { a, b -> SortComparator(1).invoke(a, b) as Int }
            // Views are touched only in showGroups, hence the hop back to the UI thread.
            ThreadUtils.runOnUiThread { showGroups(groups) }
        }
    }

    fun showGroups(groups: List<RepeatFileGroupModel>) {
        // groupList is replaced, not appended to, and it is filled even without a binding, so the
        // size sums still work.
        groupList.clear()
        groupList.addAll(groups)
        if (!hasBinding()) return
        val selection = activity!!.recyclerHelper!!
        val tree = selection.tree!!
        // The tree is rebuilt from scratch on every scan, and each child node starts checked or
        // not from its file's isSelected flag.
        tree.root.children.clear()
        for (group in groupList) {
            val node = tree.addItem(group, tree.root, false, true)
            for (item in group.items) tree.addItem(item, node, item.fileInfo.isSelected, false)
        }
        selection.updateView()
        activity.updateSizeText()
    }

    fun selectAll(selected: Boolean) {
        // A file is marked only when selected is true and its model's own selected flag is false;
        // selectAll(false) clears every file.
        for (group in groupList) for (item in group.items) item.fileInfo.isSelected = selected && !item.selected
        activity?.recyclerHelper?.updateView()
        activity?.updateSizeText()
    }

    fun calcSelectedSize(): Long {
        var size = 0L
        for (group in groupList) for (item in group.items) if (item.fileInfo.isSelected) size += item.fileInfo.size
        return size
    }

    /**
     * Gives the same sum as calcSelectedSize, counting checked files only.
     */
    fun getTotalSize(): Long = calcSelectedSize()

    companion object {
        @JvmStatic
        fun startClean(presenter: ConfirmPresenter) {
            presenter.confirmDialog?.dismissAllowingStateLoss()
            val selected = ArrayList<RepeatFileInfo>()
            for (group in presenter.groupList) for (item in group.items) if (item.fileInfo.isSelected) selected.add(item.fileInfo)
            // The size is taken from the same flags as the list above, before clear starts.
            presenter.resultData = presenter.calcSelectedSize()
            presenter.onPause()
            presenter.clearer!!.clear(selected, RepeatFileClearCallback(presenter))
        }
    }
}
