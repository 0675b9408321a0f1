/*
 * Screen for cleaning cached notifications, built on BaseFunctionActivity with a ScanPagePresenter
 * helper and no view model. proceed and every onResume check NotificationCache's sorted entries:
 * when there are none they open the result page, otherwise onResume shows the list views. A back
 * press goes to the tools screen when nothing is cached. Otherwise it shows a CommonDialog
 * confirmation whose buttons are handled by NotificationCleanClickListener. The menu item opens
 * the list activity imported as RecentItemView, and the companion builds the launching intent.
 */
package com.evlavio.clean.app.scan.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.media3.common.v0_2
import app.clean.confirm.BaseActivityPresenter
import app.clean.confirm.ScanPagePresenter
import com.mbridge.msdk.video.bt.component.StringLogHelpers
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.dialog.CommonDialog
import com.evlavio.clean.app.main.ToolsActivity
import com.evlavio.clean.app.tool.StatisticsHelper
import com.evlavio.clean.lib.log.Logger
import com.evlavio.clean.lib.utils.DoubleClickGuard
import com.evlavio.clean.mark.R
import app.notification.NotificationCache
import ui.viewmodel.CounterViewModel
import statistics.StatsTracker
import databinding.CleanResultBinding
import prefs.PreferenceFiles
import com.evlavio.clean.app.fc.ui.FcListActivity as RecentItemView

class NotificationCleanActivity :
    BaseFunctionActivity<CleanResultBinding, CounterViewModel>() {

    /**
     * Set again on every onPrepareOptionsMenu; null when the menu has no item with that id.
     */
    @JvmField
    var menuItem: MenuItem? = null

    /**
     * Confirmation dialog created on back press; kept in a field so finish() can dismiss it.
     */
    var dialog3: CommonDialog? = null

    override fun proceed() {
        super.proceed()
        if (TextUtils.equals(extraValue, StringDecoder.decode("", ""))) {
            v0_2.B("", "", StatsTracker.getInstance(), StringDecoder.decode("", ""))
        }
        StatsTracker.getInstance().logEventWithParams(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            extraValue,
            extraValue2
        )
        // Marks in preferences that notification clean has been used, before the cache is checked.
        PreferenceFiles.putBoolean("key_user_is_used_notification_clean", null, true)
        // Nothing left to clean: go straight to the result page.
        if (NotificationCache.getInstance()!!.getSortedEntries().size <= 0) {
            // The count passed is the same size just tested, so it is 0 here.
            openResultPage(NotificationCache.getInstance()!!.getSortedEntries().size.toLong())
            finish()
        }
    }

    override fun finish() {
        super.finish()
        // dismissAllowingStateLoss lets the dialog close even after the activity's state has been
        // saved, when a plain dismiss would throw.
        if (null != dialog3 && dialog3!!.isVisible) {
            dialog3!!.dismissAllowingStateLoss()
        }
    }

    override fun onBackPressed() {
        StringLogHelpers.buildExitIntent(
            "com.evlavio.clean.app.intent",
            "context",
            "com.evlavio.clean.app",
            "index",
            72000
        )
        // With nothing cached, back opens ToolsActivity and also runs the default back handling,
        // which finishes this screen.
        if (NotificationCache.getInstance()!!.getSortedEntries().isEmpty()) {
            startActivity(
                ToolsActivity.createIntent(
                    this,
                    StringDecoder.decode("", "")
                )
            )
            super.onBackPressed()
            return
        }
        // Shows no dialog when DoubleClickGuard reports a repeated click or when the activity is
        // destroyed or finishing.
        if (!DoubleClickGuard.getInstance().isSingleClick || isDestroyed || isFinishing) {
            return
        }
        val commonDialog = CommonDialog.Builder()
        val builder = commonDialog
            .setTitle(getString(R.string.pa))
            .setContent(getString(R.string.lh))
        dialog3 = builder.build()
        // The listener gets 0 for the secondary button and 1 for the primary button, which is how
        // it tells them apart.
        builder.setSecondaryButton(
            getString(R.string.jw),
            NotificationCleanClickListener(this, 0)
        )
        builder.setPrimaryButton(
            getString(R.string.jv),
            NotificationCleanClickListener(this, 1)
        )
        StatisticsHelper.reportFcEventThree(this)
        dialog3!!.show(supportFragmentManager, StringDecoder.decode("", ""))
    }

    override fun onResume() {
        val currentTimeMillis = System.currentTimeMillis()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // Wall-clock time of device boot, for example 1,000,000 ms now minus 400,000 ms since boot
        // gives 600,000.
        val bootTime = currentTimeMillis - elapsedRealtime
        StringLogHelpers.logTiming(StringLogHelpers.startTimingLine(currentTimeMillis, ' ', elapsedRealtime), ' ', bootTime, bootTime.toString())
        super.onResume()
        // Checked on every resume, so coming back after the cache has emptied leads to the result
        // page; otherwise p and r are shown and q is hidden.
        if (NotificationCache.getInstance()!!.getSortedEntries().isEmpty()) {
            openResultPage(0L)
        } else {
            binding!!.p.visibility = View.VISIBLE
            binding!!.q.visibility = View.GONE
            binding!!.r.visibility = View.VISIBLE
        }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        StringLogHelpers.buildExitIntent("com.evlavio.clean.app.intent", "context", "com.evlavio.clean.app", "index", 72000)
        if (TextUtils.equals(extraValue, StringDecoder.decode("", ""))) {
            v0_2.B("", "", StatsTracker.getInstance(), StringDecoder.decode("", ""))
        }
        super.setupViews(savedInstanceState)
    }

    override fun getPageType(): String = StringDecoder.decode("", "")

    override fun createModel(): CounterViewModel? = null

    override fun createHelper(): BaseActivityPresenter<*>? = ScanPagePresenter(this)

    /**
     * Uses up flagSaved: the first call after it is set returns false and clears it, and later
     * calls return true.
     */
    override fun isNotMainActivity(): Boolean {
        if (flagSaved) {
            Logger.logDebug(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            flagSaved = false
            return false
        }
        return true
    }

    override fun getLayoutId(): Int = R.layout.ai

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menuItem = menu.findItem(R.id.b9)
        if (null != menuItem) {
            // Swaps in this icon each time the menu is prepared, which overrides the icon set in
            // the menu resource.
            menuItem!!.setIcon(R.mipmap.bk)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun getMenuResId(): Int = R.menu.e

    override fun getTitleResId(): Int = R.string.pa

    override fun onMenuItemClicked(menuItemId: Int) {
        if (menuItemId == R.id.b9) {
            // Logs the click with the same extras that are then passed on to the list activity.
            StatsTracker.getInstance().logEventWithParams(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                extraValue,
                extraValue2
            )
            RecentItemView.start(this, extraValue, extraValue2)
        }
    }

    companion object {

        fun createIntent(context: Context?, value: String?): Intent {
            return Intent(context, NotificationCleanActivity::class.java).also {
                // A non-Activity context, such as the application context, needs
                // FLAG_ACTIVITY_NEW_TASK to start an activity.
                if (context !is Activity) {
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                it.putExtra(StringDecoder.decode("", ""), StatisticsHelper.normalizeValue(value))
            }
        }

        fun start(context: Context, tab: String?, value: String) {
            // tab is normalized here and again inside createIntent; value goes in as a second
            // extra.
            context.startActivity(createIntent(context, StatisticsHelper.normalizeValue(tab)).also {
                it.putExtra(StringDecoder.decode("", ""), value)
            })
        }
    }
}
