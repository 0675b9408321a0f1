/*
 * Forwards adapter selection changes, either a single image or a whole group, to the activity's
 * compressor, then redraws the list and updates the summary. compressor and adapter must be set
 * before any callback arrives, or the !! operators throw.
 */
package com.evlavio.clean.app.cleanup.ui.photo

import app.clean.adapters.PhotoCompressGroupAdapter
import com.qihoo.cleandroid.sdk.mobilesmart.entry.ImageInfo
import com.qihoo.cleandroid.sdk.photocompress.entry.PhotoCompressImageGroupInfo

class SelectionListener(private val activity: PhotoCompressActivity): PhotoCompressGroupAdapter.SelectionListener {

    override fun onImageSelected(info: ImageInfo?,
                                groupInfo: PhotoCompressImageGroupInfo?) {
        activity.compressor!!.onSelectedChanged(info, groupInfo)
        activity.adapter!!.notifyDataSetChanged()
        activity.updateSummary()
    }

    override fun onSelectedChanged(groupInfo: PhotoCompressImageGroupInfo?) {
        activity.compressor!!.onSelectedChanged(groupInfo)
        activity.adapter!!.notifyDataSetChanged()
        activity.updateSummary()
    }
}
