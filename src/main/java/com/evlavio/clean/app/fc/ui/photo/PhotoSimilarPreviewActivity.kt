/*
 * Shows the photos of one similar-photo category as swipeable full-size pages, with a checkbox in
 * the toolbar that marks the shown photo as selected. The static start() packs the launch extras.
 * proceed() reads them, fetches the category from photoSimilar, works out the starting page and
 * binds the ViewPager2. currentIndex and itemList are the shared state: swipes move the index, the
 * checkbox writes the current item's isSelected, and refreshPage() keeps both the title and the
 * checkbox in step. The menu and proceed() can finish in either order, so both call refreshPage().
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
import androidx.viewpager2.widget.ViewPager2
import app.clean.adapters.PhotoThumbAdapter
import app.clean.confirm.BaseActivityPresenter
import com.mbridge.msdk.video.bt.component.StringLogHelpers
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarCategory
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarItemInfo
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.lib.utils.ThreadUtils
import com.evlavio.clean.mark.R
import databinding.FooterView
import databinding.HeaderView
import databinding.PhotoSimilarBinding
import ui.viewmodel.CounterViewModel
import java.util.concurrent.CopyOnWriteArrayList
import com.evlavio.clean.app.cleanup.ui.photo.PhotoSimilarBase

/**
 * Preview screen for one category; deleting and scanning come through the PhotoSimilarBase
 * callbacks further down.
 */
class PhotoSimilarPreviewActivity : PhotoSimilarBase<PhotoSimilarBinding, CounterViewModel>() {

    private var optionsMenu: Menu? = null
    private var selectAllBox: CheckBox? = null

    private var category: PhotoSimilarCategory? = null
    private var adapter: PhotoThumbAdapter? =
        null as? PhotoThumbAdapter
    /**
     * Position in itemList of the photo on screen; pageListener sets it and refreshPage() keeps it
     * inside the list.
     */
    var currentIndex = 0
    /**
     * The category's singleList, which is also handed to the adapter; stays null until proceed()
     * finds a category.
     */
    var itemList: CopyOnWriteArrayList<PhotoSimilarItemInfo>? =
        null as? CopyOnWriteArrayList<PhotoSimilarItemInfo>
    private var similarType: IPhotoSimilar.EnumPhotoSimilarType? =
        null as? IPhotoSimilar.EnumPhotoSimilarType

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Boot time derived from wall clock minus uptime
        val currentTimeMillis = System.currentTimeMillis()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val bootTime = currentTimeMillis - elapsedRealtime
        val bootTimeText = bootTime.toString()
        StringLogHelpers.logTiming(StringLogHelpers.startTimingLine(currentTimeMillis, ' ', elapsedRealtime), ' ', bootTime, bootTimeText)
        menuInflater.inflate(R.menu.g, menu)
        optionsMenu = menu

        // Hides a text view in the menu's action view, so only the checkbox shows.
        val actionView = menu.findItem(R.id.b8).actionView!!
        actionView.findViewById<TextView>(R.id.xo)?.visibility = View.GONE

        selectAllBox = optionsMenu!!.findItem(R.id.b8).actionView!!.findViewById<CheckBox>(R.id.e8)
        // Writes only when the value differs. updateIndicator() sets isChecked from code, which
        // also fires this listener, and this check keeps that from starting another refresh.
        selectAllBox?.setOnCheckedChangeListener { _, isChecked ->
            val item = itemList?.getOrNull(currentIndex)
            if (item != null && item.isSelected != isChecked) {
                item.isSelected = isChecked
                onSelectStateChanged()
            }
        }

        // The checkbox did not exist while proceed() ran, so the current item's state is applied
        // here.
        refreshPage()

