/*
 * Background job for the presenter. Action 0 rescans the presenter's matched app, stores the
 * result on the scanner, and posts it to the activity model's category list. Any other action
 * sends message 4096 to the activity's handler and sets the model counter to 5.
 */
package app.clean.confirm

import com.evlavio.clean.app.fc.ui.ProfessionalCleanActivity as WhatsAppCleanActivity

class ScanRunnable(
    val owner: WhatsAppCleanPresenter,
    val actionId: Int
) : Runnable {
    override fun run() {
        when (actionId) {
            0 -> run {

                // Both the scanner and the activity are force-unwrapped or null-checked here, so a
                // null scanner throws before any scan starts.
                val scanner = owner.scanner!!
                scanner.categories = scanner.clearImpl.scanApp(owner.whatsAppApp)
                val list = owner.activity?.createModel()?.categories
                if (list != null) {
                    // An empty list replaces a null scan result, so observers of the model list
                    // never receive null.
                    val categories = owner.scanner!!.categories ?: ArrayList()
                    list.postValue(categories)
                }

                return
            }

            else -> run {

                val categories = owner.activity?.createModel()?.getCategories()
                // each size is read, but nothing uses it
                for (category in categories!!) {
                    val size = category.size
                }

                val activity =
                    owner.activity!! as WhatsAppCleanActivity
                activity.messageHandler?.sendEmptyMessage(4096)
                activity.createModel().setCounter(5)


                return
            }
        }
    }
}
