/*
 * Drives a cloud scan screen. The constructor builds a ScanSession from cloudEnabled and keeps the
 * given ScanListener. Each onResume clears resultList and wraps the listener in a
 * CloudScanListener tied to the session. It then hands that to the session's client through one of
 * two wrappers, chosen by session.enabled, and starts the scan animation on the activity's
 * binding.
 */
package app.clean.confirm

import annotations.Persisted
import app.scan.CloudScanListener
import app.scan.ForwardingScanListener
import app.scan.GuardedScanListener
import app.scan.ScanSession
import app.scan.callbacks.ScanListener
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.fc.ui.ScanActivity as CloudScanActivity
import com.evlavio.clean.lib.log.Logger
import databinding.ActivityCloudScanBinding

class CloudScanPage(
    activity: CloudScanActivity?, scanListener: ScanListener, cloudEnabled: Boolean
) : BaseActivityPresenter<CloudScanActivity>(activity) {

    @JvmField
    @Persisted
    val resultList: ArrayList<Any?> = ArrayList()

    lateinit var scanner: ScanSession

    lateinit var listener: ScanListener

    init {
        scanner = ScanSession(cloudEnabled)
        listener = scanListener
    }

    override fun onCreate() {
        scanner
    }

    override fun onResume() {
        super.onResume()

        // Emptied first so entries from an earlier resume are not carried into this pass.
        resultList.clear()
        val session = scanner
        val scanListener = listener
        Logger.logDebug(session.tag, StringDecoder.decode("", ""))
        val engine = session.clientHolder
        if (session.enabled) {
            val callback = CloudScanListener(session, scanListener)
            engine.client.s(ForwardingScanListener(callback))
        } else {
            val callback = CloudScanListener(session, scanListener)
            engine.client.r(GuardedScanListener(callback))
        }

        (activity!!.binding as ActivityCloudScanBinding).scanAnimView.startScan()
    }
}