        return super.onCreateOptionsMenu(menu)
    }

    public override fun initViews() {
        photoSimilar!!.deleteItems(category)
    }

    public override fun getPageType(): String {
        // Falls back to a fixed value when the extra is missing or empty.
        return intent.getStringExtra(similarTag)?.takeIf { it.isNotEmpty() } ?: StringDecoder.decode("","")
    }

    public override fun onDestroy() {
        StringLogHelpers.buildExitIntent("com.evlavio.clean.app.intent","context","com.evlavio.clean.app","index",72000)
        // Removes the callback that proceed() registered.
        binding!!.viewPager.unregisterOnPageChangeCallback(pageListener)
        super.onDestroy()
    }

    public override fun proceed() {
        super.proceed()

        similarType = intent.getSerializableExtra(StringDecoder.decode("","")) as IPhotoSimilar.EnumPhotoSimilarType?

        category = photoSimilar!!.getCategory(similarType)
            category?.let {
                itemList = it.singleList
                // The tag is either a number or an image path. "3" opens page 3. A path such as
                // "/a.jpg" throws on toInt() and is matched against imagePath; the last match
                // wins, and with no match the page stays 0.
                intent.getStringExtra(dialogTag).let { dialogTag ->
                    try {
                        currentIndex = dialogTag.toString().toInt()
                    } catch (e: NumberFormatException) {
                        for (i in itemList!!.indices) {
                            val item = itemList!![i]
                            if (item.imagePath == dialogTag) {
                                currentIndex = i
                            }
                        }
                    }
                }
                adapter = PhotoThumbAdapter(this, itemList)
                binding!!.viewPager.adapter = adapter;
                binding!!.viewPager.registerOnPageChangeCallback(pageListener)
                // false jumps straight to the page without a scroll animation.
                binding!!.viewPager.setCurrentItem(currentIndex, false)
                refreshPage()
            }
    }

    override fun getLayoutId() = R.layout.aa
    public override fun createModel(): CounterViewModel? = null
    public override fun createHelper(): BaseActivityPresenter<*>? = null

    override fun isSpecialPage() = true
    override fun getTitleResId() =  R.string.p8

    override fun createTopBinding(): HeaderView = binding!!.header
    override fun createFooterBinding(): FooterView = binding!!.footer
    override fun hideFooter() {
        super.hideFooter()
        // Closes the preview once the list is empty, since no photo is left to show.
        if (itemList.isNullOrEmpty()) {
            finish()
        }
    }

    /**
     * Copies the current item's selection into the checkbox, then sets the title as position over
     * total, e.g. index 2 of 5 gives "3/5". If the checkbox is not there yet, only the title is
     * set.
     */
    private fun updateIndicator() {
        if (selectAllBox != null) {
            if (itemList == null) {
                setToolbarTitle(StringDecoder.decode("",""))
                return
            }
            if (itemList!!.size <= 0) {
                setToolbarTitle(StringDecoder.decode("",""))
                return
            }
            // This setter fires the checkbox listener, but the value already matches, so nothing
            // is written.
            selectAllBox!!.isChecked = itemList!!.get(currentIndex).isSelected
        }

        setToolbarTitle((currentIndex + 1).toString() + "/" + itemList!!.size)
    }

    private fun refreshPage() {
        itemList ?: return
        // Pulls the index back when the list has shrunk, e.g. index 4 with 3 items left becomes 2.
        if (currentIndex >= itemList!!.size) {
            currentIndex = itemList!!.size - 1
        }
        updateIndicator()
        binding!!.viewPager.setCurrentItem(currentIndex, false)
    }

    /**
     * Each swipe updates currentIndex and the title/checkbox. Scroll progress and state changes
     * are ignored.
     */
    private val pageListener = object : ViewPager2.OnPageChangeCallback() {
        public override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

        public override fun onPageSelected(position: Int) {
            currentIndex = position
            updateIndicator()
        }
        public override fun onPageScrollStateChanged(state: Int) {
        }
    }

    public override fun onDeleteCompleted(success: Boolean) {
        // Waits 1000 ms on the UI thread, then rebinds the pager and clamps the index to the list
        // after deletion.
        ThreadUtils.runOnUiThreadDelayed({
            adapter?.notifyDataSetChanged()
            refreshPage()
        }, 1000L)
    }

    public override fun onSelectStateChanged() {
        // A change of selection only needs the title and checkbox redrawn.
        refreshPage()
    }

    /**
     * Scan callbacks do nothing here; this screen only shows a category that was already found.
     */
    public override fun onScanStart() {
    }

    public override fun onScanProgress(progress: Int, totalSize: Int, found: Int, duration: Long) {
    }

    public override fun onScanFoundOneGroup(type: IPhotoSimilar.EnumPhotoSimilarType) {
    }

    public override fun onScanFinishedAll() {
    }

    companion object {
        /**
         * Starts the preview. Without an activity context, Android needs FLAG_ACTIVITY_NEW_TASK to
         * start an activity. dialogTag picks the starting photo by index or by path; pageType is
         * read back by getPageType().
         */
        fun start(
            context: Context,
            type: String?,
            similarType: IPhotoSimilar.EnumPhotoSimilarType?,
            dialogTag: String?,
            pageType: String
        ) {
            val intent = Intent(context, PhotoSimilarPreviewActivity::class.java)
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            intent.putExtra(StringDecoder.decode("",""), type)
            intent.putExtra(StringDecoder.decode("",""), similarType)
            intent.putExtra(PhotoSimilarBase.dialogTag, dialogTag)
            intent.putExtra(PhotoSimilarBase.similarTag, pageType)
            context.startActivity(intent)
        }
    }
}
