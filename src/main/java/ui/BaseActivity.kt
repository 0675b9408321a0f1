/*
 * Base activity that inflates a data-bound layout, reads one string extra from the launching
 * intent, installs and styles a toolbar, and then hands control to subclasses through setupViews.
 * Subclasses supply the layout, title and optional menu IDs, and menu clicks other than Home reach
 * onMenuItemClicked. A shared AdLoadingDialog and ValueAnimator form a timed interstitial:
 * showInsertAd shows the dialog and starts the animator, and the animation's end closes the dialog
 * and calls back. The animator pauses and resumes with the activity lifecycle. shouldShowInsertAd
 * gates this on ad availability and two preference values.
 */
package ui

import android.animation.Animator
import app.clean.ui.WrappedBaseActivity
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import annotations.Persisted
import com.advertising.AdInfo
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.ads.AdManager
import com.evlavio.clean.app.dialog.AdLoadingDialog
import com.evlavio.clean.lib.log.Logger
import com.evlavio.clean.lib.utils.AppUtils
import com.evlavio.clean.mark.R
import androidx.annotation.ColorInt as k_2
import listener.DismissListener
import prefs.PreferenceFiles

/**
 * An activity base class.
 */
abstract class BaseActivity<BINDING : ViewDataBinding> : WrappedBaseActivity() {

    /**
     * Written to and read back from the instance-state bundle under one fixed key.
     */
    @Persisted
    @JvmField
    var flagSaved = false

    companion object {
        val EXTRA_KEY = StringDecoder.decode("", "")

    }

    /**
     * Stays null when the layout has no view with R.id.wn, so every toolbar use checks it first.
     */
    @Persisted
    protected var toolbar: Toolbar? = null

    /**
     * Assigned in onCreate before setupViews runs, so subclasses can use it there.
     */
    @Persisted
    var binding: BINDING? = null

    @Persisted
    var canShowInsertAd = false

    @Persisted
    var adsEnabled = false

    /**
     * Created on the first showInsertAd call and reused after that.
     */
    private var adDialog: AdLoadingDialog? = null

    /**
     * Empty when the intent is missing or carries no extra under EXTRA_KEY.
     */
    @Persisted
    @JvmField
    var extraValue = ""

    /**
     * True only between onResume and onPause.
     */
    @Persisted
    var resumed: Boolean = false

    /**
     * Built once, so the duration read at creation stays fixed for later shows.
     */
    private var animator: ValueAnimator? = null

    // Layout resources ID for this screen
    protected abstract fun getLayoutId(): Int

    /**
     * Base menu implementation.<br></br>
     * Override [.getMenuResId] and [.onMenuItemClicked]
     */
    protected open fun getMenuResId(): Int {
        // -1 tells onCreateOptionsMenu to inflate nothing.
        return -1
    }

    /**
     * Title resources ID.
     * if 0, toolbar.setTitle will not be called at [.initToolbar]
     */
    protected abstract fun getTitleResId(): Int

    /**
     * Setup views here
     */
    protected abstract fun setupViews(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before the layout is set, giving subclasses a hook ahead of any view work.
        onPreCreate()

        if (intent != null) {
            val extras = intent.getStringExtra(EXTRA_KEY)
            extraValue = extras ?: ""
        }
        val layoutId = getLayoutId()
        // Inflates the layout and makes it the content view in one step, so findViewById in
        // initToolbar can find the toolbar.
        binding = DataBindingUtil.setContentView(this, layoutId)

        initToolbar()
        applyWindowStyle(
            ContextCompat.getColor(
                this,
                android.R.color.transparent
            ), true
        )
        // Called last, after the binding, toolbar and window style are in place.
        setupViews(savedInstanceState)
    }

