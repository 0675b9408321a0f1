/*
 * Photo screen whose page type is a fixed decoded value, with helpers that build and fire its
 * launch intent. createIntent stores the page type under a decoded key, and start adds a dialog
 * tag extra and launches from the caller.
 */
package com.evlavio.clean.app.fc.ui.photo

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.cleanup.ui.photo.PhotoBaseActivity

class PhotoSimilarGroupActivity : PhotoBaseActivity() {

    override fun getPageType(): String {
        return StringDecoder.decode("", "")
    }

    companion object {

        @JvmStatic
        fun createIntent(context: Context, pageType: String): Intent {
            val intent = Intent(context, PhotoSimilarGroupActivity::class.java)
            // Contexts that are not an AppCompatActivity, a plain Activity included, get
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(StringDecoder.decode("", ""), pageType)
            return intent
        }

        @JvmStatic
        fun start(activity: Activity, pageType: String, dialogTag: String) {
            val intent = createIntent(activity, pageType)
            // Added on top of the page type extra that createIntent already set.
            intent.putExtra(StringDecoder.decode("", ""), dialogTag)
            activity.startActivity(intent)
        }
    }

}
