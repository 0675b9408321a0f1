/*
 * Shows groups of similar photos in an expandable list, lets the user select and delete them, and
 * reports the result in a clean dialog. proceed wires the buttons and list, registers this
 * activity as a callback on the shared PhotoSimilarManager instance and, when storage permission
 * is held, notifies every registered callback of scan start and runs a LoadTask on a background
 * thread. Manager callbacks such as onScanFinishedAll and onSelectStateChanged lead into
 * refreshUi, which binds the adapter and switches the list, bottom bar, empty layout and
 * select-all menu item from the manager's counts. onDestroy unregisters the callback and resets
 * the manager's selection count and deleting flag, because the manager instance is shared.
 */
package com.evlavio.clean.app.fc.ui.photo

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.Menu
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.media3.common.v0_2
import com.mbridge.msdk.video.bt.component.StringLogHelpers
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar
import com.qihoo.cleandroid.sdk.utils.FormatUtils
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.lib.log.Logger
import com.evlavio.clean.lib.utils.DoubleClickGuard
import com.evlavio.clean.lib.utils.DpUtils
import com.evlavio.clean.lib.utils.PermissionUtils
import com.evlavio.clean.lib.utils.ThreadUtils
import com.evlavio.clean.lib.utils.ToastUtils
import com.evlavio.clean.mark.R
import app.photo.similar.DeleteTask
import app.photo.similar.LoadTask
import app.photo.similar.PhotoSimilarManager
import ui.viewmodel.CounterViewModel
import kotlinx.coroutines.launch
import statistics.StatsTracker
import logging.LogManager
import t6.PhotoRecyclerBinding
import app.clean.adapters.GroupListAdapter
import com.evlavio.clean.app.cleanup.ui.photo.GroupClickListener
import com.evlavio.clean.app.cleanup.ui.photo.PhotoSimilarBase
import com.evlavio.clean.app.cleanup.ui.photo.PhotoSimilarToggleListener

class FC14PhotoRecyclerActivity : PhotoSimilarBase<PhotoRecyclerBinding, CounterViewModel>() {

    /**
     * Set to true by the clean button and false by the delete button; onDeleteCompleted reads it
     * to pick the result text and whether to show a toast.
     */
    @JvmField
    var isSelectAll = false

    /**
     * Created on the first refreshUi call and reused afterwards, so later refreshes only notify it
     * of changes.
     */
    @JvmField
    var adapter: GroupListAdapter? = null

    /**
     * Null until proceed runs; it is the instance returned by getInstance, so state changed here
     * is seen by anyone else using that instance.
     */
    @JvmField
    var photoManager: PhotoSimilarManager? = null

    @JvmField
    var textView: TextView? = null

    /**
     * Taken from the menu item's action view in onCreateOptionsMenu, so it stays null until the
     * menu is built.
     */
    @JvmField
    var selectAllCheckBox: CheckBox? = null

    @JvmField
    var optionsMenu: Menu? = null

    override fun getLayoutId(): Int = R.layout.ac

    override fun isSpecialPage(): Boolean = true

    override fun createModel(): CounterViewModel? = null

    override fun createHelper(): app.clean.confirm.BaseActivityPresenter<*>? = null

    override fun createTopBinding(): databinding.HeaderView = binding!!.header

    override fun createFooterBinding(): databinding.FooterView = binding!!.footer

    override fun createExtraBinding(): databinding.ExtraView = binding!!.emptyView

    override fun getTitleResId(): Int = R.string.po

    override fun proceed() {
        super.proceed()

        binding!!.cleanButton.setOnClickListener(this)
        binding!!.deleteButton.setOnClickListener(this)

        val npPadding = DpUtils.dpToPx(this, 10f)

        binding!!.photoList.apply {
            setPadding(npPadding, 0, npPadding, 0)
            setGroupIndicator(null)
            setOnGroupClickListener(GroupClickListener(1))
        }

        // Registering before the loop below means this activity also receives the onScanStart
        // call.
        photoManager = PhotoSimilarManager.getInstance().also { it.callbacks.add(this) }
        photoManager?.also { manager ->
            if (PermissionUtils.hasStoragePermissions()) {
                val callbacks = manager.callbacks
                // Walks the callback list by index and skips null entries.
                for (i in 0 until callbacks.size) {
                    callbacks[i]?.onScanStart()
                }

                // The load runs off the main thread; results come back through the callback
                // methods of this activity.
                ThreadUtils.execute(LoadTask(manager))
            } else {
                // Without storage permission nothing is loaded; only a debug line is logged.
                Logger.logDebug(PhotoSimilarManager.SIZE, StringDecoder.decode("", ""))
            }
        }
    }

