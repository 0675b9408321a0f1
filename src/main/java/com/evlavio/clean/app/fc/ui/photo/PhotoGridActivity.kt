/*
 * Grid screen that adds only a page type and intent helpers; all other behaviour comes from
 * PhotoBaseActivity.
 */
package com.evlavio.clean.app.fc.ui.photo

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.cleanup.ui.photo.PhotoBaseActivity

class PhotoGridActivity : PhotoBaseActivity() {

    override fun getPageType(): String {
        return StringDecoder.decode("", "")
    }

    companion object Navigator {
        @JvmStatic
        fun createIntent(context: Context, source: String): Intent {
            val intent = Intent(context, PhotoGridActivity::class.java)
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(StringDecoder.decode("", ""), source)
            return intent
        }

        @JvmStatic
        fun launch(activity: Activity, target: String, source: String) {
            // target goes into createIntent as its source argument. The source parameter is then
            // stored under a second decoded key.
            val intent = createIntent(activity, target)
            intent.putExtra(StringDecoder.decode("", ""), source)
            activity.startActivity(intent)
        }
    }
}
