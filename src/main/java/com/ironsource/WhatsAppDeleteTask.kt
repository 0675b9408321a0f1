package com.ironsource

import app.clean.confirm.ScanRunnable
import app.clean.confirm.WhatsAppCleanPresenter
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalCategory
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalInfo
import java.io.File

// Worker of WhatsAppCleanPresenter.cleanSelected (kind 5): deletes the files of the chosen whole categories and the chosen files,
// then hands the finish (ScanRunnable 1) to the presenter's main-thread handler.
class WhatsAppDeleteTask(
    val kind: Int,
    val presenter: WhatsAppCleanPresenter,
    val categories: List<ProfessionalCategory>,
    val infos: List<ProfessionalInfo>
) : Runnable {
    override fun run() {
        for (category in categories) {
            for (info in category.professionalInfoList) File(info.path).delete()
        }
        for (info in infos) File(info.path).delete()
        presenter.handler?.post(ScanRunnable(presenter, 1))
    }
}
