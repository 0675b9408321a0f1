/*
 * Abstract base for the similar-photo screens. proceed builds the header, footer and extra
 * bindings that subclasses supply, wires their click views to this activity, then obtains the
 * IPhotoSimilar SDK interface and registers this activity as its UI callback, which onDestroy
 * undoes. Around a scan it offers a retry dialog when nothing is found, a cleanable-size dialog
 * driven by totalSize, and an exit animation that opens the clean result page and finishes.
 * Subclasses provide the bindings and page type, and may fill the empty hooks.
 */
package com.evlavio.clean.app.cleanup.ui.photo

import android.content.Intent
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import androidx.databinding.ViewDataBinding
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.qihoo.cleandroid.sdk.MobileSmart
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar
import com.qihoo.cleandroid.sdk.utils.FormatUtils
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.dialog.CommonDialog
import com.evlavio.clean.app.scan.ui.BaseFunctionActivity
import com.evlavio.clean.app.fc.ui.result.ResultActivity as CleanResultActivity
import com.evlavio.clean.app.tool.StatisticsHelper
import com.evlavio.clean.lib.log.Logger
import com.evlavio.clean.mark.R
import databinding.ExtraView
import databinding.FooterView
import databinding.HeaderView
import app.clean.ui.DispatchClickListener
import analytics.ScreenLogger
import app.clean.CleanItem
import ui.viewmodel.CounterViewModel

abstract class PhotoSimilarBase<VB : ViewDataBinding, VM : CounterViewModel> : BaseFunctionActivity<VB, VM>(), IPhotoSimilar.UiCallback, View.OnClickListener {

    @JvmField
    var photoSimilar: IPhotoSimilar? = null
    @JvmField
    var topBinding: HeaderView? = null
    var footerBinding: FooterView? = null
    var extraBinding: ExtraView? = null
    var sizeDialog: CommonDialog? = null
    var alertDialog: CommonDialog? = null
    @JvmField
    var totalSize = 0L
    @JvmField
    var selectedIndex = -1

    /**
     * proceed also reruns from the no-result dialog's retry button, which recreates the bindings
     * and calls initSdk again.
     */
    override fun proceed() {
        super.proceed()
        topBinding = createTopBinding()
        footerBinding = createFooterBinding()
        extraBinding = createExtraBinding()
        topBinding?.p?.run {
            setOnClickListener(this@PhotoSimilarBase)
        }
        footerBinding?.run {
            r.setOnClickListener(this@PhotoSimilarBase)
            t.setOnClickListener(this@PhotoSimilarBase)
        }
        initSdk()
    }

    abstract fun initViews()

    abstract fun createTopBinding(): HeaderView?

    open fun createExtraBinding(): ExtraView? {
        return null
    }

    abstract fun createFooterBinding(): FooterView?

    open fun hideFooter() {
        // Visibility is written only when it changes, so an already hidden footer is left
        // untouched.
        footerBinding?.run {
            if (r.visibility != View.GONE) {
                r.visibility = View.GONE
            }
        }
    }

    open fun onScanStart3() {

    }

    open fun onScanEnd() {

    }

    open fun refreshResult() {

    }

    private fun initSdk() {
        photoSimilar = MobileSmart.getInstance(applicationContext).queryInterface(IPhotoSimilar::class.java) as IPhotoSimilar
        val option = IPhotoSimilar.PhotoSimilarOption()
        photoSimilar?.run {
            setOption(option)
            // Scan types are chosen by page type through PhotoSimilarViewModel and are added to
            // the same option object already passed to setOption.
            PhotoSimilarViewModel.typesFor(getPageType()).forEach {
                option.addScanType(it)
            }
            setUseCache(false)
            setCacheExpireTime(1000)
            setCacheOccurTime(1000)
            // Paired with unregisterUiCallback in onDestroy.
            registerUiCallback(this@PhotoSimilarBase)
        }
    }

