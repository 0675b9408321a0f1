/*
 * Pages through the shared photo manager's record list in a ViewPager2, starting at a record
 * picked by an intent extra, and keeps the toolbar title and a selection check box in step with
 * the visible page. proceed loads the manager's records, resolves the start position, registers
 * this activity as a manager callback and attaches the adapter; initViews then runs a DeleteTask
 * on a background thread. Page swipes, selection changes and delete completions all end in
 * refreshPage or updatePageState, which clamp the position and redraw. The callback added in
 * proceed is removed in onDestroy.
 */
package com.evlavio.clean.app.fc.ui.photo

import android.os.SystemClock
import android.view.Menu
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import app.clean.confirm.BaseActivityPresenter
import com.mbridge.msdk.video.bt.component.StringLogHelpers
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar
import com.qihoo.cleandroid.sdk.utils.FormatUtils
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.lib.utils.ThreadUtils
import com.evlavio.clean.mark.R
import app.photo.similar.DeleteTask
import app.photo.similar.PhotoSimilarManager
import ui.viewmodel.CounterViewModel
import entity.RecordEntity
import t6.ActivityPhotoPreviewBinding
import databinding.FooterView
import databinding.HeaderView
import app.clean.adapters.PhotoGroupThumbAdapter
import com.evlavio.clean.app.cleanup.ui.photo.PhotoSimilarBase
import com.evlavio.clean.app.cleanup.ui.photo.PhotoSimilarToggleListener

class PhotoPreviewActivity : PhotoSimilarBase<ActivityPhotoPreviewBinding, CounterViewModel>() {

    /**
     * One instance is registered in proceed; it copies each newly selected page index into
     * position.
     */
    val pageChangeListener = PageChangeListener()

    var manager: PhotoSimilarManager? = null
    var records: MutableList<RecordEntity>? = null
    /**
     * Stays null until the options menu is inflated, and updatePageState skips syncing it until
     * then.
     */
    var selectCheckBox: CheckBox? = null

