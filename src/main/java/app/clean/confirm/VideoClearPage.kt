/*
 * Scans the device for videos grouped by app through the clear SDK, keeps them as category models
 * sorted by size, and deletes the ones the user selected. onResume starts the scan, and its
 * onFinished callback rebuilds categories and totalSize, fills in missing durations and app icons,
 * and then tells the activity. updateClearButton and getSelectedSize read the live selection.
 * clearSelectedVideos fixes selectedSize and hands the chosen videos to VideoClearCallback, which
 * edits the same categories list once the SDK reports the clear done.
 */
package app.clean.confirm

import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.text.TextUtils
import android.view.View
import app.format.FileSizeFormatKt.formatSize
import com.qihoo.cleandroid.sdk.i.videoclear.ICallbackVideoScan
import com.qihoo.cleandroid.sdk.i.videoclear.IVideoClear
import com.qihoo.cleandroid.sdk.i.videoclear.VideoInfo
import com.qihoo.cleandroid.sdk.utils.ClearSDKUtils
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.dialog.CommonDialog
import com.evlavio.clean.app.fc.ui.VideoCleanActivity
import com.evlavio.clean.app.main.adapter.VideoCategoryModel
import com.evlavio.clean.app.main.adapter.VideoItem
import com.evlavio.clean.app.tool.StatisticsHelper
import com.evlavio.clean.lib.log.Logger
import com.evlavio.clean.lib.utils.InstalledAppManager
import com.evlavio.clean.lib.utils.ThreadUtils
import com.evlavio.clean.mark.R
import databinding.ActivityVideoCleanBinding
import java.io.File
import java.util.Collections

