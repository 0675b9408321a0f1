/*
 * Hosts a two-page ViewPager2 (home fragment, then tool fragment) that is kept in step with a
 * bottom navigation bar. During setup it decides, from cached or stored JSON settings, whether to
 * show an update prompt dialog; if the prompt is not shown, it asks for notification or
 * full-screen permission instead. onResume shows or hides a permission banner and then works
 * through a chain of early returns: open dialogs, an AppUtils gate and a time throttle. Only if
 * all of them pass does it load a page through PageLoader and start RecommendActivity with that
 * page's key. onBackPressed uses the same loader to offer an ExitDialog before the default back
 * behaviour runs.
 */
package com.evlavio.clean.app.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.support.v4.media.LogLines
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.media3.common.v0_2
import androidx.viewpager2.widget.ViewPager2
import ui.BaseActivity
import app.config.AppConfig
import app.config.EventTracker
import app.config.PageLoader
import app.home.AdShower
import app.home.DeferredHomeAction
import app.home.HomeLongClickListener
import app.home.MainTabPagerAdapter
import app.notification.ForegroundNotifier
import app.notification.NotificationPermissionHelper
import app.settings.AdSettings
import app.settings.AdSettingsData
import com.advertising.provider.AdLoadTask
import com.mbridge.msdk.video.bt.component.StringLogHelpers
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.ads.AdPlacements
import com.evlavio.clean.app.cusview.PermissionPromptLayout
import com.evlavio.clean.app.databinding.ActivityMainBinding
import com.evlavio.clean.app.dialog.UpdatePromptDialog
import com.evlavio.clean.app.dialog.ExitDialog
import com.evlavio.clean.app.push.FullScreenPermissionHelper
import com.evlavio.clean.app.rcmd.TU86c41912bdbf6d57de3437e7f1bfb334RBOCLEANERTHREESIXZERO as RecommendActivity
import com.evlavio.clean.app.tool.StatisticsHelper
import com.evlavio.clean.lib.log.Logger
import com.evlavio.clean.lib.utils.AppUtils
import com.evlavio.clean.lib.utils.ContextHolder
import com.evlavio.clean.lib.utils.ScreenUtils as StatusBarUtils
import com.evlavio.clean.lib.utils.TimeUtils
import com.evlavio.clean.mark.R
import logging.LogManager
import org.json.JSONException
import org.json.JSONObject
import prefs.PreferenceFiles
import statistics.StatsTracker
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class ToolsActivity : BaseActivity<ActivityMainBinding>() {
    /**
     * On first access the value comes from invoking DeferredHomeAction(this, 0), and onResume and
     * onBackPressed cast that result to PageLoader.
     */
    private val holder = lazy(DeferredHomeAction(this, 0))

    private var pagerAdapter: MainTabPagerAdapter? = null
    /**
     * Matches the tool fragment's index in the pager list, so onPageSelected maps position 1 back
     * to the tool tab.
     */
    private val lastTabIndex = 1
    /**
     * Assigned only when onBackPressed shows a dialog; once set, later back presses go straight to
     * super.onBackPressed, and onResume skips its popup while the dialog is visible.
     */
    private var exitDialog: ExitDialog? = null
    private var progressDialog: UpdatePromptDialog? = null

    override fun getLayoutId() = R.layout.ar
    override fun getTitleResId() = 0

    /**
     * Returns true only when flagSaved is false and the update prompt is not showing. For example,
     * after a permission-banner click flagSaved is true, so this returns false once and clears the
     * flag; the next call returns true if no prompt is up.
     */
    override fun isNotMainActivity(): Boolean {
            val progressDialog = progressDialog
            val isShowing = (progressDialog != null && progressDialog.isShowing)
            val z = !flagSaved && !isShowing
            Logger.logDebug(StringDecoder.decode("", ""), StringDecoder.decode("", "") +
                    this.flagSaved + StringDecoder.decode("", "") + isShowing)
            if (!z) {
                Logger.logDebug(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            }
            if (flagSaved) {
                flagSaved = false
            }
            return z
        }

    /**
     * The difference is roughly the wall-clock time at boot. For example, currentTimeMillis
     * 1,000,000 with elapsedRealtime 400,000 gives 600,000. The value shifts if the user changes
     * the clock; callers in this class ignore the return value.
     */
    fun logClockOffset(): Long {
        val currentTime = System.currentTimeMillis()
        val elapsedTime = SystemClock.elapsedRealtime()

        // 墙上时间与开机时长之差
        val offset = currentTime - elapsedTime
        StringLogHelpers.logTiming(StringLogHelpers.startTimingLine(currentTime, ' ', elapsedTime), ' ', offset, offset.toString())
        return offset
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent lets onResume, which runs after onNewIntent, read this
        // intent's extras rather than the original launch intent's.
        setIntent(intent)
        if (getIntent()?.also {
                val pageTag = it.getStringExtra(StringDecoder.decode("", ""))
                // A missing extra becomes an empty string, and one specific tag value is rewritten
                // to another before the result is pushed into the home fragment (pager index 0).
                extraValue = pageTag ?: ""
                if (TextUtils.equals(extraValue, StringDecoder.decode("", ""))) {
                    extraValue = StringDecoder.decode("", "")
                }
            } != null
        ) {
            (pagerAdapter!!.fragments[0] as BaseHomeFragment<*>).pageTag = extraValue
        }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        StringLogHelpers.buildExitIntent("", "", "", "", 72000)

        // Two particular tag values each log a different stats event; the first also rewrites
        // extraValue before it reaches the home fragment below.
        if (TextUtils.equals(extraValue, StringDecoder.decode("", ""))) {
            StatsTracker.getInstance().logSimpleEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            extraValue = StringDecoder.decode("", "")
        } else if (TextUtils.equals(extraValue, StringDecoder.decode("", ""))) {
            v0_2.B("", "", StatsTracker.getInstance(), StringDecoder.decode("", ""))
        }

        // The content extra is reported together with the tag only when the launch flag marks the
        // intent as coming from a notification.
        val fromNotification = intent.getBooleanExtra(StringDecoder.decode("", ""), false)
        if (fromNotification) {
            val inContent = intent.getStringExtra(StringDecoder.decode("", ""))
            StatisticsHelper.sendEvent(extraValue, inContent)
        }

        val fragment = HomeTabFragment()
        // Order matters: index 0 must be the home fragment, because fragments[0] is cast to
        // BaseHomeFragment, and index 1 must match the tool menu item.
        val fragments = ArrayList<Fragment>().apply {
            add(fragment)
            add(ToolFragment())
        }
        pagerAdapter = MainTabPagerAdapter(supportFragmentManager, lifecycle, fragments)
        binding!!.viewPager.adapter = pagerAdapter
        // Swiping selects the matching menu item; the item listener further down handles the
        // reverse direction, from tap to page.
        binding!!.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> binding!!.bottomNavigation.selectedItemId = R.id.b0
                    lastTabIndex -> binding!!.bottomNavigation.selectedItemId = R.id.bb
                }
            }
        })

        (pagerAdapter!!.fragments[0] as BaseHomeFragment<*>).pageTag = extraValue

        val menu = binding!!.bottomNavigation.menu
        val homeItem = menu.findItem(R.id.b0)
        val toolItem = menu.findItem(R.id.bb)
        homeItem.title = getString(R.string.k6)
        toolItem.title = getString(R.string.kb)

        binding!!.bottomNavigation.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.b0 -> {
                    binding!!.viewPager.currentItem = 0
                    true
                }

                R.id.bb -> {
                    binding!!.viewPager.currentItem = 1
                    true
                }

                else -> false
            }
        }

        // The two tabs share one listener class, distinguished only by the arguments 1 and 2.
        binding!!.bottomNavigation.findViewById<View>(R.id.b0)!!.setOnLongClickListener(HomeLongClickListener(1))
        binding!!.bottomNavigation.findViewById<View>(R.id.bb)!!.setOnLongClickListener(HomeLongClickListener(2))

        // 读取缓存的弹窗配置，首次读取时从存储的JSON解析
        val settings = synchronized(AdSettings::class.java) {
            // Under the class lock, the first call creates and caches an AdSettingsData filled
            // from stored JSON; later calls reuse the cache. Both branches hand back a clone, so
            // the title default set later does not alter the cached copy.
            val cached = AdSettings.cached
            if (cached != null) {
                cached.clone()
            } else {
                val created = AdSettingsData()
                AdSettings.cached = created
                val json = PreferenceFiles.getString("", null)
                // Malformed JSON has its stack trace printed and is treated like missing JSON, so
                // the defaults stay in place.
                val jsonObject: JSONObject? = if (!TextUtils.isEmpty(json)) {
                    try {
                        JSONObject(json)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }
                // An empty JSON object also leaves every field at its default.
                if (jsonObject != null && jsonObject.length() > 0) {
                    created.enabled = jsonObject.optBoolean("")
                    created.ignoreInterval = jsonObject.optBoolean("")
                    // Falls back to 6000 seconds (100 minutes) when the key is absent; the has()
                    // check below enforces the same value for a missing key.
                    created.intervalSeconds = jsonObject.optInt("", 6000)
                    if (!jsonObject.has("")) {
                        created.intervalSeconds = 6000
                    }
                    created.version = jsonObject.optInt("")
                    created.message = jsonObject.optString("")
                    created.title = jsonObject.optString("")
                }
                created.clone()
            }
        }

        // The prompt shows only when it is enabled, the version is above 1, and either the
        // interval is ignored or enough time has passed since the stored timestamp.
        val shouldShowAd = if (!settings.enabled) {
            Logger.logDebug("", "")
            false
        } else if (1 >= settings.version) {
            Logger.logDebug("", "" + settings.version)
            false
        } else {
            if (TextUtils.isEmpty(settings.title)) {
                Logger.logDebug("", "")
                // An empty title is replaced on the clone with a string resource, so the dialog
                // never gets a blank title.
                settings.title = ContextHolder.appContext.getString(R.string.pw)
            }
            if (settings.ignoreInterval) {
                true
            } else {
                val historicalTime = PreferenceFiles.getLong("", null, 0L)
                val intervalMillis = TimeUnit.SECONDS.toMillis(settings.intervalSeconds.toLong())
                val currentTime = System.currentTimeMillis()
                // With intervalSeconds 6000 the gap is 6,000,000 ms: a stored time 5,000,000 ms
                // ago blocks the prompt, while 6,000,000 ms or more allows it.
                if (currentTime - historicalTime < intervalMillis) {
                    Logger.logDebug("", "")
                    false
                } else {
                    true
                }
            }
        }

        val showAd = shouldShowAd

        if (showAd) {
            // 创建并显示确认对话框
            if (!isFinishing) {
                // The dialog is created once and reused. onResume and isNotMainActivity read its
                // isShowing state.
                if (progressDialog == null) {
                    progressDialog = UpdatePromptDialog(this, settings)
                }
                progressDialog!!.setCanceledOnTouchOutside(false)
                progressDialog!!.show()
            }
            // The timestamp is written whenever showAd is true, even if the activity was finishing
            // and the dialog was skipped.
            PreferenceFiles.putLong(StringDecoder.decode("", ""), null, System.currentTimeMillis())
        }

        if (!showAd) {
            // Without the prompt, the notification permission dialog takes priority when its
            // helper asks for it; otherwise the full-screen permission dialog is offered. Each
            // completion runs a DeferredHomeAction with argument 1 or 2.
            if (NotificationPermissionHelper.getInstance()?.shouldShowPermissionDialog() == true) {
                NotificationPermissionHelper.getInstance()?.show(this, StringDecoder.decode("", "")) { DeferredHomeAction(this, 1).invoke() }
            } else {
                FullScreenPermissionHelper.showPermissionDialog(this) { DeferredHomeAction(this, 2).invoke() }
            }
        } else {
            // When the prompt was shown, a stored integer is written back one higher than the
            // value read.
            PreferenceFiles.putInt(
                PreferenceFiles.getInt(PreferenceFiles.getInt(5, "", null), "", null) + 1,
                "", null)
        }

        binding!!.permissionPrompt.setOnPermClickListener(object : PermissionPromptLayout.OnPermClickListener {
            override fun onPermClick() {
                // Makes the next isNotMainActivity call return false once.
                flagSaved = true
            }
        })

        // Three banner placements are requested in a fixed order.
        AdShower.show(AdLoadTask(this, AdPlacements.bannerSlot1))
        AdShower.show(AdLoadTask(this, AdPlacements.bannerSlot2))
        AdShower.show(AdLoadTask(this, AdPlacements.bannerSlot3))

        // 每天最多上报一次全屏权限是否开启
        val permKey = StringDecoder.decode("", "")
        val permTimeMs = PreferenceFiles.getLong(permKey, null, 0L)
        val startDayMs = System.currentTimeMillis()
        val lastDayMs = TimeUtils.startOfDay(permTimeMs)
        // Counts whole days between the start of today and the start of the last report's day. For
        // example, a report at 23:00 yesterday and now 00:30 gives a difference of 86,400,000 ms,
        // which is 1 day, so it reports again. The first run reads 0 and also reports. abs() means
        // a stored time on a later day (clock set back) also triggers a report.
        val permDays = (abs(TimeUtils.startOfDay(startDayMs) - lastDayMs) / 86400000L).toInt()
        if (permDays > 0) {
            PreferenceFiles.putLong(permKey, null, System.currentTimeMillis())
            val tracker = StatsTracker.getInstance()
            val event = StringDecoder.decode("", "")
            val label = StringDecoder.decode("", "")
            // The parameter takes one of two values depending on whether full-screen intents are
            // currently allowed.
            val param = if (FullScreenPermissionHelper.isFullScreenIntentAllowed(false)) {
                StringDecoder.decode("", "")
            } else {
                StringDecoder.decode("", "")
            }
            tracker.logEventWithParam(event, label, param)
        }
    }

    override fun onResume() {
        logClockOffset()
        super.onResume()

        // The banner visibility is changed only when it differs from the permission state, so the
        // work below runs on transitions only.
        val hasPermission = NotificationPermissionHelper.getInstance() != null &&
                NotificationPermissionHelper.areNotificationsEnabled()

        val visibility = binding!!.permissionPrompt.visibility

        if (hasPermission) {
            if (visibility != View.GONE) {
                binding!!.permissionPrompt.visibility = View.GONE
                // The foreground notification is refreshed only at the moment permission becomes
                // available and the banner is hidden.
                ForegroundNotifier.refreshNotification()
            }
        } else {
            if (visibility != View.VISIBLE) {
                binding!!.permissionPrompt.visibility = View.VISIBLE
                binding!!.permissionPrompt.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    // Pushing the banner down by the status bar height plus the extra top offset
                    // keeps it clear of the status bar.
                    topMargin = StatusBarUtils.getStatusBarHeight(this@ToolsActivity) + StatusBarUtils.getTopOffset()
                }
                binding!!.permissionPrompt.from = StringDecoder.decode("", "")
            }
        }

        // 确认对话框正在显示时不弹出其他页面
        val privacyShowing = progressDialog?.isShowing == true
        // Each check below ends onResume early, so at most one popup flow runs and never on top of
        // another dialog.
        if (privacyShowing) {
            LogManager.d(StringLogHelpers.tagAndMessage("", "", LogManager, "", ""))
            return
        }

        // True while the notification permission dialog is showing, despite the variable name.
        val notifGranted = NotificationPermissionHelper.getInstance()!!.isDialogShowing(this)
        if (notifGranted) {
            LogManager.d(StringLogHelpers.tagAndMessage("", "", LogManager, "", ""))
            return
        }

        val dialogShown = FullScreenPermissionHelper.dialogShown
        if (dialogShown) {
            LogManager.d(StringLogHelpers.tagAndMessage("", "", LogManager, "", ""))
            return
        }

        // 检查退出对话框
        val exitDialogVisible = exitDialog?.isVisible == true
        if (exitDialogVisible) {
            LogManager.d(StringLogHelpers.tagAndMessage("", "", LogManager, "", ""))
            return
        }

        // 读取intent中的参数后清空
        val pageTag = intent.getStringExtra(StringDecoder.decode("", ""))
        // A missing or empty tag falls back to a default. Blanking the extra afterwards means a
        // later resume on the same intent reports that default instead of the old tag.
        val tagValue = pageTag?.takeIf { it.isNotEmpty() } ?: StringDecoder.decode("", "")
        intent.putExtra(StringDecoder.decode("", ""), "")

        val p = holder.value as PageLoader
        // If the gate rejects the cacheSizeLimit value, the limit is logged and no page is
        // launched.
        if (!AppUtils.isAppAllowed(AppConfig.cacheSizeLimit, StringDecoder.decode("", ""))) {
            LogManager.d(LogLines.start(LogManager, PageLoader.TAG)
                .append(StringDecoder.decode("", ""))
                .append(AppConfig.cacheSizeLimit)
                .append(StringDecoder.decode("", "")).toString())
            return
        }

        val firstReleaseTime = System.currentTimeMillis()
        // For example, with cacheTimeoutSeconds 30 and the last popup 20 s ago, 20 s is less than
        // 30 s, so this returns early; at 30 s or more it continues.
        val throttleAge = (firstReleaseTime - AppConfig.lastPopupTime).toDuration(DurationUnit.MILLISECONDS)
        val throttleInterval = AppConfig.cacheTimeoutSeconds.toDuration(DurationUnit.SECONDS)
        if (throttleAge < throttleInterval) {
            LogManager.d(LogLines.start(LogManager, PageLoader.TAG)
                .append(StringDecoder.decode("", ""))
                .append(throttleInterval.toString())
                .append(StringDecoder.decode("", ""))
                .append(throttleAge.toString())
                .append(StringDecoder.decode("", "")).toString())
            return
        }

        val pagerSession = p.loadFirstValidPage(true)

        if (pagerSession == null) {
            LogManager.tag(PageLoader.TAG)
            LogManager.d(StringDecoder.decode("", ""))
            return
        }

        // The throttle clock resets only after a page was actually found, so failed loads do not
        // delay the next attempt.
        AppConfig.lastPopupTime = System.currentTimeMillis()

        val activeUIpageEvent = pagerSession.pageKey()
        val context: Context = p.activity
        val launchIntent = Intent(context, RecommendActivity::class.java)
        launchIntent.putExtra(StringDecoder.decode("", ""), activeUIpageEvent)
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (context !is AppCompatActivity) {
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(launchIntent)

        // 上报统计事件
        StatsTracker.getInstance().logEventWithParams(StringDecoder.decode("", ""),
            activeUIpageEvent + StringDecoder.decode("", ""), EventTracker.suffixFor(true), tagValue)
    }

    companion object {

        /**
         * Any context that is not an Activity, null included, gets FLAG_ACTIVITY_NEW_TASK, because
         * such a context cannot start an activity in an existing task; the tag is stored as an
         * extra.
         */
        @JvmStatic
        fun createIntent(context: Context?, tag: String?): Intent {
            val intent = Intent(context, ToolsActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(StringDecoder.decode("", ""), tag)
            return intent
        }
    }

    override fun onBackPressed() {
        logClockOffset()
        // Once an exit dialog has been shown, every later back press takes the default path.
        if (exitDialog != null) {
            super.onBackPressed()
            return
        }

        val action = holder.value as PageLoader
        val dialog: ExitDialog?

        if (!AppUtils.isAppAllowed(AppConfig.maxRetries, StringDecoder.decode("", ""))) {
            LogManager.d(LogLines.start(LogManager, PageLoader.TAG)
                .append(StringDecoder.decode("", ""))
                .append(AppConfig.maxRetries)
                .append(StringDecoder.decode("", "")).toString())
            dialog = null
        } else {
            // Passes false here and true in onResume. If a page loads, an ExitDialog carrying it
            // is shown on the loader activity's fragment manager and an event is logged.
            val pagerSession = action.loadFirstValidPage(false)

            if (pagerSession != null) {
                dialog = ExitDialog().also {
                    it.info = pagerSession
                    it.show(action.activity.supportFragmentManager, StringDecoder.decode("", ""))

                    val activeUIpageEvent = pagerSession.pageKey()
                    StatsTracker.getInstance().logEventWithParam(StringDecoder.decode("", ""),
                        activeUIpageEvent + StringDecoder.decode("", ""), EventTracker.suffixFor(false))
                }
            } else {
                LogManager.tag(PageLoader.TAG)
                LogManager.d(StringDecoder.decode("", ""))
                dialog = null
            }
        }

        // Storing the dialog defers exiting to the next back press; when no dialog was shown, the
        // default back behaviour runs now.
        if (dialog != null) exitDialog = dialog else super.onBackPressed()
    }
}
