package com.evlavio.clean.app.cleanup.ui.photo

import android.view.View
import com.evlavio.clean.app.tool.StatisticsHelper

class PhotoSimilarClickListener(
    val owner: PhotoSimilarBase,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                owner.onScanFinished2()
                owner.refreshResult()
                owner.sizeDialog!!.dismissAllowingStateLoss()
            }
            1 -> {
                StatisticsHelper.reportDialogStay(owner)
                owner.alertDialog!!.dismissAllowingStateLoss()
            }
            else -> {
                StatisticsHelper.reportDialogExit(owner)
                owner.alertDialog!!.dismissAllowingStateLoss()
                owner.finish()
            }
        }
    }
}
