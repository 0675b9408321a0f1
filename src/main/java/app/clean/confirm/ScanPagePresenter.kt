/*
 * Drives the notification clean result screen: construction registers a local broadcast receiver,
 * fills the list adapter from NotificationCache's sorted entries, and wires the clean button to
 * ClickDispatcher kind 14, which reaches startCleanAnimation through the companion. That method
 * locks the screen behind a cleaning mask and starts the rotate and Lottie animations, whose end
 * is handled by ClearAnimationListener. All setup runs only when hasBinding() is true, so without
 * a binding the receiver and adapter stay null.
 */
package app.clean.confirm

import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.animation.AnimationUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.clean.adapters.FileHistoryAdapter
import app.notification.NotificationCache
import app.notify.receiver.ScanResultReceiver
import com.applovin.mediation.nativeAds.ClickDispatcher
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.scan.ui.NotificationCleanActivity as FileCleanActivity
import com.evlavio.clean.lib.utils.ContextHolder
import com.evlavio.clean.lib.utils.DpUtils
import com.evlavio.clean.lib.widget.DividerItemDecoration as ColorDividerDecoration
import com.evlavio.clean.mark.R
import databinding.CleanResultBinding
import statistics.StatsTracker
import java.lang.ref.WeakReference

class ScanPagePresenter(activity: FileCleanActivity?) : BaseActivityPresenter<FileCleanActivity>(activity) {
    var receiver: ScanResultReceiver? = null
    @JvmField
    var adapter: FileHistoryAdapter? = null

    init {
        if (hasBinding()) {
            // The receiver is given the presenter only through a WeakReference, so it holds no
            // strong reference to this presenter.
            receiver = ScanResultReceiver(WeakReference(this))
            val filter = IntentFilter(StringDecoder.decode("", ""))
            LocalBroadcastManager.getInstance(activity!!.applicationContext).registerReceiver(receiver!!, filter)
            // The adapter starts empty and receives the cached entries at the end of this block,
            // after the list has its layout manager, divider and adapter.
            adapter = FileHistoryAdapter(activity.applicationContext, ArrayList<Any>())
            adapter!!.itemClickListener = AppRemoveCallback(this)
            val cleanResultBinding = activity.binding as CleanResultBinding
            cleanResultBinding.recyclerView.layoutManager = LinearLayoutManager(activity.applicationContext)
            // Divider height is 8dp converted to pixels for the current screen density.
            cleanResultBinding.recyclerView.addItemDecoration(ColorDividerDecoration(activity, DpUtils.dp2px(activity.applicationContext, 8f), activity.resources.getColor(R.color.d_)))
            cleanResultBinding.recyclerView.adapter = adapter
            cleanResultBinding.cleanButton.setOnClickListener(ClickDispatcher(this, 14))
            val data = NotificationCache.InstanceHolder.getInstance()!!.getSortedEntries()
            adapter!!.addItems(data)
        }
    }
    override fun onCreate() {
        // Unregisters the receiver registered in init; the null check covers presenters built
        // without a binding, where no receiver was created.
        receiver?.let {
            LocalBroadcastManager.getInstance(activity!!.applicationContext)
                .unregisterReceiver(it)
        }
    }

    fun startIntentSafely(intent: Intent): Boolean {
        var flag = false
        try {
            // Starting an activity from the application context requires FLAG_ACTIVITY_NEW_TASK,
            // since that context has no task of its own.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ContextHolder.appContext.startActivity(intent)
            // flagSaved is set and true returned only when startActivity did not throw; any
            // exception is printed and false returned.
            activity!!.flagSaved = true
            flag = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return flag
    }

    companion object {
        // The clean button's click (ClickDispatcher kind 14)
        fun handleClick(q: ScanPagePresenter) = startCleanAnimation(q)

        @JvmStatic
        fun startCleanAnimation(q: ScanPagePresenter) {
            val activity = q.activity!!
            StatsTracker.getInstance().logEventWithParams(StringDecoder.decode("", ""), StringDecoder.decode("", ""), activity.extraValue, activity.extraValue2)
            // onPause runs before the binding check, so it happens even when no views are touched.
            q.onPause()
            if (q.hasBinding()) {
                activity.menuItem?.let {
                    it.setIcon(R.mipmap.b8)
                    it.isVisible = false
                }
                activity.onResultShown()
                val cleanResultBinding = activity.binding as CleanResultBinding
                cleanResultBinding.cleaningLayout.cleaningMask.visibility = View.VISIBLE
                cleanResultBinding.cleanButton.isEnabled = false
                cleanResultBinding.cleaningLayout.rotateView.startAnimation(
                    AnimationUtils.loadAnimation(
                        activity,
                        R.anim.m
                    )
                )
                // A repeat count of 2 plays the Lottie animation three times in total before
                // ClearAnimationListener sees the end.
                cleanResultBinding.cleaningLayout.lottieView.repeatCount = 2
                cleanResultBinding.cleaningLayout.lottieView.playAnimation()
                cleanResultBinding.cleaningLayout.lottieView.addAnimatorListener(ClearAnimationListener(q))
            }
        }
    }
}