class VideoClearPage(activity: VideoCleanActivity?) :
    BaseActivityPresenter<VideoCleanActivity>(activity) {

    /**
     * Sum of the SDK categories' own totalSize values from the last accepted scan; it is reset to
     * 0 before each rebuild.
     */
    @JvmField
    var totalSize: Long = 0
    @JvmField
    var videoClear: IVideoClear? = null
    @JvmField
    var progressDialog: CommonDialog? = null
    /**
     * Total of the videos handed to the last clear, fixed when that clear starts.
     * VideoClearCallback passes it to the result screen, unlike getSelectedSize, which recounts
     * the current selection.
     */
    @JvmField
    var selectedSize: Long = 0
    @JvmField
    var confirmDialog: CommonDialog? = null
    @JvmField
    var tipDialog: CommonDialog? = null
    /**
     * Shared with VideoClearCallback, which removes cleared items from these models and recomputes
     * their totals.
     */
    @JvmField
    val categories: ArrayList<VideoCategoryModel> = ArrayList()
    /**
     * Set on the first onFinished and never cleared here, so only the first completed scan of this
     * presenter rebuilds categories.
     */
    @JvmField
    var scanFinished = false

    init {
        videoClear = ClearSDKUtils.getVideoClearImpl(activity)
    }

    /**
     * Each dialog is dismissed only when it exists and is visible, so a fresh page with no dialogs
     * does nothing here.
     */
    override fun onCreate() {
        if (confirmDialog != null && confirmDialog!!.isVisible) {
            confirmDialog!!.dismissAllowingStateLoss()
        }
        if (progressDialog != null && progressDialog!!.isVisible) {
            progressDialog!!.dismissAllowingStateLoss()
        }
        if (tipDialog != null && tipDialog!!.isVisible) {
            tipDialog!!.dismissAllowingStateLoss()
        }
    }

    /**
     * Recounts on every call by adding the size of each selected video in every category; for
     * example, selected videos of 10 MB and 5 MB give 15 MB, and no categories or no selection
     * gives 0.
     */
    fun getSelectedSize(): Long {
        var total: Long = 0
        for (model in categories) {
            for (item in model.videos) {
                val info = item.videoInfo
                if (info.isSelected) {
                    total += info.size
                }
            }
        }
        return total
    }

    override fun onResume() {
        super.onResume()
        videoClear!!.scan(object : ICallbackVideoScan {
            override fun onStart() {
                Logger.logDebug(VideoClearPage.Companion.TAG, StringDecoder.decode("", ""))
            }

            override fun onProgress(current: Int, total: Int, dir: String) {
                Logger.logDebug(VideoClearPage.Companion.TAG, dir)
            }

            override fun onFinished(status: Int) {
                // Later calls, whatever their status, return before touching categories.
                if (scanFinished) {
                    return
                }

                scanFinished = true
                Logger.logDebug(VideoClearPage.Companion.TAG, StringDecoder.decode("", "") + status)
                // Any status other than 1 leaves categories and totalSize as they were, and the
                // activity is not told.
                if (status != 1) {
                    return
                }

                if (videoClear == null) {
                    return
                }

                val videoCategories = videoClear!!
                    .appVideoList

                categories.clear()
                totalSize = 0

                for (cate in videoCategories) {
                    val model = VideoCategoryModel(cate)
                    for (item in model.videos) {
                        val path = item.videoInfo.path
                        if (!TextUtils.isEmpty(path)) {
                            File(path).lastModified()
                        }
                        // Read the duration from the file when the SDK did not report one.
                        var duration = item.videoInfo.duration
                        if (duration == 0L) {
                            val playPath = item.videoInfo.playPath
                            try {
                                val retriever = MediaMetadataRetriever()
                                var d = ""
                                try {
                                    retriever.setDataSource(playPath)
                                    // A null metadata value throws at the !! and is caught below,
                                    // leaving d empty, so the duration becomes 0.
                                    d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!
                                } catch (ignored: Throwable) {
                                } finally {
                                    try {
                                        retriever.release()
                                    } catch (ignored: Throwable) {
                                    }
                                }
                                // For example, a value of "95000" becomes 95000; an empty value,
                                // or a non-numeric one caught below, gives 0.
                                duration = if (!d.isNullOrEmpty()) {
                                    java.lang.Long.parseLong(d)
                                } else {
                                    0
                                }
                            } catch (e: Exception) {
                                duration = 0
                            }
                            item.videoInfo.duration = duration
                        }

                        val appManager = InstalledAppManager.getInstance()
                        // The installed-app list is loaded only when nothing is cached yet, and is
                        // then reused for every video.
                        if (appManager.cachedApps == null) appManager.getApps()
                        // Look up the icon of the app whose name matches the category.
                        var icon: Drawable? = null
                        for (packageInfo in appManager.cachedApps) {
                            val appName = packageInfo.appName
                            if (TextUtils.equals(model.name, appName)) {
                                icon = packageInfo.icon
                                break
                            }
                        }
                        model.icon = icon
                        if (icon == null) {
                            model.icon = null
                        }
                    }
                    // Uses the SDK category's own total rather than summing the item sizes read
                    // above.
                    totalSize += cate.totalSize
                    categories.add(model)
                }

                // Largest categories come first: totals of 300 and 120 are ordered 300, then 120.
                Collections.sort(categories) { first, second ->
                    second.totalSize.compareTo(first.totalSize)
                }

                if (categories != null) {
                    Logger.logDebug(
                        VideoClearPage.Companion.TAG,
                        StringDecoder.decode("", "") + categories.size
                    )
                } else {
                    Logger.logDebug(VideoClearPage.Companion.TAG, StringDecoder.decode("", ""))
                }
                // The activity is updated through ThreadUtils.runOnUiThread with the category
                // count as text, for example "3" for three apps.
                ThreadUtils.runOnUiThread {
                    (activity as VideoCleanActivity).onScanStart2("" + categories.size, false)
                }
            }
        })
    }

    fun updateClearButton() {
        if (!hasBinding()) {
            return
        }

        val selectedSize = getSelectedSize()
        // With nothing selected, the label is just the base string; otherwise the formatted size
        // is appended. Both buttons are enabled only for a non-zero size.
        if (selectedSize == 0.toLong()) {
            ( activity!!.binding as ActivityVideoCleanBinding).bottomLayout.clearButton.setText(R.string.k4)
        } else {
            val scaleText = (activity as VideoCleanActivity).getString(R.string.k4) + "" +
                    formatSize(selectedSize) + ""
            ( activity!!.binding as ActivityVideoCleanBinding).bottomLayout.clearButton.text = scaleText
        }
        ( activity!!.binding as ActivityVideoCleanBinding).bottomLayout.clearButton.isEnabled = selectedSize != 0.toLong()
        // the label's control, which takes its taps
        ( activity!!.binding as ActivityVideoCleanBinding).resultLayout.cleanButton.isEnabled = selectedSize != 0.toLong()
    }

    /**
     * Order matters here. The progress dialog, which must already be set, is dismissed and the
     * cleaning view shown before the selection is collected. selectedSize is reset and summed here
     * so the callback reports what this clear removed.
     */
    fun clearSelectedVideos() {
        StatisticsHelper.reportFcEventFour(activity)
        progressDialog!!.dismissAllowingStateLoss()
        val layout = activity!!.binding as ActivityVideoCleanBinding
        layout.cleaningLayout.cleaningView.visibility = View.VISIBLE
        super.onPause()

        // Two parallel lists are built: the VideoInfo entries go to the SDK, and the VideoItem
        // wrappers go to the callback for removal from categories.
        val selectedVideos: MutableList<VideoInfo> = ArrayList()
        val selectedItems: MutableList<VideoItem> = ArrayList()
        selectedSize = 0
        for (model in categories) {
            for (item in model.videos) {
                val info = item.videoInfo
                if (info.isSelected) {
                    selectedVideos.add(info)
                    selectedItems.add(item)
                    selectedSize += item.videoInfo.size
                }
            }
        }

        // A clear is requested only when something is selected and the SDK object exists.
        if (selectedVideos.size > 0 && videoClear != null) {
            videoClear!!.clear(
                selectedVideos, VideoClearCallback(this, selectedItems)
            )
        }
    }

    companion object {
        val TAG: String = StringDecoder.decode("", "")
    }
}
