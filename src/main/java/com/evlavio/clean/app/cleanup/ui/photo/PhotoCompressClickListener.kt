/*
 * Handles clicks for the photo compress screen, with the constructor's action number picking the
 * behaviour: 0 starts compressing the selected images, 1 opens a preview of the first image, 2
 * dismisses the dialog held in dialog5, and any other value leaves the page for ToolsActivity.
 * Each branch reads or writes state kept on the host activity, such as compressor, dialog5,
 * isCompleted and startTime, so the host must have set compressor before any action that
 * dereferences it.
 */
package com.evlavio.clean.app.cleanup.ui.photo

import android.view.View
import android.widget.Toast
import androidx.media3.common.v0_2
import com.qihoo.cleandroid.sdk.i.IPhotoCompress
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.main.ToolsActivity
import com.evlavio.clean.app.fc.ui.photo.PhotoCompressPreviewActivity as PhotoPreviewActivity
import com.evlavio.clean.app.tool.StatisticsHelper
import com.evlavio.clean.mark.R
import databinding.ActivityPhotoCompressBinding
import statistics.StatsTracker

/**
 * Click handler shared by the buttons of the photo compress page; [action] selects the button.
 */
class PhotoCompressClickListener(
        private val host: PhotoCompressActivity, private val action: Int
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                v0_2.B("", "", StatsTracker.getInstance(), StringDecoder.decode("", ""))
                val compress: IPhotoCompress = host.compressor!!
                // With nothing selected the click does nothing beyond the statistics call above.
                if (compress.selectedList.mSelectedCount > 0) {
                    host.dialog5 = null
                    // isCompleted turns true as soon as compression starts; the default branch
                    // reads it to decide whether a running compression must be cancelled before
                    // leaving.
                    host.isCompleted = true
                    (host.binding!! as ActivityPhotoCompressBinding).compressingLayout.visibility = View.VISIBLE
                    (host.binding!! as ActivityPhotoCompressBinding).compressingAnimation.playAnimation()
                    // startTime is filled from the selection's mFreedSpaceSizes, not from a clock,
                    // before the job begins.
                    host.startTime = host.compressor!!.selectedList.mFreedSpaceSizes
                    val callback = SimilarCompressCallback(host)
                    // Progress and results come back through SimilarCompressCallback, which holds
                    // the host so it can update this page.
                    compress.compress(
                        callback,
                        compress.selectedList.mImageList,
                        compress.option.mDeleteOriginal
                    )
                }

                return
            }
            1 -> {
                val compress: IPhotoCompress = host.compressor!!
                // A null or empty image list shows a short toast instead (duration 0 is
                // Toast.LENGTH_SHORT) and no preview is opened.
                if (compress.selectedList.mImageList != null && compress.selectedList.mImageList.size > 0) {
                    v0_2.B("", "", StatsTracker.getInstance(), StringDecoder.decode("", ""))
                    PhotoPreviewActivity.start(
                        host,
                        compress.selectedList.mImageList[0],
                    )
                    return
                }

                Toast.makeText(
                    host,
                    host.getString(R.string.kq),
                    0
                ).show()
                return
            }
            2 -> {
                StatisticsHelper.reportFcEventOne(host)
                // dialog5 must be non-null when this runs, and action 0 sets it to null.
                host.dialog5!!.dismissAllowingStateLoss()
                return
            }
            else -> {
                if (host.isCompleted) {
                    host.compressor!!.cancelCompress()
                }

                host.startActivity(
                    ToolsActivity.Companion.createIntent(
                        host,
                        host.extraValue
                    )
                )
                StatisticsHelper.reportFcEventTwo(host)
                host.dialog5!!.dismissAllowingStateLoss()
                host.startActivity(
                    ToolsActivity.Companion.createIntent(
                        host,
                        StringDecoder.decode("", "")
                    )
                )
                // finish closes the compress page after the launches above.
                host.finish()
                return
            }
        }
    }
}
