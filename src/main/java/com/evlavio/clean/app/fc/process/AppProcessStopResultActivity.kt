/*
 * Shows the result screen: the title and message come from intent extras, and the title falls back
 * to a string resource. The base activity takes the layout from getLayoutId, and setupViews styles
 * the window and fills the bound views.
 */
package com.evlavio.clean.app.fc.process

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import ui.BaseActivity
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.lib.utils.ContextHolder
import com.evlavio.clean.mark.R
import databinding.ActivityAppProcessStopResultBinding

class AppProcessStopResultActivity : BaseActivity<ActivityAppProcessStopResultBinding>() {
    @JvmField
    val layoutRes: Int = R.layout.az

    override fun isNotMainActivity(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return layoutRes
    }

    override fun getTitleResId(): Int {
        return 0
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        com.mbridge.msdk.video.bt.component.StringLogHelpers.buildExitIntent(
            "com.evlavio.clean.app.intent", "context", "com.evlavio.clean.app",
            "index", 72000
        )
        // Applies the R.color.dg colour to the window, with the second flag set to false.
        applyWindowStyle(ContextCompat.getColor(ContextHolder.appContext, R.color.dg), false)

        var title = intent.getStringExtra(StringDecoder.decode("", ""))
        // TextUtils.isEmpty is true for null and for an empty string, so both use the fallback
        // title.
        if (!TextUtils.isEmpty(title)) { // 修改提问程序的显示名
            binding?.tvTitle?.setText(title)
        } else {
            val old = getString(R.string.jb)
            // The fallback is the R.string.jb text with each match of the decoded substring
            // removed.
            val str = old.replace(StringDecoder.decode("", ""), "")
            binding?.tvTitle?.setText(str)
        }
        val content = intent.getStringExtra(StringDecoder.decode("", ""))
        // A missing or empty message leaves the layout's own tvMessage text.
        if (!TextUtils.isEmpty(content)) { // 修改显示的消息内容
            binding?.tvMessage?.setText(content)
        }
    }

    /**
     * The view argument is ignored, so any view wired here acts as the back button.
     */
    fun onClick(view: View) {
        onBackPressed()
    }
}
