/*
 * Handles a tap on one notification in the cleaning result list. The entry is dropped from
 * NotificationCache and from the adapter, and then the app that posted it is opened. Opening tries
 * the entry's PendingIntent first. If that is cancelled, it tries an Intent pulled out of the
 * PendingIntent by reflection, and failing that the launcher activity of the entry's package; both
 * are started through host.startIntentSafely. After each handled tap the service alias broadcasts
 * its state, and the list is swapped for the empty view once the adapter has no items left.
 */
package app.clean.confirm

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.view.View
import androidx.databinding.ViewDataBinding
import app.clean.ui.BaseBindingAdapter
import app.clean.ui.ItemViewHolder
import app.notification.NotificationCache
import app.notification.NotificationEntry
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.fc.service.TU3a08736c04839283d00460c0dcf21f32RBOCLEANERTHREESIXZERO as NotificationCleanService
import databinding.CleanResultBinding
import statistics.StatsTracker

class AppRemoveCallback(val host: ScanPagePresenter) : BaseBindingAdapter.ItemClickListener<Any?, ViewDataBinding> {

    override fun onItemClick(holder: ItemViewHolder, position: Int, model: Any?) {
        val item = model as NotificationEntry?
        if (item != null) {
            StatsTracker.getInstance().logEventWithParams(StringDecoder.decode("", ""), StringDecoder.decode("", ""), host.activity!!.extraValue, host.activity!!.extraValue2)
            val activity = host.activity!!
            // The cache list and the adapter list are both indexed by the same position, so they
            // must hold the same entries in the same order for this removal to drop the tapped
            // entry.
            NotificationCache.getInstance()!!.getSortedEntries().removeAt(position)

            val adapter = host.adapter!!

            // Both removals happen before any intent is sent, so the row disappears even when
            // opening the app fails.
            adapter.notifyItemRemoved(position)
            adapter.items.removeAt(position)

            val intent = item.contentIntent
            val packageName = item.packageName

            try {
                if (null != intent) {
                    intent.send()
                }
                // flagSaved is set only when send() does not throw, which includes an entry with
                // no intent at all.
                activity.flagSaved = true
            } catch (e: PendingIntent.CanceledException) {
                e.printStackTrace()
                var realIntent: Intent? = null
                try {
                    // The method name comes from StringDecoder. A missing method or any other
                    // reflection failure leaves realIntent null, and the code falls through to the
                    // launcher lookup.
                    val intentMethod = intent!!.javaClass.getDeclaredMethod(StringDecoder.decode("", ""))
                    intentMethod.isAccessible = true
                    realIntent = intentMethod.invoke(intent) as? Intent

                } catch (es: NoSuchMethodException) {
                    es.printStackTrace()
                } catch (es: Exception) {
                    es.printStackTrace()
                }

                if (realIntent == null || !host.startIntentSafely(realIntent)) {
                    // Fall back to the launcher activity of the notification's package
                    val packageManager = activity.applicationContext.packageManager
                    var realPack: PackageInfo? = null
                    try {
                        // If the package is not installed, or its name is null and so passed as an
                        // empty string, realPack stays null and nothing is launched.
                        realPack = packageManager.getPackageInfo(packageName.orEmpty(), 0)
                    } catch (es: PackageManager.NameNotFoundException) {
                        es.printStackTrace()
                    } catch (es: Exception) {
                        es.printStackTrace()
                    }
                    var launchIntent: Intent? = null
                    if (realPack != null) {
                        val resolveIntent = Intent(Intent.ACTION_MAIN, null)
                        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER)
                        resolveIntent.setPackage(realPack.packageName)

                        var resolveInfoList: List<ResolveInfo>? = null
                        try {
                            resolveInfoList = packageManager.queryIntentActivities(resolveIntent, 0)
                        } catch (es: Exception) {
                            es.printStackTrace()
                        }
                        if (resolveInfoList != null && !resolveInfoList.isEmpty()) {
                            // When the package declares several launcher activities, only the
                            // first one returned is used.
                            val ri = resolveInfoList[0]
                            if (ri != null) {
                                val packageNameF = ri.activityInfo.packageName
                                val className = ri.activityInfo.name
                                launchIntent = Intent(Intent.ACTION_MAIN)
                                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                launchIntent.addCategory(Intent.CATEGORY_LAUNCHER)
                                launchIntent.component = ComponentName(packageNameF, className)
                            }
                        }
                    }
                    if (launchIntent != null) {
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        host.startIntentSafely(launchIntent)
                    }
                }
            }

            NotificationCleanService.sendStateBroadcast()
            // Example: tapping the last of three entries leaves zero items, so the list and the
            // clear button are hidden and the empty view is shown.
            if (adapter.itemCount <= 0) {
                (activity.binding as CleanResultBinding).apply {
                    recyclerView.visibility = View.GONE
                    emptyView.visibility = View.VISIBLE
                    clearButton.visibility = View.GONE
                }
            }
        }
    }

}
