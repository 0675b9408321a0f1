/*
 * Two screens for reviewing similar photos. PhotoListActivity is a thin entry point like the grid
 * screen. PhotoSimilarListActivity lists one category from the photoSimilar engine: getTitleResId
 * sets photoType from the intent, and proceed relies on it through photoType!!. proceed picks the
 * adapter setup by type, expands every group and, for MORE_SHOOTING, wires an extra select
 * control. Selection changes go through onSelectStateChanged to refreshUi, which syncs the clean
 * button, the counts and the empty state. The clean button sums the selected file sizes into
 * totalSize, which feeds the confirm dialog and the message after deletion.
 */
package com.evlavio.clean.app.fc.ui.photo

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.evlavio.clean.app.StringDecoder
import app.clean.adapters.PhotoGroupAdapter
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.util.Log
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.media3.common.v0_2
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar.EnumPhotoSimilarType
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarCategory
import com.qihoo.cleandroid.sdk.utils.FormatUtils
import com.evlavio.clean.lib.utils.DoubleClickGuard
import com.evlavio.clean.lib.utils.DpUtils
import com.evlavio.clean.mark.R
import databinding.ExtraView
import databinding.FooterView
import databinding.HeaderView
import databinding.PhotoListBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.LogManager
import app.clean.confirm.BaseActivityPresenter
import statistics.StatsTracker
import ui.viewmodel.CounterViewModel
import com.evlavio.clean.app.cleanup.ui.photo.GroupClickListener
import com.evlavio.clean.app.cleanup.ui.photo.PhotoBaseActivity
import com.evlavio.clean.app.cleanup.ui.photo.PhotoSimilarBase
import com.evlavio.clean.app.cleanup.ui.photo.PhotoSimilarCheckListener

class PhotoListActivity : PhotoBaseActivity() {

    override fun getPageType(): String {
        return StringDecoder.decode("", "")
    }

    companion object Navigator {
        @JvmStatic
        fun createIntent(context: Context, source: String): Intent {
            val intent = Intent(context, PhotoListActivity::class.java)
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(StringDecoder.decode("", ""), source)
            return intent
        }

        @JvmStatic
        fun launch(activity: Activity, target: String, source: String) {
            // target is used as the intent's first extra; source overwrites nothing and goes under
            // a second key.
            val intent = createIntent(activity, target)
            intent.putExtra(StringDecoder.decode("", ""), source)
            activity.startActivity(intent)
        }
    }
}

// The per-category similar-photo list
class PhotoSimilarListActivity : PhotoSimilarBase<PhotoListBinding, CounterViewModel>() {

    /**
     * Set only when the options menu is inflated, which happens for types other than
     * MORE_SHOOTING. refreshUi's menu calls are skipped while it is null.
     */
    private var menu: Menu? = null

    /**
     * Stays null when the engine has no category for photoType; refreshUi does nothing in that
     * case.
     */
    private var adapter: PhotoGroupAdapter? = null

    /**
     * Fetched in proceed. Most later methods dereference it with !!, so they assume the category
     * exists.
     */
    var selectedCategory: PhotoSimilarCategory? = null
    /**
     * Read from a serializable extra in getTitleResId; null or an unlisted type falls to the
     * default title.
     */
    var photoType: EnumPhotoSimilarType? = null

    /**
     * Both views come from the b8 menu item's action view and are only set when the menu is
     * inflated.
     */
    var selectedCountView: TextView? = null
    private var selectAllCheckBox: CheckBox? = null

    // 1 when the category still holds an item that is not marked as best
    private var unbestFlag = 0


    /**
     * Has a side effect as well as returning the title: it assigns photoType, which proceed,
     * getStatKeys and onCreateOptionsMenu all read.
     */
    override fun getTitleResId(): Int {
        photoType = intent.getSerializableExtra(StringDecoder.decode("", "")) as EnumPhotoSimilarType?
        return when (photoType) {
            EnumPhotoSimilarType.BEAUTIFY_PHOTO -> R.string.o3
            EnumPhotoSimilarType.CONTINUOUS_SHOOTING -> R.string.o5
            EnumPhotoSimilarType.MORE_SHOOTING -> R.string.o7
            EnumPhotoSimilarType.BLUR -> R.string.o4
            EnumPhotoSimilarType.DARK_BRIGHT -> R.string.o6
            EnumPhotoSimilarType.SIMPLE -> R.string.o9
            EnumPhotoSimilarType.SNAPSHOT -> R.string.o_
            else -> R.string.o8
        }
    }

    override fun isSpecialPage(): Boolean {
        return true
    }

