/*
 * Handles clicks for several dialog buttons in one class, choosing the behaviour by the action
 * code given at construction. Actions 0 to 2 work on any PhotoSimilarBase. Action 3 and every
 * other value cast the owner to PhotoCleanActivity and use its exitDialog. Each branch
 * dereferences its dialog with !!, so that dialog must already exist.
 */
package com.evlavio.clean.app.cleanup.ui.photo

import android.view.View
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.fc.ui.photo.PhotoSimilarActivity as PhotoCleanActivity
import com.evlavio.clean.app.main.ToolsActivity
import com.evlavio.clean.app.tool.StatisticsHelper

class PhotoSimilarClickListener(
    val owner: PhotoSimilarBase<*, *>,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            // Starts the scan again and refreshes the results before closing the size dialog.
            0 -> {
                owner.onScanStart3()
                owner.refreshResult()
                owner.sizeDialog!!.dismissAllowingStateLoss()
            }
            1 -> {
                StatisticsHelper.reportDialogStay(owner)
                owner.alertDialog!!.dismissAllowingStateLoss()
            }
            2 -> {
                StatisticsHelper.reportDialogExit(owner)
                owner.alertDialog!!.dismissAllowingStateLoss()
                owner.finish()
            }
            3 -> {
                val viewModel = owner as PhotoCleanActivity
                StatisticsHelper.reportDialogClose(viewModel)
                viewModel.exitDialog!!.dismissAllowingStateLoss()
            }
            else -> {
                val viewModel = owner as PhotoCleanActivity
                StatisticsHelper.reportFcEventTwo(viewModel)
                viewModel.exitDialog!!.dismissAllowingStateLoss()
                viewModel.startActivity(ToolsActivity.createIntent(viewModel, StringDecoder.decode("", "")))
                viewModel.finish()
            }
        }
    }
}
