package app.notify.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.clean.confirm.ScanPagePresenter
import app.notification.NotificationCache
import java.lang.ref.WeakReference

// Local receiver of the notification listener's state broadcast: the notification cleaner's list shows the cache anew.
class ScanResultReceiver(val presenter: WeakReference<ScanPagePresenter>) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val page = presenter.get() ?: return
        page.adapter?.setItems(NotificationCache.getInstance()!!.getSortedEntries())
    }
}
