/*
 * Runs when the clear-all animation ends. It empties both the adapter and NotificationCache, has
 * the service alias broadcast its state, and passes the number of removed items to the host as
 * progress.
 */
package app.clean.confirm

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.notification.NotificationCache
import com.evlavio.clean.app.fc.service.TU3a08736c04839283d00460c0dcf21f32RBOCLEANERTHREESIXZERO as NotificationCleanService

class ClearAnimationListener(val host: ScanPagePresenter) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        val adapter = host.adapter!!
        // The count is read before clearing because the adapter is empty afterwards.
        val itemCount = adapter.getItemCount()
        adapter.items.clear()
        adapter.notifyDataSetChanged()
        val cache = NotificationCache.getInstance()!!
        synchronized(cache) {
            cache.getSortedEntries().clear()
        }
        NotificationCleanService.sendStateBroadcast()
        host.setProgress(itemCount.toLong(), false)
    }

}
