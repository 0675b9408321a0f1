/*
 * Presenter for the clean screen. Construction acquires the SDK reference, creates a main-looper
 * handler, ensures the shared AppScanner exists, and picks the matched app whose package name
 * equals a decoded constant. Each onResume queues a ScanRunnable with action 0, which scans that
 * app and publishes the categories to the activity model. cleanSelected takes selected items out
 * of those categories and starts the cleaning animation. It then either opens the result screen
 * directly or hands both lists to a WhatsAppDeleteTask on the thread pool.
 */
package app.clean.confirm

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import com.ironsource.WhatsAppDeleteTask
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalApp
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalCategory
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalInfo
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.dialog.CommonDialog
import com.evlavio.clean.app.fc.ui.ProfessionalCleanActivity as WhatsAppCleanActivity
import com.evlavio.clean.app.fc.helper.whatsapp.AppScanner
import com.evlavio.clean.app.fc.helper.whatsapp.ClearSdkRef
import com.evlavio.clean.app.tool.StatisticsHelper
import com.evlavio.clean.lib.utils.ContextHolder
import com.evlavio.clean.lib.utils.ThreadUtils
import com.evlavio.clean.mark.R
import databinding.ActivityProfessionalCleanBinding

class WhatsAppCleanPresenter(activity: WhatsAppCleanActivity) :
    BaseActivityPresenter<WhatsAppCleanActivity>(activity) {
    var scanner: ClearSdkRef? = null
    var handler: Handler? = null
    var scanDialog: CommonDialog? = null
    var cleanDialog: CommonDialog? = null
    var whatsAppApp: ProfessionalApp? = null

    init {
        scanner = ClearSdkRef.acquire(ContextHolder.appContext)
        handler = Handler(Looper.getMainLooper())
        // The second null check inside the lock stops two threads that both saw null from each
        // creating an AppScanner.
        if (AppScanner.instance == null) {
            synchronized(AppScanner::class.java) {
                if (AppScanner.instance == null) {
                    AppScanner.instance = AppScanner()
                }
            }
        }
        val appA = AppScanner.instance
        val packageName = StringDecoder.decode("", "")
        // If no matched app has that package name, whatsAppApp stays null and ScanRunnable later
        // passes null to scanApp.
        whatsAppApp = appA!!.matchedApps.firstOrNull { TextUtils.equals(it.packageName, packageName) }
    }

    override fun onCreate() {
        // Visible dialogs are closed with the state-loss variant, which does not throw when the
        // activity state is already saved.
        if (scanDialog != null && scanDialog!!.isVisible) {
            scanDialog!!.dismissAllowingStateLoss()
        }
        if (cleanDialog != null && cleanDialog!!.isVisible) {
            cleanDialog!!.dismissAllowingStateLoss()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to the screen triggers a fresh scan.
        ThreadUtils.execute(
            ScanRunnable(
                this,
                0
            )
        )
    }


    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode("", "")

        @JvmStatic
        fun cleanSelected(e: WhatsAppCleanPresenter) {
            StatisticsHelper.reportFcEventFour(e.activity)

            // Requires cleanDialog to have been assigned; the force-unwrap throws otherwise.
            e.cleanDialog!!.dismissAllowingStateLoss()

            e.activity!!.let {

                val exitVisibility =
                    ((e.activity!!.binding!!) as ActivityProfessionalCleanBinding).cleanLayout.cleaningLayout
                exitVisibility.visibility = View.VISIBLE
                e.onPause()

                val gearImageAnimation =
                    ((e.activity!!.binding!!) as ActivityProfessionalCleanBinding).cleanLayout.gearImage
                val animation = AnimationUtils.loadAnimation(e.activity, R.anim.m)
                gearImageAnimation.startAnimation(animation)

                val cleanedAnimateText =
                    ((e.activity!!.binding!!) as ActivityProfessionalCleanBinding).cleanLayout.cleanedText
                cleanedAnimateText.visibility = View.VISIBLE
            }

            val helpDeleteFileList: MutableList<ProfessionalCategory> = ArrayList()
            val helpDeleteAppDataList: MutableList<ProfessionalInfo> = ArrayList()

            // move selected categories and selected app data entries out of the list
            val categories = e.activity!!.createModel().getCategories()
            val appCategoryIterator = categories?.iterator()
            // A null category list from the model makes this force-unwrap throw.
            while (appCategoryIterator!!.hasNext()) {
                val appCategory = appCategoryIterator.next()
                // A clearType 2 category is deleted as a whole only when the category itself is
                // selected, and it leaves the model list.
                if (appCategory.clearType == 2) {
                    if (appCategory.isSelected) {
                        helpDeleteFileList.add(appCategory)
                        // Removing through the iterator avoids the ConcurrentModificationException
                        // that a direct list removal would raise during iteration.
                        appCategoryIterator.remove()
                    }
                }

                // A clearType 1 category stays in the list but loses its selected entries. Its
                // size drops by each removed entry, so a size of 300 with selected entries of 100
                // and 50 ends at 150.
                if (appCategory.clearType == 1) {
                    val infoIterator =
                        appCategory.professionalInfoList!!.iterator()
                    while (infoIterator.hasNext()) {
                        val info = infoIterator.next()
                        if (info.isSelected) {
                            appCategory.size -= info.size
                            helpDeleteAppDataList.add(info)
                            infoIterator.remove()
                        }
                    }
                }
            }

            // With nothing selected, the counter is set to 5 and the result screen opens with 0L,
            // without starting a delete task.
            if (helpDeleteFileList.isEmpty() && helpDeleteAppDataList.isEmpty()) {
                e.activity!!.createModel().setCounter(5)

                e.activity!!.startResult(0L)
                return
            }

            ThreadUtils.execute(
                WhatsAppDeleteTask(
                    5,
                    e,
                    helpDeleteFileList,
                    helpDeleteAppDataList
                )
            )
        }
    }
}
