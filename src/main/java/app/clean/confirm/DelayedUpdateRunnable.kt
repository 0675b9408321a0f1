/*
 * A Runnable posted for a CleanScanPage. Action 0 passes the view model's size and the task's
 * isSuccess to setProgress. Any other action re-lays out the progress view and reposts the
 * ItemRemoveTask after 300 ms.
 */
package app.clean.confirm

import databinding.ActivityCleanBinding
import ui.viewmodel.FileSizeViewModel as SizeViewModel

class DelayedUpdateRunnable(
    val presenter: CleanScanPage,
    val item: CleanScanPage.ItemRemoveTask,
    val action: Int
) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                val hasResult = item.isSuccess
                val activity = presenter.activity!!
                // size.value must be non-null when this runs, otherwise !! throws.
                presenter.setProgress((activity.model as SizeViewModel).size.value!!, hasResult)
            }
            else -> {
                (presenter.activity!!.binding as ActivityCleanBinding).progressView.requestLayout()
                presenter.handler!!.postDelayed(item, 300)
            }
        }
    }
}