    override fun createModel(): CounterViewModel? {
        return null
    }

    override fun createHelper(): BaseActivityPresenter<*>? {
        return null
    }

    override fun createTopBinding(): HeaderView {
        return binding!!.r
    }

    override fun createExtraBinding(): ExtraView {
        return binding!!.y
    }

    override fun createFooterBinding(): FooterView {
        return binding!!.s
    }

    override fun getAdContainer(): ViewGroup {
        return binding!!.q
    }

    override fun getPageType(): String {
        return StringDecoder.decode("", "")
    }

    override fun initViews() {
        photoSimilar!!.deleteItems(selectedCategory)

    }

    override fun getLayoutId(): Int {
        return R.layout.ab
    }

    override fun proceed() {
        super.proceed()
        // Logs an open event with slot 0 of getStatKeys; onDeleteCompleted logs slot 0 again.
        StatsTracker.getInstance().logEventWithParam(StringDecoder.decode("", ""), StringDecoder.decode("", ""), getStatKeys()[0])
        selectedCategory = photoSimilar!!.getCategory(photoType)
        if (selectedCategory != null) {
            // The three grouped types use selectedIndex 0, 10dp side padding and 3 as the
            // adapter's number argument. Every other type uses selectedIndex 1, 2dp padding on all
            // sides and 4. onClick later reads selectedIndex: 0 sums sizes over mGroupList, 1 over
            // singleList.
            adapter = when (selectedCategory!!.similarType) {
                EnumPhotoSimilarType.BEAUTIFY_PHOTO -> {
                    selectedIndex = 0
                    val padding10dp = DpUtils.dpToPx(this@PhotoSimilarListActivity, 10f)
                    binding!!.v.setPadding(padding10dp, 0, padding10dp, 0)
                    PhotoGroupAdapter(
                        this@PhotoSimilarListActivity,
                        selectedCategory!!.mGroupList,
                        3, photoSimilar!!, photoType!!, extraValue!!
                    )
                }
                EnumPhotoSimilarType.CONTINUOUS_SHOOTING -> {
                    selectedIndex = 0
                    val padding10dp = DpUtils.dpToPx(this@PhotoSimilarListActivity, 10f)
                    binding!!.v.setPadding(padding10dp, 0, padding10dp, 0)
                    PhotoGroupAdapter(
                        this@PhotoSimilarListActivity,
                        selectedCategory!!.mGroupList,
                        3, photoSimilar!!, photoType!!, extraValue!!
                    )
                }
                EnumPhotoSimilarType.MORE_SHOOTING -> {
                    selectedIndex = 0
                    val padding10dp = DpUtils.dpToPx(this@PhotoSimilarListActivity, 10f)
                    binding!!.v.setPadding(padding10dp, 0, padding10dp, 0)
                    PhotoGroupAdapter(
                        this@PhotoSimilarListActivity,
                        selectedCategory!!.mGroupList,
                        3, photoSimilar!!, photoType!!, extraValue!!
                    )
                }
                else -> {
                    selectedIndex = 1
                    val padding10dp = DpUtils.dpToPx(this@PhotoSimilarListActivity, 2f)
                    binding!!.v.setPadding(padding10dp, padding10dp, padding10dp, padding10dp)
                    PhotoGroupAdapter(
                        this@PhotoSimilarListActivity,
                        selectedCategory!!.mGroupList,
                        4, photoSimilar!!, photoType!!, extraValue!!
                    )
                }
            }
            // Removes the group indicator and opens every group, so all photos show without
            // tapping a header.
            binding!!.v.setGroupIndicator(null)
            binding!!.v.setAdapter(adapter)
            for (i in 0 until adapter!!.groupCount) {
                binding!!.v.expandGroup(i)
            }
            binding!!.v.setOnGroupClickListener(GroupClickListener(0))
        }

        binding!!.x.setOnClickListener(this)

        // Only MORE_SHOOTING gets the extra control u, shown once with click tag 13, and the
        // checkbox p mirrored from isSelectAllDirty. This block dereferences selectedCategory with
        // !! even when proceed found no category.
        if (photoType == EnumPhotoSimilarType.MORE_SHOOTING) {
            unbestFlag = getUnbestFlag()
            if (binding!!.u.visibility != View.VISIBLE) {
                binding!!.u.visibility = View.VISIBLE
                binding!!.u.setOnClickListener(com.applovin.mediation.nativeAds.ClickDispatcher(this, 13))
            }
            binding!!.p.isChecked = selectedCategory!!.isSelectAllDirty
            binding!!.p.setOnCheckedChangeListener(PhotoSimilarCheckListener(this, 0))
        }
    }