    override fun initViews() {
        // Starts a DeleteTask with false, where the clean button passes true.
        photoManager?.also {
            ThreadUtils.execute(DeleteTask(it, false))
        }
    }

    // region event

    override fun onScanStart() {

    }

    override fun onScanStart3() {
        v0_2.B("", "", StatsTracker.getInstance(), getSourceOrDefault())
    }

    override fun onScanFoundOneGroup(groupType: IPhotoSimilar.EnumPhotoSimilarType) {

    }

    override fun onScanEnd() {
        v0_2.B("", "", StatsTracker.getInstance(), getSourceOrDefault())
    }

    override fun onDialogDismissed() {
        v0_2.B("", "", StatsTracker.getInstance(), getSourceOrDefault())
    }

    override fun onFooterClick() {
        v0_2.B("", "", StatsTracker.getInstance(), getSourceOrDefault())
    }
    // endregion

    fun refreshUi() {
        // Does nothing until proceed has set the manager.
        val manager = photoManager ?: return

        val groups = manager.groups

        if (adapter == null) {
            adapter = GroupListAdapter(this@FC14PhotoRecyclerActivity, groups, photoManager!!, sourceType, getPageType())
            binding!!.photoList.setAdapter(adapter)
            // Every group is expanded so its photos show without a tap; this is repeated after
            // each data change so that newly listed groups are expanded as well.
            for (i in 0 until adapter!!.groupCount) binding!!.photoList.expandGroup(i)
        } else {
            adapter?.notifyDataSetChanged()
            for (i in 0 until adapter!!.groupCount) binding!!.photoList.expandGroup(i)
        }

        // Kept in totalSize so onDeleteCompleted can format the freed size later.
        totalSize = manager.selectedSize
        val selectedCount = manager.selectedCount

        // With totalCount 0 the list and bottom bar are hidden, the empty layout is shown, the
        // select-all menu item is hidden and the check box is cleared.
        when {
            manager.totalCount > 0 -> {
                if (binding!!.photoList.visibility != View.VISIBLE) binding!!.photoList.visibility = View.VISIBLE
                if (binding!!.bottomBar.visibility != View.VISIBLE) binding!!.bottomBar.visibility = View.VISIBLE
                if (extraBinding != null && extraBinding!!.emptyLayout.visibility != View.GONE) {
                    extraBinding!!.emptyLayout.visibility = View.GONE
                }
                optionsMenu?.also { it.findItem(R.id.b8).isVisible = true }
                // Checked only when every item is selected, for example 5 of 5; 4 of 5 leaves it
                // unchecked.
                selectAllCheckBox?.apply { isChecked = (manager.totalCount == manager.selectedCount) }
            }

            else -> {
                if (binding!!.photoList.visibility != View.GONE) binding!!.photoList.visibility = View.GONE
                if (binding!!.bottomBar.visibility != View.GONE) binding!!.bottomBar.visibility = View.GONE
                if (extraBinding != null && extraBinding!!.emptyLayout.visibility != View.VISIBLE) {
                    extraBinding!!.emptyLayout.visibility = View.VISIBLE
                }
                optionsMenu?.also { it.findItem(R.id.b8).isVisible = false }
                selectAllCheckBox?.apply { isChecked = false }
            }
        }

        when {
            // Runs after the block above, so the bottom bar's final state depends only on
            // selectedCount; with 8 items and 0 selected the bar ends up hidden.
            selectedCount > 0 -> {
                if (binding!!.bottomBar.visibility != View.VISIBLE) binding!!.bottomBar.visibility = View.VISIBLE
            }

            else -> {
                if (binding!!.bottomBar.visibility != View.GONE) binding!!.bottomBar.visibility = View.GONE
            }
        }
    }

    override fun onBackPressed() {
        StringLogHelpers.buildExitIntent("com.evlavio.clean.app.intent", "context", "com.evlavio.clean.app", "index", 72000)

        // Requires proceed to have set the manager. The page closes only when there are no items;
        // otherwise the no-result dialog opens if the guard reports a single click, and a repeated
        // press does nothing.
        photoManager!!.also {
            when {
                it.totalCount <= 0 -> {
                    super.onBackPressed()
                }

                DoubleClickGuard.getInstance().isSingleClick -> {
                    showNoResultDialog()
                }
            }
        }

    }

    override fun onClick(v: View) {
        super.onClick(v)

        when (v) {
            // Stops the scan and deletes right away without asking first.
            binding!!.cleanButton -> {
                topBinding!!.p.visibility = View.GONE
                isSelectAll = true
                binding!!.footer.titleText.setText(R.string.jw)
                v0_2.B("", "", StatsTracker.getInstance(), getSourceOrDefault())
                onScanStop()

                photoManager?.also {
                    ThreadUtils.execute(DeleteTask(it, true))
                }
            }

            binding!!.deleteButton -> {
                // Unlike the clean button, this path asks for confirmation through the clean
                // dialog.
                topBinding!!.p.visibility = View.VISIBLE
                isSelectAll = false
                binding!!.footer.titleText.setText(R.string.jr)
                v0_2.B("", "", StatsTracker.getInstance(), getSourceOrDefault())
                showCleanDialog(getString(R.string.m5))
            }
        }
    }

