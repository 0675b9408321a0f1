/*
 * Handles three buttons of the clean page. Action 0 builds and shows a confirm dialog for the
 * selected files; the presenter holds the dialog, so its own listeners can reach it. Action 1
 * reports and closes dialog4. Any other action reports, closes dialog4, opens the tools home and
 * finishes the page.
 */
package com.evlavio.clean.app.scan.ui

import android.view.View
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.dialog.CommonDialog
import com.evlavio.clean.app.main.ToolsActivity
import com.evlavio.clean.app.tool.StatisticsHelper
import com.evlavio.clean.lib.utils.DoubleClickGuard
import com.evlavio.clean.mark.R
import app.clean.confirm.DialogClickListener
import app.clean.confirm.DialogKeyListener
import app.clean.confirm.WhatsAppCleanPresenter
import app.format.FileSizeFormatKt.formatSize
import com.evlavio.clean.app.fc.ui.ProfessionalCleanActivity as FcActivity

class ProfessionalCleanClickListener(
    val activity: FcActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // Taps the guard rejects do nothing.
                if (DoubleClickGuard.getInstance().isSingleClick) {
                    // activity.helper must be a WhatsAppCleanPresenter and its activity an
                    // FcActivity, or the casts throw; nothing happens while the presenter has no
                    // binding.
                    val presenter = activity.helper as WhatsAppCleanPresenter
                    if (presenter.hasBinding()) {
                        val builder = CommonDialog.Builder()
                        val view = presenter.activity!!
                        val hostActivity = view as FcActivity
                        builder.setTitle(hostActivity.getString(R.string.d5))
                        builder.setMessage(hostActivity.getString(R.string.ln))
                        // The positive text is the formatted size of the current selection, read
                        // once when the dialog opens.
                        val size = formatSize(hostActivity.createModel().getSelectedSize())
                        // The dialog is built before the remaining builder settings are applied
                        presenter.cleanDialog = builder.build()
                        builder.setPositiveText(size)
                        builder.setTextColorDefault()
                        // The cancel button and key events both go to the presenter with code 1,
                        // and the confirm button with code 2.
                        builder.setSecondaryButton(
                            hostActivity.getString(R.string.la),
                            DialogClickListener(presenter, 1)
                        )
                        builder.setKeyListener(DialogKeyListener(presenter, 1))
                        builder.setPrimaryButton(
                            hostActivity.getString(R.string.l_),
                            DialogClickListener(presenter, 2)
                        )
                        presenter.cleanDialog!!
                            .show(
                                hostActivity.supportFragmentManager,
                                WhatsAppCleanPresenter.TAG
                            )
                        StatisticsHelper.reportFcEventSix(view)
                    }
                } else {
                    return
                }
            }
            1 -> {
                StatisticsHelper.reportFcEventOne(activity)
                // dialog4 must be set or !! throws.
                activity.dialog4!!.dismissAllowingStateLoss()
            }
            else -> {
                StatisticsHelper.reportFcEventTwo(activity)
                activity.dialog4!!.dismissAllowingStateLoss()
                // Finishing after the start keeps back from returning to this page.
                val intent = ToolsActivity.createIntent(activity, StringDecoder.a("", ""))
                activity.startActivity(intent)
                activity.finish()
            }
        }
    }
}