    /**
     * Builds a fresh array of six stat keys for the current photoType on each call. Slot 0 is used
     * on open and after deletion, 1 on the clean click, 2 when the dialog is dismissed, 3 in
     * onScanStart3, 4 in onScanEnd and 5 in onFooterClick.
     */
    fun getStatKeys(): Array<String?> {
        val statsKeys = arrayOfNulls<String>(6)
        when(photoType){
            EnumPhotoSimilarType.BEAUTIFY_PHOTO->{
                statsKeys[0] = StringDecoder.decode("", "")
                statsKeys[1] = StringDecoder.decode("", "")
                statsKeys[2] = StringDecoder.decode("", "")
                statsKeys[3] = StringDecoder.decode("", "")
                statsKeys[4] = StringDecoder.decode("", "")
                statsKeys[5] = StringDecoder.decode("", "")
            }
            EnumPhotoSimilarType.CONTINUOUS_SHOOTING->{
                statsKeys[0] = StringDecoder.decode("", "")
                statsKeys[1] = StringDecoder.decode("", "")
                statsKeys[2] = StringDecoder.decode("", "")
                statsKeys[3] = StringDecoder.decode("", "")
                statsKeys[4] = StringDecoder.decode("", "")
                statsKeys[5] = StringDecoder.decode("", "")
            }
            EnumPhotoSimilarType.MORE_SHOOTING->{
                statsKeys[0] = StringDecoder.decode("", "")
                statsKeys[1] = StringDecoder.decode("", "")
                statsKeys[2] = StringDecoder.decode("", "")
                statsKeys[3] = StringDecoder.decode("", "")
                statsKeys[4] = StringDecoder.decode("", "")
                statsKeys[5] = StringDecoder.decode("", "")
            }
            EnumPhotoSimilarType.BLUR->{
                statsKeys[0] = StringDecoder.decode("", "")
                statsKeys[1] = StringDecoder.decode("", "")
                statsKeys[2] = StringDecoder.decode("", "")
                statsKeys[3] = StringDecoder.decode("", "")
                statsKeys[4] = StringDecoder.decode("", "")
                statsKeys[5] = StringDecoder.decode("", "")
            }
            EnumPhotoSimilarType.DARK_BRIGHT->{
                statsKeys[0] = StringDecoder.decode("", "")
                statsKeys[1] = StringDecoder.decode("", "")
                statsKeys[2] = StringDecoder.decode("", "")
                statsKeys[3] = StringDecoder.decode("", "")
                statsKeys[4] = StringDecoder.decode("", "")
                statsKeys[5] = StringDecoder.decode("", "")
            }
            EnumPhotoSimilarType.SIMPLE->{
                statsKeys[0] = StringDecoder.decode("", "")
                statsKeys[1] = StringDecoder.decode("", "")
                statsKeys[2] = StringDecoder.decode("", "")
                statsKeys[3] = StringDecoder.decode("", "")
                statsKeys[4] = StringDecoder.decode("", "")
                statsKeys[5] = StringDecoder.decode("", "")
            }
            EnumPhotoSimilarType.SNAPSHOT->{
                statsKeys[0] = StringDecoder.decode("", "")
                statsKeys[1] = StringDecoder.decode("", "")
                statsKeys[2] = StringDecoder.decode("", "")
                statsKeys[3] = StringDecoder.decode("", "")
                statsKeys[4] = StringDecoder.decode("", "")
                statsKeys[5] = StringDecoder.decode("", "")
            }
            else->{
                statsKeys[0] = StringDecoder.decode("", "")
                statsKeys[1] = StringDecoder.decode("", "")
                statsKeys[2] = StringDecoder.decode("", "")
                statsKeys[3] = StringDecoder.decode("", "")
                statsKeys[4] = StringDecoder.decode("", "")
                statsKeys[5] = StringDecoder.decode("", "")
            }
        }
        return statsKeys
    }

    /**
     * super.onBackPressed is not called, so back never closes the page directly. It only shows the
     * no-result dialog when DoubleClickGuard reports a single click, which filters out rapid
     * repeated presses.
     */
    override fun onBackPressed() {
        notifyMainHandler()
        if (DoubleClickGuard.getInstance().isSingleClick) {
            showNoResultDialog()
        }
    }

    /**
     * Posts the same pooled message to the main looper as the other photo screens' onDestroy.
     */
    fun notifyMainHandler() {
        val msg: Message = Message.obtain()
        val bb: String = "com.evlavio.clean.app"
        msg.obj = bb
        msg.what = com.applovin.mediation.adapters.a_2.d(100000)
        Handler(Looper.getMainLooper()).sendMessage(msg)
    }