    override fun getPageType(): String {
        val stringExtra = intent.getStringExtra(PhotoSimilarBase.similarTag)
        // Falls back to a decoded default when the extra is missing or empty.
        return if (!stringExtra.isNullOrEmpty()) stringExtra else StringDecoder.decode("", "")
    }

    /**
     * Calls getPageType up to twice, reading the intent extra each time.
     */
    fun getSourceOrDefault(): String = if (getPageType() == StringDecoder.decode("", ""))
        StringDecoder.decode("", "")
    else getPageType()

    // region MenuEvent
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        StringLogHelpers.buildExitIntent("com.evlavio.clean.app.intent", "context", "com.evlavio.clean.app", "index", 72000)

        menuInflater.inflate(R.menu.g, menu)
        this@FC14PhotoRecyclerActivity.optionsMenu = menu

        // Both views come from the same menu item's action view; the !! throws if that item has no
        // action view.
        textView = menu.findItem(R.id.b8).actionView!!.findViewById(R.id.xo)
        selectAllCheckBox = optionsMenu!!.findItem(R.id.b8).actionView!!.findViewById(R.id.e8)
        selectAllCheckBox?.setOnCheckedChangeListener(PhotoSimilarToggleListener(this, 0))

        // The menu can be built after the scan has already finished, so refreshUi is called here
        // to bring the item's visibility and the check box in line with the manager.
        refreshUi()

        return super.onCreateOptionsMenu(menu)
    }
    //endregion

    override fun onDeleteCompleted(isSuccess: Boolean) {
        val logger = LogManager
        val builder = v0_2.q("", "", logger)
            .append(StringDecoder.decode("", "")).append(logTag)
            .append(StringDecoder.decode("", ""))
        logger.log(builder.append(topBinding!!.p.visibility == View.VISIBLE).toString())

        // The coroutine is tied to the activity lifecycle, so it is cancelled if the activity is
        // destroyed before it resumes.
        lifecycleScope.launch {
            // wait until the page is resumed before showing the result
            lifecycle.withResumed { }

            // totalSize holds the selected size recorded by the last refreshUi call.
            val sizeString = FormatUtils.formatTrashSize(totalSize)

            val buttonText: String
            when {
                // Only the select-all path also shows a long toast; both paths end in the clean
                // dialog with the formatted size in its text.
                isSelectAll -> {
                    buttonText = getString(R.string.o2, sizeString)
                    ToastUtils.showLongToast(getString(R.string.m8))
                }

                else -> {
                    buttonText = getString(R.string.n1, sizeString)
                }
            }

            StatsTracker.getInstance().logSimpleEvent(getSourceOrDefault(), StringDecoder.decode("", ""))
            showCleanDialog(buttonText)
        }
    }

    override fun onSelectStateChanged() {
        refreshUi()
    }

    override fun onScanFinishedAll() {
        refreshUi()
    }

    override fun onScanProgress(processed: Int, totalProcess: Int, groupCount: Int, selectSize: Long) {

    }

    override fun onDestroy() {
        // The wall-clock time minus the time since boot gives the approximate wall-clock time of
        // boot; for example 1,000,000 ms minus 400,000 ms gives 600,000 ms.
        val (time, elapsedTime) = System.currentTimeMillis() to SystemClock.elapsedRealtime()
        val diff = time - elapsedTime
        StringLogHelpers.logTiming(StringLogHelpers.startTimingLine(time, ' ', elapsedTime), ' ', diff, diff.toString())

        photoManager?.also {
            // Removing the callback stops the shared manager from calling into this activity after
            // it is gone.
            it.callbacks.remove(this)
            // The selection is cleared so the next page using the manager starts with nothing
            // selected.
            photoManager!!.selectedCount = 0
            when {
                photoManager!!.deleting -> {
                    photoManager!!.deleting = false
                }
            }
        }

        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun start(context: Context, source: String?, type: String) {
            Intent(context, FC14PhotoRecyclerActivity::class.java).apply {
                // Starting an activity from a context that is not an activity needs
                // FLAG_ACTIVITY_NEW_TASK.
                if (context !is AppCompatActivity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                putExtra(StringDecoder.decode("", ""), source)
                // getPageType reads this extra back, so the type passed here decides the page type
                // used for stats.
                putExtra(PhotoSimilarBase.similarTag, type)

                context.startActivity(this)
            }
        }
    }

}
