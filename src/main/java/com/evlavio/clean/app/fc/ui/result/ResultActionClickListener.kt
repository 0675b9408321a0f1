/*
 * Handles the result page's buttons. Position 0 opens the photo page that matches the result's
 * type; any other position opens the tools home and closes this page.
 */
package com.evlavio.clean.app.fc.ui.result

import android.view.View
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.main.ToolsActivity as HomeActivity
import com.evlavio.clean.app.fc.ui.photo.FC14PhotoRecyclerActivity as PhotoDetailActivity
import com.evlavio.clean.app.fc.ui.photo.PhotoGridActivity
import com.evlavio.clean.app.fc.ui.photo.PhotoSimilarGroupActivity as PhotoGroupActivity
import com.evlavio.clean.app.fc.ui.photo.PhotoListActivity

class ResultActionClickListener(private val host: ResultActivity, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val activity = host
        when (position) {
            0 -> {
                val result = activity.resultData
                // resultData must be set or !! throws. The type is checked against each decoded
                // key in order: the first match launches, and no match makes the click do nothing.
                when (result!!.type) {
                    StringDecoder.decode("", "") -> {
                        val source = StringDecoder.decode("", "")
                        // Each photo page gets its own decoded source string and an empty second
                        // argument.
                        PhotoGroupActivity.start(activity, source, "")
                    }
                    StringDecoder.decode("", "") -> {
                        val source = StringDecoder.decode("", "")
                        PhotoListActivity.launch(activity, source, "")
                    }
                    StringDecoder.decode("", "") -> {
                        val source = StringDecoder.decode("", "")
                        PhotoGridActivity.launch(activity, source, "")
                    }
                    StringDecoder.decode("", "") -> {
                        val source = StringDecoder.decode("", "")
                        PhotoDetailActivity.start(activity, source, "")
                    }
                }
            }
            else -> {
                val source = StringDecoder.decode("", "")
                val extra = StringDecoder.decode("", "")
                // Finishing right after the start keeps back from returning to this result page.
                activity.startActivity(HomeActivity.createIntent(activity, source))
                activity.finish()
            }
        }
    }

}
