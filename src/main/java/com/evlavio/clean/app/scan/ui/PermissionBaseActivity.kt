/*
 * Holds a screen back until storage access is granted, then runs the subclass's work through
 * proceed(). setupViews either calls proceed() at once or asks for access. On Android 11 and later
 * it shows a non-cancellable dialog whose button opens AllFilesAccessActivity for a result. Below
 * that it calls requestPermissions for a runtime request. Results come back through
 * onActivityResult or onRequestPermissionsResult, both filtered by requestCode, and a grant ends
 * in onPermissionsGranted, which logs an event and calls proceed().
 */
package com.evlavio.clean.app.scan.ui

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.databinding.ViewDataBinding
import androidx.media3.common.v0_2
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.dialog.CommonDialog
import com.evlavio.clean.app.fc.permission.PermissionRequestActivity as AllFilesAccessActivity
import com.evlavio.clean.lib.ToolCatalog
import com.evlavio.clean.lib.log.Logger
import com.evlavio.clean.lib.utils.PermissionUtils
import com.evlavio.clean.mark.R
import statistics.StatsTracker
import ui.BaseActivity

abstract class PermissionBaseActivity<BINDING : ViewDataBinding> : BaseActivity<BINDING>() {

    val logTag: String = StringDecoder.decode("", "")
    /**
     * Used for both the settings-screen launch and the runtime request, so each result callback
     * can pick out its own response by this value.
     */
    val requestCode = 1011

    @JvmField
    var dialog: CommonDialog? = null

    @JvmField
    var sourceType: String = ""

    @JvmField
    var extraValue2: String = ""

    abstract fun getPageType(): String
    abstract fun proceed()

    /**
     * Subclasses can return false to skip the whole permission flow and go straight to proceed().
     */
    open fun shouldCheckPermissions() = true

    override fun setupViews(savedInstanceState: Bundle?) {
        sourceType = getPageType()
        extraValue2 = intent.getStringExtra(StringDecoder.decode("", "")) ?: ""

        // Any one of these skips the prompt: checking is turned off, the page type is not one of
        // the catalog's tool ids, or storage access is already held.
        if (!shouldCheckPermissions() || !ToolCatalog.toolIds.contains(sourceType)
            || PermissionUtils.hasStoragePermissions()
        ) {
            proceed()
            return
        }

        if (getPageType() == StringDecoder.decode("", "")) {
            v0_2.B(
                "", "",
                StatsTracker.getInstance(),
                StringDecoder.decode("", "")
            )
        }

        // On Android 11+ a dialog explains the request first, and the settings screen opens only
        // when the user taps its button.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            dialog?.let {
                if (it.isVisible) {
                    it.dismissAllowingStateLoss()
                    dialog = null
                }
            }

            // The first matching branch wins, so order matters; a page type that matches none gets
            // the default message.
            val messageResId = when {
                sourceType == StringDecoder.decode("", "") -> R.string.l4
                sourceType == StringDecoder.decode("", "") -> R.string.l4
                sourceType == StringDecoder.decode("", "") -> R.string.l4
                sourceType == StringDecoder.decode("", "") -> R.string.l4
                sourceType == StringDecoder.decode("", "") -> R.string.l3
                else -> R.string.lf
            }