    /**
     * Index into records of the visible page; refreshPage clamps it to 0..size-1.
     */
    var position: Int = 0
    internal var adapter: PhotoGroupThumbAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.ad
    }

    override fun getTitleResId(): Int {
        return R.string.p8
    }

    override fun getPageType(): String {
        // A missing or empty extra falls back to the decoded default.
        val pageType = intent.getStringExtra(similarTag)
        return if (pageType.isNullOrEmpty()) StringDecoder.decode("", "") else pageType
    }

    override fun createModel(): CounterViewModel? {
        return null
    }

    override fun isSpecialPage(): Boolean {
        return true
    }

    override fun createHelper(): BaseActivityPresenter<*>? {
        return null
    }

    override fun createTopBinding(): HeaderView {
        val z0 = (binding!! as ActivityPhotoPreviewBinding)
        return z0.header
    }

    override fun createFooterBinding(): FooterView {
        val z0 = (binding!! as ActivityPhotoPreviewBinding)
        return z0.footer
    }

    override fun proceed() {
        super.proceed()
        val instance = PhotoSimilarManager.getInstance()
        manager = instance
        records = instance.records

        // Find position of interest: either a numeric index or the key of a record
        val pathKey = intent.getStringExtra(dialogTag) ?: StringDecoder.decode("", "")
        // A numeric extra is used directly, with negatives raised to 0 ("-3" gives 0, "4" gives
        // 4); an index past the end is clamped later by refreshPage. Any other string is matched
        // against record paths.
        try {
            position = maxOf(pathKey.toInt(), 0)
        } catch (e: NumberFormatException) {
            // The loop never breaks, so with duplicate paths the last match wins; no match leaves
            // position unchanged.
            for (i in records!!.indices) {
                val record = records!![i]
                if (record.path == pathKey) {
                    position = i
                }
            }
        }

        // Registering routes onSelectStateChanged and onDeleteCompleted to this activity.
        manager?.callbacks?.add(this)

        adapter = PhotoGroupThumbAdapter(this, records)
        binding!!.viewPager.adapter = adapter
        binding!!.viewPager.registerOnPageChangeCallback(pageChangeListener)
        // Jumps without animation so opening does not scroll through earlier pages.
        binding!!.viewPager.setCurrentItem(position, false)

        refreshPage()
    }

    override fun initViews() {
        // Uses manager!!, which is only set in proceed, so proceed must run first.
        ThreadUtils.execute(DeleteTask(manager!!, false))
    }

    fun updatePageState() {
        if (selectCheckBox != null) {
            if (records == null || records!!.isEmpty()) {
                setToolbarTitle(StringDecoder.decode("", ""))
                return
            }
            // getOrNull leaves the box unchecked if position has no record.
            selectCheckBox!!.isChecked = records?.getOrNull(position)?.selected ?: false
        }
        // One-based title: position 2 of 5 records shows "3/5".
        setToolbarTitle("${position + 1}/${records!!.size}")
    }

    fun refreshPage() {
        if (records == null || records!!.isEmpty()) {
            setToolbarTitle(StringDecoder.decode("", ""))
            return
        }
        // Clamps after the list shrinks: position 4 with 3 records left becomes 2.
        if (position >= records!!.size) {
            position = records!!.size - 1
        }
        position = maxOf(position, 0)
        updatePageState()
        // Snapshot of the selected size, later shown in the deletion message.
        totalSize = manager!!.selectedSize
        binding!!.viewPager.setCurrentItem(position, false)
    }

    var optionsMenu: Menu? = null

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val bootTime = currentTimeMillis - elapsedRealtime
        val bootTimeText = bootTime.toString()
        // Logs wall-clock time, time since boot and their difference, the estimated boot time.
        StringLogHelpers.logTiming(StringLogHelpers.startTimingLine(currentTimeMillis, ' ', elapsedRealtime), ' ', bootTime, bootTimeText)

        menuInflater.inflate(R.menu.g, menu)
        optionsMenu = menu

        // Both lookups use the same item's action view: its text is hidden and its check box
        // becomes selectCheckBox.
        val moreMenuItem = menu.findItem(R.id.b8)
        val moreMenuView = moreMenuItem.actionView!!
        val moreText = moreMenuView.findViewById<TextView>(R.id.xo)
        moreText?.visibility = View.GONE

        val selectMenuItem = optionsMenu!!.findItem(R.id.b8)
        val selectMenuView = selectMenuItem.actionView!!
        selectCheckBox = selectMenuView.findViewById(R.id.e8)
        // Toggling is handled by PhotoSimilarToggleListener, given this activity and the constant
        // 2.
        selectCheckBox?.setOnCheckedChangeListener(
            PhotoSimilarToggleListener(
                this, 2
            )
        )

        // Refreshes now that the check box exists, so it reflects the current record.
        refreshPage()
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDeleteCompleted(success: Boolean) {
        // The size comes from the last refreshPage, taken before the reload below.
        val completeTips = getString(R.string.n1, FormatUtils.formatTrashSize(totalSize))
        playExitAnimation(completeTips)

        // Deletion changed the manager's list, so the adapter gets the new one and refreshPage
        // re-clamps position.
        records = manager!!.records
        adapter!!.setItems(records!!)

        refreshPage()
    }

    override fun onScanStart() {
        // Do nothing
    }

    override fun onScanProgress(progress: Int, size: Int, count: Int, time: Long) {
        // Do nothing
    }

    /**
     * A selection change elsewhere re-syncs the check box and totalSize.
     */
    override fun onSelectStateChanged() {
        refreshPage()
    }

    override fun onScanFoundOneGroup(type: IPhotoSimilar.EnumPhotoSimilarType) {
        // Do nothing
    }

    override fun onScanFinishedAll() {
        // Do nothing
    }

    override fun onDestroy() {
        StringLogHelpers.buildExitIntent("com.evlavio.clean.app.intent", "context", "com.evlavio.clean.app", "index", 72000)
        // Removes the callback added in proceed so the manager stops calling this destroyed
        // activity.
        manager!!.callbacks.remove(this)
        super.onDestroy()
    }

    override fun hideFooter() {
        super.hideFooter()
        // With no records left after the footer hides, the screen closes.
        if (records == null || records!!.isEmpty()) {
            finish()
        }
    }

    inner class PageChangeListener : ViewPager2.OnPageChangeCallback() {

        override fun onPageScrollStateChanged(state: Int) {
            // Do nothing
        }

        override fun onPageScrolled(
            position: Int, positionOffset: Float, positionOffsetPixels: Int
        ) {
            // Do nothing
        }

        override fun onPageSelected(position: Int) {
            // The parameter shadows the field, so the outer field is named explicitly.
            this@PhotoPreviewActivity.position = position
            updatePageState()
        }
    }

    companion object
}
