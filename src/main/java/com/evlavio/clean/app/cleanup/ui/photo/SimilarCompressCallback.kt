/*
 * Relays the SDK's per-image compress callbacks to PhotoCompressActivity, posting each one onto
 * the UI thread. On error it clears isCompleted, runs DelayedAction code 0 to hide s and refresh
 * the list, and then shows a short toast.
 */
package com.evlavio.clean.app.cleanup.ui.photo

import android.widget.Toast
import com.qihoo.cleandroid.sdk.i.IPhotoCompressBase
import com.qihoo.cleandroid.sdk.mobilesmart.entry.ImageInfo
import com.evlavio.clean.lib.utils.ThreadUtils
import com.evlavio.clean.mark.R

class SimilarCompressCallback(
    private val activity: PhotoCompressActivity
): IPhotoCompressBase.CompressCallback<ImageInfo> {
    override fun onComplete(info: IPhotoCompressBase.CompleteResultInfo<ImageInfo>) {
        ThreadUtils.runOnUiThread { activity.onCompressComplete(info) }
    }

    override fun onProgress(CurrentCount: Int,info: IPhotoCompressBase.ProgressResultInfo) {
        ThreadUtils.runOnUiThread { activity.onCompressProgress(CurrentCount, info) }
    }

    override fun onError(e: Exception, errorCode: Int) {
        activity.isCompleted = false
        ThreadUtils.runOnUiThread(DelayedAction(activity, 0))
        ThreadUtils.runOnUiThread { Toast.makeText(activity, activity.getString(R.string.ks), Toast.LENGTH_SHORT).show() }
    }
}
