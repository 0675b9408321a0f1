/*
 * Lets the user send feedback, choosing a route by how many share targets ShareTargetManager
 * reports. With none, it opens a system chooser for an intent that carries the support address, a
 * subject string and device info. With exactly one, it shares through that target and closes. With
 * several, it shows a GridPagerDialog whose pick comes back through onItemSelect.
 */
package com.evlavio.clean.app.scan.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.mbridge.msdk.video.bt.component.StringLogHelpers
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.dialog.GridPagerDialog
import com.evlavio.clean.app.tool.ShareTargetManager
import com.evlavio.clean.mark.R
import app.clean.AppInfo
import ui.BaseActivity
import t6.FeedbackBinding

class FeedbackActivity :
    BaseActivity<FeedbackBinding>(), GridPagerDialog.ItemSelectListener {

    /**
     * Created the first time the several-targets branch runs, then reused; null until then.
     */
    private var chooserDialog: GridPagerDialog? = null

    override fun getLayoutId(): Int = R.layout.ao

    override fun setupViews(savedInstanceState: Bundle?) {
        StringLogHelpers.buildExitIntent("com.evlavio.clean.app.intent", "context", "com.evlavio.clean.app", "index", 72000)
        // The `!!` throws if the layout has no view with this id.
        findViewById<View>(R.id.title)!!.visibility = View.GONE
        val shareTargets = ShareTargetManager.getInstance().targets
        if (shareTargets.size == 0) {
            val emailIntent = Intent(StringDecoder.decode("", ""))
            emailIntent.type = StringDecoder.decode("", "")
            emailIntent.putExtra(StringDecoder.decode("", ""), arrayOf(ShareTargetManager.supportEmail))
            emailIntent.putExtra(StringDecoder.decode("", ""), resources.getString(R.string.ox))
            emailIntent.putExtra(StringDecoder.decode("", ""), "" + ShareTargetManager.deviceInfo)
            // This branch does not call finish(), so the activity stays under the chooser.
            startActivity(
                Intent.createChooser(
                    emailIntent,
                    resources.getString(R.string.lm)
                )
            )
        } else if (shareTargets.size == 1) {
            ShareTargetManager.share(shareTargets[0])
            finish()
        } else {
            if (null == chooserDialog) {
                chooserDialog = GridPagerDialog(this)
                // Any listener already on the dialog is cleared before this activity registers, so
                // selections reach only onItemSelect here.
                if (null != chooserDialog!!.itemSelectListener) {
                    chooserDialog!!.itemSelectListener = null
                }
                chooserDialog!!.itemSelectListener = this
            }
            // Toggles the dialog: if it is already up when this runs, it is closed instead of
            // shown again.
            if (chooserDialog!!.isShowing) {
                chooserDialog!!.dismiss()
            } else {
                chooserDialog!!.show()
            }
        }
    }

    /**
     * Passes the picked target to ShareTargetManager as given, even when null, then closes the
     * dialog and ends the activity.
     */
    override fun onItemSelect(mine: AppInfo?) {
        ShareTargetManager.share(mine)
        chooserDialog?.dismiss()
        finish()
    }

    override fun isNotMainActivity(): Boolean = false

    override fun getTitleResId(): Int = 0

    companion object
}