    fun showNoResultDialog() {
        // Returns without a binding, or once the activity is finishing or destroyed, so no dialog
        // is attached to a dead screen.
        if (binding == null) {
            return
        }
        if (isFinishing || isDestroyed) {
            return
        }
        // Three specific page types get title iu; every other page type gets p8.
        val title = getString(when (getPageType()) {
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "") -> R.string.iu
            else -> R.string.p8
        })
        val builder = CommonDialog.Builder()
        builder.params.title = title
        builder.params.message = getString(R.string.lh)
        alertDialog = builder.build()
        builder.setSecondaryButton(getString(R.string.jw)) {
            finish()
        }
        // Retry shows the spinner and reruns proceed, which rebuilds the bindings and redoes the
        // SDK setup.
        builder.setPrimaryButton(getString(R.string.jv)) {
            showProgressView()
            proceed()
        }
        StatisticsHelper.reportFcEventThree(this)
        alertDialog!!.show(supportFragmentManager, StringDecoder.decode("", ""))
    }

    open fun onDialogDismissed() {

    }

    open fun onFooterClick() {

    }

    // 提示可清理大小的对话框
    fun showCleanDialog(message: String?) {
        // There is nothing to offer when totalSize is zero or negative.
        if (totalSize <= 0) {
            return
        }
        // A size dialog still on screen is dismissed first, so only one exists at a time;
        // dismissing while allowing state loss avoids a crash if state was already saved.
        if (sizeDialog?.isDialogShowing() == true) {
            sizeDialog?.dismissAllowingStateLoss()
            sizeDialog = null
        }
        val builder = CommonDialog.Builder()
        // formatTrashSize turns totalSize into the text shown as positiveText.
        val formatSize = FormatUtils.formatTrashSize(totalSize)
        builder.params.title = getString(R.string.d5)
        builder.params.positiveText = formatSize
        // The one-element array gives DispatchClickListener a mutable flag it can write when
        // clicked.
        val isUserClick = booleanArrayOf(false)
        builder.setPrimaryButton(getString(R.string.jn)) {
            PhotoSimilarClickListener(this@PhotoSimilarBase, 0).onClick(it)
        }
        builder.setSecondaryButton(getString(R.string.js), DispatchClickListener(9, this, isUserClick))
        builder.params.message = message
        builder.setTextColorDefault()
        sizeDialog = builder.build()
        // Back presses and outside taps do not close it, leaving only its two buttons.
        sizeDialog?.isCancelable = false
        sizeDialog?.show(supportFragmentManager, StringDecoder.decode("", ""))
        onDialogDismissed()
    }

    /**
     * @param message text shown in the footer and set as the result title
     */
    fun playExitAnimation(message: String?) {
        // The logging and the local broadcast happen before the early return, so they fire even
        // when the animation cannot run.
        ScreenLogger.log(getPageType())
        val intent = Intent(StringDecoder.decode("", ""))
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        Logger.logDebug(logTag, StringDecoder.decode("", "") + javaClass.simpleName)
        if (topBinding == null || footerBinding == null || isFinishing || isDestroyed) {
            return
        }
        footerBinding?.run {
            q.stop()
            s.text = message
            val wm = getSystemService(WINDOW_SERVICE) as WindowManager
            val height = wm.defaultDisplay.height
            // The footer starts one screen height below its place and slides up to rest over 500
            // ms.
            val translate = TranslateAnimation(0f, 0f, height.toFloat(), 0f)
            translate.duration = 500
            r.startAnimation(translate)
            // no-op alpha animation used as a 500 ms delay before opening the result page
            val alpha = AlphaAnimation(1f, 1f)
            alpha.duration = 500
            alpha.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {

                }

                override fun onAnimationEnd(animation: Animation) {
                    // The result page opens only while the activity is resumed; otherwise the
                    // screen stays open.
                    if (resumed) {
                        // The result item carries totalSize and the page type, with message as its
                        // summary, or an empty summary when message is null.
                        val item = CleanItem.factory.create(totalSize, getPageType())
                        item?.summary = message ?: ""
                        CleanResultActivity.Companion.start(this@PhotoSimilarBase, item, extraValue, extraValue2)
                        finish()
                    }
                }

                override fun onAnimationRepeat(animation: Animation) {

                }
            })
            topBinding!!.p.startAnimation(alpha)
        }
    }

    override fun onClick(view: View) {
        // Clicks are ignored until both bindings exist; only footer view t acts, calling
        // onFooterClick and then hiding footer r.
        val top = topBinding ?: return
        val foot = footerBinding ?: return
        when {
            view === top.p -> {

            }
            view === foot.r -> {

            }
            view === foot.t -> {
                onFooterClick()
                hideFooter()
            }
        }
    }

    fun showProgressView() {
        val top = topBinding ?: return
        if (top.p.visibility != View.VISIBLE) {
            top.p.visibility = View.VISIBLE
        }
        // The rotation from R.anim.m plays on header q while p is made visible.
        val rotate = AnimationUtils.loadAnimation(this, R.anim.m)
        top.q.startAnimation(rotate)
        AnimationUtils.loadAnimation(this, R.anim.a1)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Marked final, so subclasses cannot override pause handling.
     */
    final override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        photoSimilar?.unregisterUiCallback(this@PhotoSimilarBase)
    }

    companion object {
        private val logTag = StringDecoder.decode("", "")
        @JvmField
        val dialogTag = StringDecoder.decode("", "")
        val similarTag = StringDecoder.decode("", "")
        // The recycle-bin record pager reads the record's path and the page type under these
        val EXTRA_LABEL get() = dialogTag
        val EXTRA_SUBTITLE get() = similarTag
    }
}