    protected fun initToolbar() {
        toolbar = findViewById(R.id.wn)
        if (toolbar != null) {
            // A title ID of 0 skips the whole setup, so the toolbar is not made the action bar or
            // styled.
            if (getTitleResId() != 0) {
                toolbar!!.setTitle(getTitleResId())
                setSupportActionBar(toolbar)
                // Non-null here because setSupportActionBar was just called.
                val ab = supportActionBar!!
                ab.setDisplayHomeAsUpEnabled(true)
                ab.setHomeAsUpIndicator(R.mipmap.o)
                ab.setHomeButtonEnabled(true)
                toolbar!!.setTitleTextColor(ContextCompat.getColor(this, R.color.ce))
                toolbar!!.setBackgroundResource(R.color.d_)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val menuResId = getMenuResId()
        if (menuResId != -1) {
            menuInflater.inflate(menuResId, menu)
        }
        // The menu is inflated before the super call, and the super result is returned unchanged.
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Apply status bar & toolbar with light color.
     */
    protected fun applyLightToolbar() {
        applyWindowStyle(
            ContextCompat.getColor(
                this,
                android.R.color.transparent
            ), false
        )
        if (toolbar != null) {
            // Expects initToolbar to have installed the toolbar as the support action bar.
            val ab = supportActionBar!!
            ab.setHomeAsUpIndicator(R.mipmap.p)
            toolbar!!.setTitleTextColor(ContextCompat.getColor(this, R.color.un))
            toolbar!!.setBackgroundResource(R.color.bx)
        }
    }

    protected open fun onMenuItemClicked(itemId: Int) {

    }

    /**
     * Apply window style.
     *
     * @param statusBarColor new color to stats bar.
     * @param lightIcon      true to enable the light status bar flag.
     */
    protected fun applyWindowStyle(@k_2 statusBarColor: Int, lightIcon: Boolean) {
        val window = window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // Each flag is ORed into the existing bits, so no earlier flag is removed here.
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // True adds the light-status-bar flag, and false adds layout-stable instead.
        window.decorView.systemUiVisibility = if (lightIcon) {
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // Drawing system bar backgrounds must be enabled for this color to take effect.
        window.statusBarColor = statusBarColor
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(StringDecoder.decode("", ""), flagSaved)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home acts as Back, and every other item is forwarded with its ID.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        } else {
            onMenuItemClicked(item.itemId)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Falls back to false when the key is absent.
        flagSaved = savedInstanceState.getBoolean(StringDecoder.decode("", ""), false)
    }

    protected open fun onPreCreate() {

    }

    override fun onResume() {
        super.onResume()
        resumed = true
        if (animator != null) {
            // Resumes only an animator that onPause paused, not one that already ended.
            if (animator!!.isPaused) {
                animator!!.resume()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        resumed = false
        if (animator != null) {
            // Pauses the animation so the ad timer does not run while the activity is in the
            // background.
            if (animator!!.isRunning) {
                animator!!.pause()
            }
        }
    }
    override fun onDestroy() {
        // Dropping listeners keeps a running animator from dismissing the dialog after destroy.
        if (animator != null) animator!!.removeAllListeners()
        super.onDestroy()
    }

    /**
     * Holds the callback for one show, and showInsertAd replaces it on each call.
     */
    inner class InsertAnimListener(val dismissListener: DismissListener?): AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            if (adDialog != null) {
                // The callback fires only when the dialog is still shown, so a dialog closed
                // earlier produces no onDismiss.
                if (adDialog!!.isDialogShowing() || adDialog!!.isVisible) {
                    adDialog!!.dismissAllowingStateLoss()
                    dismissListener?.onDismiss()
                }
            }
        }

    }

    fun showInsertAd(dismissListener: DismissListener?) {
        if(adDialog == null) {
            adDialog = AdLoadingDialog()
        }
        // Dismisses any instance still on screen before showing the same dialog again.
        if(adDialog!!.isVisible) {
            adDialog!!.dismissAllowingStateLoss()
        } else if(adDialog!!.isDialogShowing()) {
            adDialog!!.dismissAllowingStateLoss()
        }
        adDialog!!.show(supportFragmentManager, StringDecoder.decode("", ""))

        if (animator == null) {
            // The preference is taken as seconds, so a value of 3 gives a 3000 ms animation.
            animator = ValueAnimator.ofInt(0, 100).also {
                val value =
                    PreferenceFiles.getValue(2, "KEY_SHOW_INSERT_ANIM_TIME", null)
                it.duration = value.toLong() * 1000
            }
        }
        // Clearing first makes only the newest dismissListener fire on end.
        animator?.removeAllListeners()
        animator?.addListener(InsertAnimListener(dismissListener))
        animator!!.start()
    }

    fun shouldShowInsertAd(ad: AdInfo): Boolean {
        val imgAdId = ad.id
        val hasAd =  AdManager.hasAvailableAd(ad)
        // Without an available ad, the method logs the ID and stops before reading preferences.
        if (!hasAd) {
            Logger.logDebug(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + imgAdId
            )
            return false
        }
        val animTime = PreferenceFiles.getValue(2, "KEY_SHOW_INSERT_ANIM_TIME", null)

        // A time of zero or less turns the interstitial off.
        if(animTime <= 0) {
            Logger.logDebug(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + imgAdId
            )
            return false
        }

        // The final answer comes from the open switch, checked only after both earlier gates pass.
        return AppUtils.isAppAllowedWithLog(PreferenceFiles.getValue(63, "KEY_SHOW_INSERT_ANIM_OPEN", null), "AdsProvider", "insert anim open")
    }

    protected fun setToolbarTitle(title: String?) {
        if (toolbar != null) toolbar!!.title = title
    }

    fun isDialogShowing(): Boolean
        {
            if (adDialog != null) {
                // Returns false when no dialog has been created yet.
                if (adDialog!!.isDialogShowing()) return true
            }
            return false
        }

    /**
     * True only when both flags have been set.
     */
    fun isReady(): Boolean
        = adsEnabled && canShowInsertAd
}
