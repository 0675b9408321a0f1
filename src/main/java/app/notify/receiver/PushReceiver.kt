package app.notify.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.evlavio.clean.app.fc.service.TU3a08736c04839283d00460c0dcf21f32RBOCLEANERTHREESIXZERO as CleanerService
import java.lang.ref.WeakReference
import prefs.Cooldown

/** The notification listener's local receiver: on any of its actions the posted notifications are gathered again while the cleaner is switched on. */
class PushReceiver(private val service: WeakReference<CleanerService>) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (service.get() != null && Cooldown.isSwitchOn()) {
            Thread(CleanerService.ActiveNotificationScanner(service)).start()
        }
    }
}
