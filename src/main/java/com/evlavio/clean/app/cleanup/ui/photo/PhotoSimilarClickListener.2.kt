package com.evlavio.clean.app.cleanup.ui.photo

import android.view.View

import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.main.ToolsActivity
import com.evlavio.clean.app.tool.StatisticsHelper

class PhotoSimilarClickListener(val viewModel: PhotoCleanActivity, val suppressNotify: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (suppressNotify) {
            0 -> {
                StatisticsHelper.reportDialogClose(viewModel)
                viewModel.progressTips!!.dismissAllowingStateLoss()
            }
            else -> {
                StatisticsHelper.reportFcEventTwo(viewModel)
                viewModel.progressTips!!.dismissAllowingStateLoss()
                viewModel.startActivity(ToolsActivity.createIntent(viewModel, StringDecoder.decode("", "")))
                viewModel.finish()
            }
        }
    }
}
