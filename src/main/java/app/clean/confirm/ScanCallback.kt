package app.clean.confirm

import com.evlavio.clean.app.fc.helper.TrashClearHelper

// Scan events of the shared TrashClearHelper for CleanPresenter: at the end the presenter takes the category and shows the result.
class ScanCallback(val presenter: CleanPresenter) : TrashClearHelper.ScanCallback {
    override fun onScanStart() {
    }

    override fun onScanEnd(haveJunk: Boolean) {
        presenter.trashCategory = presenter.helper.categoryList.firstOrNull()
        presenter.onClearResult("", haveJunk)
    }
}