    /**
     * The scan callbacks only write debug logs on this screen.
     */
    override fun onScanStart() {
        Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
    }

    override fun onScanProgress(groupIndex: Int, itemIndex: Int, count: Int, size: Long) {
        Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
    }

    override fun onScanFoundOneGroup(type: EnumPhotoSimilarType) {
        Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
    }

    override fun onScanFinishedAll() {
        Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
    }

    /**
     * For MORE_SHOOTING, isSelectAllDirty becomes true only when every item that is not best is
     * selected; best items are ignored. Example: [best, selected, unselected] gives false, [best,
     * selected] gives true, and an empty singleList gives true.
     */
    override fun onSelectStateChanged() {
        Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        if (selectedCategory!!.similarType == EnumPhotoSimilarType.MORE_SHOOTING) {
            var bool = true
            var i = 0
            val len = selectedCategory!!.singleList.size
            while (i < len) {
                val item = selectedCategory!!.singleList.get(i)
                if (!item.isBest && !item.isSelected) {
                    bool = false
                    break
                }
                i++
            }
            selectedCategory!!.isSelectAllDirty = bool
        }

        refreshUi()
    }

    /**
     * Does nothing until the adapter exists. After notifyDataSetChanged it re-expands every group,
     * then syncs the checkbox, the clean button label and the empty state from selectedCategory.
     */
    fun refreshUi() {
        adapter?.let {
            it.notifyDataSetChanged()

            for (i in 0 until it.groupCount) {
                binding!!.v.expandGroup(i)
            }

            binding!!.p.isChecked = selectedCategory!!.isSelectAllDirty

            // t is shown only while at least one item is selected.
            if (selectedCategory!!.selectedCount <= 0) {
                if (binding!!.t.visibility != View.GONE) {
                    binding!!.t.visibility = View.GONE
                }
            } else {
                if (binding!!.t.visibility != View.VISIBLE) {
                    binding!!.t.visibility = View.VISIBLE
                }
            }
            if (selectedCategory!!.selectedCount > 0) {
                // Picks the label by count: 1 selected uses mf, 3 uses mg with 3, and 0 falls to
                // the plain js label.
                binding!!.x.text = if (selectedCategory!!.selectedCount > 1) getString(R.string.mg, selectedCategory!!.selectedCount) else getString(R.string.mf, selectedCategory!!.selectedCount)
            } else {
                binding!!.x.text = getString(R.string.js)
            }

            // u is hidden once no item other than a best one is left, with unbestFlag at 0.
            // Nothing here shows it again.
            if (selectedCategory!!.similarType == EnumPhotoSimilarType.MORE_SHOOTING && unbestFlag == 0) {
                binding!!.u.visibility = View.GONE
            }

            // An empty category hides t, u and v, shows the extra view p, hides the b8 menu item
            // and unchecks select-all. A category that still has items mirrors isSelectAll
            // instead.
            if (selectedCategory!!.count <= 0) {
                binding!!.t.visibility = View.GONE
                binding!!.u.visibility = View.GONE
                binding!!.v.visibility = View.GONE
                if (extraBinding != null && extraBinding!!.p.visibility != View.VISIBLE) {
                    extraBinding!!.p.visibility = View.VISIBLE
                }
                menu?.findItem(R.id.b8)?.isVisible = false
                selectAllCheckBox?.isChecked = false
            } else {
                menu?.findItem(R.id.b8)?.isVisible = true
                selectAllCheckBox?.isChecked = selectedCategory!!.isSelectAll
            }
        }


    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        notifyMainHandler()
        // The menu with the select-all checkbox is inflated only for types other than
        // MORE_SHOOTING. refreshUi still runs for every type, so the rest of the UI syncs once the
        // menu exists.
        if (photoType != EnumPhotoSimilarType.MORE_SHOOTING) {
            menuInflater.inflate(R.menu.g, menu)
            this.menu = menu
            // The !! throws if the b8 item has no action view.
            selectedCountView = menu.findItem(R.id.b8).actionView!!.findViewById(R.id.xo);
            selectAllCheckBox =
                this.menu!!.findItem(R.id.b8).actionView!!.findViewById(R.id.e8)
            selectAllCheckBox?.setOnCheckedChangeListener(PhotoSimilarCheckListener(this,1))
        }
        refreshUi()
        return super.onCreateOptionsMenu(menu)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v == binding!!.x) {
            StatsTracker.getInstance().logEventWithParam(StringDecoder.decode("", ""), StringDecoder.decode("", ""), getStatKeys()[1])
            // totalSize is reset on each click before summing. Example: selected items of 1500 and
            // 2500 bytes give 4000. The same total is formatted in the message shown after
            // deletion.
            totalSize = 0L
            if (selectedIndex == 0) {
                val len = selectedCategory!!.mGroupList.size
                for (i in 0 until len) {
                    val size = selectedCategory!!.mGroupList[i].mItemList.size
                    for (j in 0 until size) {
                        val item = selectedCategory!!.mGroupList[i].mItemList[j]
                        if (item.isSelected) {
                            totalSize += item.fileSize.toLong()
                        }
                    }
                }
            } else {
                val len = selectedCategory!!.singleList.size
                for (i in 0 until len) {
                    val item = selectedCategory!!.singleList[i]
                    if (item.isSelected) {
                        totalSize += item.fileSize.toLong()
                    }
                }
            }
            showCleanDialog(getString(R.string.m6))
        }
    }

    /**
     * Each of these hooks logs one fixed slot of getStatKeys: 2, 3, 4 and 5 in turn.
     */
    override fun onDialogDismissed() {
        val statKey = getStatKeys()[2]
        com.applovin.mediation.adapters.a_2.logStatEvent("", "", StatsTracker.getInstance(), StringDecoder.decode("", ""), statKey)
    }

    override fun onScanStart3() {
        val statKey = getStatKeys()[3]
        com.applovin.mediation.adapters.a_2.logStatEvent("", "", StatsTracker.getInstance(), StringDecoder.decode("", ""), statKey)
    }

    override fun onScanEnd() {
        val statKey = getStatKeys()[4]
        com.applovin.mediation.adapters.a_2.logStatEvent("", "", StatsTracker.getInstance(), StringDecoder.decode("", ""), statKey)
    }

    override fun onFooterClick() {
        val statKey = getStatKeys()[5]
        com.applovin.mediation.adapters.a_2.logStatEvent("", "", StatsTracker.getInstance(), StringDecoder.decode("", ""), statKey)
    }

    /**
     * For MORE_SHOOTING, unbestFlag is recomputed so the next refreshUi can hide u. The coroutine
     * waits one second, then suspends until the page is resumed. lifecycleScope cancels it if the
     * activity is destroyed first.
     */
    override fun onDeleteCompleted(success: Boolean) {
        Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))

        if (selectedCategory!!.similarType == EnumPhotoSimilarType.MORE_SHOOTING) {
            unbestFlag = getUnbestFlag()
        }
        lifecycleScope.launch {
            delay(1000L)
            // Wait until the page is resumed before showing the result
            withResumed {}
            val logger = LogManager
            val builder = v0_2.q("", "", logger)
                .append(StringDecoder.decode("", ""))
                .append(state)
                .append(StringDecoder.decode("", ""))
            // The log line records the current state and whether the top view p is visible.
            logger.log(builder.append(topBinding!!.p.visibility == View.VISIBLE).toString())
            val content = getString(R.string.n1, FormatUtils.formatTrashSize(totalSize))
            StatsTracker.getInstance().logEventWithParam(StringDecoder.decode("", ""), StringDecoder.decode("", ""), getStatKeys()[0])
            // The message shows the totalSize summed at the last clean click, not the size that
            // was actually deleted.
            playExitAnimation(content)
        }
    }

    /**
     * Returns 1 as soon as any item is not best. It returns 0 when the singleList is empty or when
     * every item is best.
     */
    fun getUnbestFlag(): Int {
        for (i in 0 until selectedCategory!!.singleList.size) {
            if (!selectedCategory!!.singleList[i].isBest)
                return 1
        }
        return 0
    }



    override fun onDestroy() {
        val currentTimeMillis = System.currentTimeMillis()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // Wall-clock time minus time since boot gives the boot time. Example: 1000000 minus 400000
        // gives 600000 ms.
        val bootTime = currentTimeMillis - elapsedRealtime
        val bootTimeText = bootTime.toString()
        com.mbridge.msdk.video.bt.component.StringLogHelpers.logTiming(
            com.mbridge.msdk.video.bt.component.StringLogHelpers.startTimingLine(currentTimeMillis, ' ', elapsedRealtime),
            ' ', bootTime, bootTimeText
        )
        super.onDestroy()
        // After the superclass teardown, the category is passed to selectAll with false, but only
        // when the engine is present.
        if (photoSimilar != null) {
            photoSimilar!!.selectAll(selectedCategory, false)
        }
    }

    companion object
}
