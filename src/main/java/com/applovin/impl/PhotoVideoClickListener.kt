package com.applovin.impl

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import app.clean.adapters.PhotoCompressGroupAdapter
import app.clean.confirm.VideoClearPage
import com.evlavio.clean.app.main.adapter.FileUriHelper
import com.evlavio.clean.app.main.adapter.VideoItem
import com.qihoo.cleandroid.sdk.photocompress.entry.PhotoCompressImageGroupInfo

/** The app's click listener shared by several screens; [kind] selects the action, [a], [b], [c] are its objects. */
class PhotoVideoClickListener(private val kind: Int, private val a: Any?, private val b: Any?, private val c: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // select-all of one group on the photo compress page
            1 -> (a as PhotoCompressGroupAdapter).selectionListener?.onSelectedChanged(b as PhotoCompressImageGroupInfo)
            // "play" in the video detail dialog: close the dialog and open the video in a player
            4 -> {
                val page = a as VideoClearPage
                page.confirmDialog?.dismissAllowingStateLoss()
                page.confirmDialog = null
                val activity = page.activity ?: return
                val intent = Intent(Intent.ACTION_VIEW)
                    .setDataAndType(FileUriHelper.getFileUri(activity, (c as VideoItem).videoInfo.playPath), "video/*")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                try {
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }
            }
        }
    }
}
