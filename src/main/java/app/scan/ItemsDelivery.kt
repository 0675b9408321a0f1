/*
 * A Runnable that, when run, passes its list of scanned apps to the listener's onItemsFound.
 */
package app.scan

import app.scan.callbacks.ScanListener
import com.evlavio.clean.app.fc.model.data.fc11.ScannedApp

class ItemsDelivery(val items: List<ScannedApp>, val callback: ScanListener) : Runnable {
    override fun run() {
        callback.onItemsFound(items)
    }
}