            val builder = CommonDialog.Builder()
            val config = builder.config
            config.title = getString(R.string.le)
            config.message = getString(messageResId)
            builder.setSecondaryButton(getString(R.string.l9), View.OnClickListener {
                // Set before leaving for the settings screen, as requestPermissions also does on
                // this path.
                flagSaved = true
                val intent = Intent(this@PermissionBaseActivity, AllFilesAccessActivity::class.java)
                intent.putExtra(AllFilesAccessActivity.EXTRA_MODE_KEY, 1)
                startActivityForResult(intent, requestCode)
            })
            config.neutralAction = View.OnClickListener {
                // This action sends the whole task to the background instead of finishing, so this
                // screen is still there when the user returns.
                moveTaskToBack(true)
            }
            dialog = builder.build()
            // Consumes every key event so Back cannot close the dialog
            config.keyListener = DialogInterface.OnKeyListener { _, _, _ -> true }
            // Not cancelable, so tapping outside the dialog does not dismiss it; logTag is used as
            // the fragment tag.
            dialog?.setCancelable(false)
            dialog?.show(supportFragmentManager, logTag)
        } else {
            requestPermissions()
        }
    }

    /**
     * Starts the request suited to the running SDK level, then logs a request event with the page
     * type and both extra values. The event is sent right after the launch, before any result is
     * known.
     */
    fun requestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+ needs the all-files-access settings screen instead of a runtime request
            flagSaved = true
            val intent = Intent(this, AllFilesAccessActivity::class.java)
            intent.putExtra(AllFilesAccessActivity.EXTRA_MODE_KEY, 1)
            startActivityForResult(intent, requestCode)
        } else {
            // Asks for both entries of PERMISSIONS; the answer comes back to
            // onRequestPermissionsResult with the same requestCode.
            ActivityCompat.requestPermissions(this, PERMISSIONS, requestCode)
        }

        StatsTracker.getInstance().logEventWithParams(
            getPageType(),
            StringDecoder.decode("", ""),
            extraValue, extraValue2
        )
    }

    /**
     * Handles the return from the settings screen. On Android 11+ only RESULT_OK counts as
     * success. Below that the result code is ignored and the current permission state is checked
     * instead. On failure it logs and returns, leaving the screen as it is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (resultCode != RESULT_OK) {
                    Logger.logDebug(logTag, StringDecoder.decode("", ""))
                    return
                }
            } else {
                if (!PermissionUtils.hasStoragePermissions()) {
                    Logger.logDebug(logTag, StringDecoder.decode("", ""))
                    return
                }
            }
            onPermissionsGranted()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != this.requestCode) return

        // Collects every permission whose result is not GRANTED, matching the two arrays by index.
        // For example, [A, B] with [GRANTED, DENIED] gives denied [B].
        val deniedPermissions = ArrayList<String>()
        for (i in permissions.indices) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permissions[i])
            }
        }

        val count = deniedPermissions.size
        val deniedArray = deniedPermissions.toTypedArray()

        // A rationale to show means the user may still be asked again; without one the user chose "don't ask again"
        var anyRetryable = false
        // Stops at the first denied permission that still allows a rationale, since one is enough
        // to offer the retry dialog.
        for (i in 0 until count) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, deniedArray[i])) {
                anyRetryable = true
                break
            }
        }

        // An empty permissions array gives count 0 and takes the granted branch, just as a full
        // grant does.
        if (count != 0) {
            if (anyRetryable) {
                dialog?.let {
                    if (it.isVisible) {
                        it.dismissAllowingStateLoss()
                        dialog = null
                    }
                }

                val messageResId = when {
                    sourceType == StringDecoder.decode("", "") -> R.string.l4
                    sourceType == StringDecoder.decode("", "") -> R.string.l4
                    sourceType == StringDecoder.decode("", "") -> R.string.l4
                    sourceType == StringDecoder.decode("", "") -> R.string.l4
                    sourceType == StringDecoder.decode("", "") -> R.string.l3
                    else -> R.string.m4
                }

                val builder = CommonDialog.Builder()
                val config = builder.config
                config.title = getString(R.string.le)
                config.message = StringBuilder().append(getString(messageResId)).toString()
                // Here the other action finishes the activity, unlike the Android 11+ prompt,
                // which only moves the task to the back.
                config.neutralAction = View.OnClickListener { finish() }
                builder.setSecondaryButton(getString(R.string.lb), View.OnClickListener {
                    // Clears flagSaved before retrying; requestPermissions sets it again on
                    // Android 11+, and below that it stays false.
                    flagSaved = false
                    requestPermissions()
                })
                dialog = builder.build()
                dialog?.setCancelable(false)
                dialog?.show(supportFragmentManager, logTag)
            } else {
                // Every denied permission has been refused for good, so the screen closes without
                // asking again.
                Logger.logDebug(logTag, StringDecoder.decode("", ""))
                finish()
            }
        } else {
            onPermissionsGranted()
        }
    }

    /**
     * Logs an event only for one page type and does nothing for any other. The granted flag
     * chooses which of two values goes into the event.
     */
    fun logPermissionState(granted: Boolean) {
        if (getPageType() == StringDecoder.decode("", "")) {
            StatsTracker.getInstance().logEventWithParam(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                if (granted) StringDecoder.decode("", "") else StringDecoder.decode("", "")
            )
        }
    }

    /**
     * Shared end of both result paths: it logs the grant event and then hands control to the
     * subclass through proceed().
     */
    fun onPermissionsGranted() {
        StatsTracker.getInstance().logEventWithParams(
            getPageType(),
            StringDecoder.decode("", ""),
            extraValue, extraValue2
        )
        proceed()
    }

    companion object {
        /**
         * Requested together only below Android 11; on Android 11+ requestPermissions opens the
         * settings screen instead.
         */
        @JvmField
        val PERMISSIONS = arrayOf(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
    }
}
