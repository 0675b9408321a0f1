/*
 * Receives the SDK's grouped photo-compress callbacks for PhotoCompressActivity. On completion it
 * either reports an empty result straight away or shows the scan result through DelayedAction,
 * timed so it appears no sooner than five seconds after startTime. Progress and errors are only
 * logged, and an error also clears isScanning on the activity.
 */
package com.evlavio.clean.app.cleanup.ui.photo

import com.qihoo.cleandroid.sdk.i.IPhotoCompressBase
import com.qihoo.cleandroid.sdk.photocompress.entry.PhotoCompressImageGroupInfo
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.lib.log.Logger
import com.evlavio.clean.lib.utils.ThreadUtils
import com.evlavio.clean.mark.R

class GroupCompressCallback(
    private val activity: PhotoCompressActivity,
    private val startTime: Long
): IPhotoCompressBase.CompressCallback<PhotoCompressImageGroupInfo> {

    override fun onComplete(compResultInfo: IPhotoCompressBase.CompleteResultInfo<PhotoCompressImageGroupInfo>) {
        Logger.logDebug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + compResultInfo.mList.size)
        // An empty group list skips the delay and reports a compressed size of 0 at once.
        if (compResultInfo.mList.size <= 0) {
            activity.getString(R.string.nl)
            activity.showCompressResult(0L)
        } else {
            // The result is held until 5000 ms after startTime: finishing at 1200 ms schedules
            // DelayedAction 1 after 3800 ms, while finishing at 6000 ms posts DelayedAction 2
            // right away.
            val time = 5000L
            val elapsedTime = System.currentTimeMillis() - startTime
            if (elapsedTime < time) {
                ThreadUtils.runOnUiThreadDelayed(DelayedAction(activity, 1), time - elapsedTime)
            } else {
                activity.runOnUiThread(DelayedAction(activity, 2))
            }
        }
    }

    override fun onProgress(CurrentCount: Int,
                            info: IPhotoCompressBase.ProgressResultInfo) {
        Logger.logDebug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + CurrentCount)
    }

    override fun onError(e: Exception, errorCode: Int) {
        activity.isScanning = false
        Logger.logDebug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + errorCode)
    }
}
