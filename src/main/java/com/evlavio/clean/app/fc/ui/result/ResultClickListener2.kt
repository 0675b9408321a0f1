package com.evlavio.clean.app.fc.ui.result

import android.view.View
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.scan.ui.HomeActivity
import com.evlavio.clean.app.cleanup.ui.photo.PhotoDetailActivity
import com.evlavio.clean.app.cleanup.ui.photo.PhotoGridActivity
import com.evlavio.clean.app.cleanup.ui.photo.PhotoGroupActivity
import com.evlavio.clean.app.cleanup.ui.photo.PhotoListActivity

class ResultClickListener2(private val host: ResultActivity, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val activity = host
        when (position) {
            0 -> {
                val result = activity.resultData
                when (result!!.type) {
                    StringDecoder.decode("", "") -> {
                        val source = StringDecoder.decode("", "")
                        PhotoGroupActivity.start(activity, source, "")
                    }
                    StringDecoder.decode("", "") -> {
                        val source = StringDecoder.decode("", "")
                        PhotoListActivity.start(activity, source, "")
                    }
                    StringDecoder.decode("", "") -> {
                        val source = StringDecoder.decode("", "")
                        PhotoGridActivity.start(activity, source, "")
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
                HomeActivity.start(activity, source, extra)
                activity.finish()
            }
        }
    }

}
