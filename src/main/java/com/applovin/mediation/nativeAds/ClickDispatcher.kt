/*
 * One View.OnClickListener serves many screens. The constructor's kind picks a branch of onClick,
 * and target is the object that branch casts and acts on. Branches log events through
 * StatsTracker, open screens or system settings, build confirm dialogs with CommonDialog.Builder,
 * flip a stored photo-compress option, or forward the click to another listener. The private
 * extensions at the end give the clicked classes' members the names the branches use. A target of
 * the wrong type for its kind ends in a ClassCastException.
 */
package com.applovin.mediation.nativeAds

import app.clean.adapters.CheckableAppListAdapter
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.common.v0_2
import com.facebook.internal.e1_2
import com.facebook.login.DeviceAuthDialog
import com.facebook.login.widget.h_2
import com.qihoo.cleandroid.sdk.i.IPhotoCompressBase
import com.evlavio.clean.app.PushSettingsActivity as HomeEntryActivity
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.cusview.PermissionPromptLayout as NotificationGuide
import com.evlavio.clean.app.dialog.CommonDialog
import com.evlavio.clean.app.dialog.FiveStarDialog
import com.evlavio.clean.app.filecleaner.folder.FolderCleanActivity as FolderActivity
import com.evlavio.clean.app.filecleaner.folder.ScanState
import com.evlavio.clean.app.fc.ui.TrashCleanActivity as CleanActivity
import com.evlavio.clean.app.scan.ui.FeedbackActivity
import com.evlavio.clean.app.fc.ui.FcResultActivity as FileListActivity
import com.evlavio.clean.app.fc.ui.FcGridActivity as FileSelectActivity
import com.evlavio.clean.app.fc.ui.VideoCleanActivity
import com.evlavio.clean.app.fc.ui.photo.PhotoCompressSettingsActivity as PhotoCompressActivity
import com.evlavio.clean.app.fc.ui.photo.PhotoSimilarListActivity as PhotoCompressListActivity
import com.evlavio.clean.app.main.HomeTabFragment
import com.evlavio.clean.app.main.guide.CleanScanAnimFragment
import com.evlavio.clean.app.main.guide.SimilarPhotoCleanAnimFragment
import com.evlavio.clean.app.main.guide.VirusScanAnimFragment
import com.evlavio.clean.app.tool.StatisticsHelper
import com.evlavio.clean.lib.log.Logger
import com.evlavio.clean.lib.utils.DoubleClickGuard
import com.evlavio.clean.lib.utils.GsonHolder
import com.evlavio.clean.lib.utils.MarketLauncher
import com.evlavio.clean.mark.R
import exclusion.ExcludedApps as PrefKeys
import lang.beta.CrashGuard
import databinding.DialogFiveStarBinding
import databinding.MenuItemBinding as ItemToolBinding
import databinding.PhotoListBinding as PhotoCompressListBinding
import databinding.PhotoCompressSettingsBinding
import app.format.FileSizeFormatKt
import app.notification.NotificationPermissionHelper
import prefs.PreferenceFiles
import presentation.CleanClickListener as CleanDialogClickListener
import presentation.CleanKeyListener as CleanDialogKeyListener
import app.clean.confirm.CleanPresenter
import app.clean.confirm.VideoClearDialogClickListener
import app.clean.confirm.VideoClearDialogKeyListener
import app.clean.confirm.ScanPagePresenter
import app.clean.confirm.VideoClearPage
import statistics.StatsTracker
import app.cards.ToolItem

/**
 * target is whatever the chosen branch casts to: an ad, a dialog, an activity, a fragment, an
 * adapter, a view holder or a presenter. Both fields are public JVM fields, so Java callers read
 * them directly.
 */
class ClickDispatcher(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : View.OnClickListener {

    /**
     * Each click runs exactly one branch. Kinds 0 to 18 are listed, and any other value, negative
     * ones included, falls to the final else.
     */
    override fun onClick(v: View) {
        when (kind) {
            // Hands the ad and the clicked view to MaxNativeAdView.b; nothing else happens here.
            0 -> (target as MaxNativeAd).let { ad -> MaxNativeAdView.b(ad, v) }
            1 -> {
                val dialog = target as e1_2
                dialog.cancel()
            }
            2 -> {
                val dialog = target as DeviceAuthDialog
                dialog.f()
            }
            3 -> {
                val popup = target as h_2
                // If CrashGuard already marks h_2 as crashing, the click does nothing. Otherwise
                // the call runs, and any Throwable it throws goes to handleThrowable with the h_2
                // class instead of out of the click handler.
                if (!CrashGuard.isCrashing(h_2::class.java)) {
                    try {
                        popup.a()
                    } catch (e: Throwable) {
                        CrashGuard.handle(h_2::class.java, e)
                    }
                }
            }
            4 -> {
                val guide = target as NotificationGuide
                // The guide's listener, if one is set, is told first, before any settings screen
                // opens.
                guide.listener?.onOpenClick()
                val context = guide.context
                // An AppCompatActivity context goes through the helper's openNotificationSettings,
                // while any other context builds its own intent. Both paths do nothing when the
                // helper instance is null.
                if (context is AppCompatActivity) {
                    if (NotificationPermissionHelper.getInstance() != null) {
                        NotificationPermissionHelper.requestPermission(context)
                    }
                } else if (NotificationPermissionHelper.getInstance() != null) {
                    try {
                        val intent = Intent()
                        // From Android O on, the intent gets an action and one extra holding the
                        // package name. Older versions set the action and extras from their own
                        // strings and add the application uid as a second extra.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            intent.action = StringDecoder.decode("", "")
                            intent.putExtra(
                                StringDecoder.decode("", ""),
                                context.packageName
                            )
                        } else {
                            intent.action = StringDecoder.decode("", "")
                            intent.putExtra(
                                StringDecoder.decode("", ""),
                                context.packageName
                            )
                            intent.putExtra(
                                StringDecoder.decode("", ""),
                                context.applicationInfo.uid
                            )
                        }

                        context.startActivity(intent)
                    } catch (e: Exception) {
                        // Any Exception from building or starting the intent, such as no activity
                        // to handle it, is printed and followed by the fallback. runCatching
                        // swallows a failure of the fallback too, so nothing thrown here escapes
                        // the click.
                        e.printStackTrace()

                        // Fall back to the app's details settings page
                        runCatching {
                            val settingsIntent = Intent()
                            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is
                            // not an activity.
                            settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            settingsIntent.action = StringDecoder.decode("", "")
                            settingsIntent.data =
                                Uri.fromParts(
                                    StringDecoder.decode("", ""),
                                    context.packageName,
                                    null
                                )
                            context.startActivity(settingsIntent)
                        }
                    }
                }
                // Logged after whichever branch ran, with the guide's from value as the event
                // value.
                StatsTracker.getInstance().logEventWithValue(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    guide.source
                )
            }
            5 -> (target as FiveStarDialog).let { dialog ->
                // 等于5-可以跳转
                if ((dialog.binding as DialogFiveStarBinding).ratingView.getRating() < 5) {
                    v0_2.B("", "", StatsTracker.getInstance(), StringDecoder.decode("", ""))
                    val context = dialog.requireContext()
                    context.startActivity(Intent(context,
                        FeedbackActivity::class.java)
                    )
                } else {
                    dialog.submitListener?.onSubmit()
                    StatsTracker.getInstance().logEventWithParams(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                    PreferenceFiles.putBoolean("user_already_scored", null, true)
                    MarketLauncher.launch(
                        dialog.context,
                        dialog.requireContext().packageName,
                        StringDecoder.decode("", "")
                    )
                }
                // Dismissed on both paths. dismissAllowingStateLoss avoids the exception a plain
                // dismiss throws once the host has saved its state.
                dialog.dismissAllowingStateLoss()
            }
            6 -> {
                val viewModel = (target as FolderActivity).viewModel
                // postValue hands the loading state to observers later, on the main thread, while
                // clear() runs right now on this thread, so the clear may finish before observers
                // see the loading state.
                viewModel.state.post(ScanState.LoadingState)
                viewModel.selectedFiles().clear()
            }
            7 -> {
                val activity = target as VideoCleanActivity
                // Taps that the guard rejects do nothing.
                if (DoubleClickGuard.getInstance().isSingleClick()) {
                    val page = activity.helper as VideoClearPage
                    // If the page reports no binding, the click does nothing.
                    if (page.hasBinding()) {
                        val builder = CommonDialog.Builder()
                        val host = page.activity!!
                        val pageActivity = host as VideoCleanActivity
                        // Title, content and the formatted selected size are written into the
                        // builder's params. The dialog is built and stored on the page as
                        // progressDialog before applyParams and the button setup, and every button
                        // and the key listener act on the page.
                        val params = builder.params
                        params.title = pageActivity.getString(R.string.d5)
                        params.content = pageActivity.getString(R.string.ln)
                        val sizeText = FileSizeFormatKt.formatSize(page.getSelectedSize())
                        page.progressDialog = builder.build()
                        params.sizeText = sizeText
                        builder.applyParams()
                        // VideoClearDialogClickListener kind 2 serves the positive button and kind
                        // 3 the negative; the key listener is VideoClearDialogKeyListener kind 0.
                        builder.setPositive(pageActivity.getString(R.string.la), VideoClearDialogClickListener(page, 2))
                        params.keyListener = VideoClearDialogKeyListener(page, 0)
                        builder.setNegative(pageActivity.getString(R.string.l_), VideoClearDialogClickListener(page, 3))
                        // Shown under VideoClearPage.TAG in the activity's fragment manager;
                        // reportFcEventSix records the event for the host only after the show.
                        page.progressDialog!!.show(pageActivity.supportFragmentManager, VideoClearPage.TAG)
                        StatisticsHelper.reportFcEventSix(host)
                    }
                }
            }
            8 -> (target as FileSelectActivity).apply {
                // Gson turns the checked paths into JSON. If that throws, the message is logged
                // and null is stored under the folder key instead.
                val json = try {
                    GsonHolder.gson.toJson(checkedPaths)
                } catch (e: Exception) {
                    Logger.logError("", e.message)
                    null
                }
                PreferenceFiles.putString(PrefKeys.KEY_FOLDERS, json, null)
                // Sends one statistics event per checked path, with each path as the parameter of
                // logStatEvent.
                checkedPaths!!.forEach {
                    com.applovin.mediation.adapters.a_2.logStatEvent("", "", StatsTracker.getInstance(), StringDecoder.decode("", ""), it)
                }
                // RESULT_OK goes back to the screen that started this one; branch 9 starts it with
                // request code 1002.
                setResult(Activity.RESULT_OK)
                finish()
            }
            9 -> (target as FileListActivity).apply {
                // Logs the source and path together, then opens FileSelectActivity with the path
                // and the normalized source as extras.
                StatsTracker.getInstance().logEventWithValues(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    source,
                    path
                )
                val intent = Intent(this, FileSelectActivity::class.java)
                intent.putExtra(StringDecoder.decode("", ""), path)
                intent.putExtra(StringDecoder.decode("", ""), StatisticsHelper.normalizeValue(source))
                // Request code 1002 lets the starting activity recognize this result in
                // onActivityResult, where branch 8 supplies RESULT_OK.
                startActivityForResult(intent, 1002)
            }
            10 -> {
                val activity = target as CleanActivity
                if (DoubleClickGuard.getInstance().isSingleClick()) {
                    val cleanPresenter = activity.helper as CleanPresenter
                    // Builds the same dialog as branch 7, but for the clean presenter. It also
                    // needs a non-null host that is not finishing, stores the dialog as
                    // clearDialog, uses CleanDialogClickListener kind 0 for positive and kind 1
                    // for negative, and reports the event before showing rather than after.
                    if (cleanPresenter.hasBinding()) {
                        val host = cleanPresenter.activity
                        if (host != null) {
                            val cleanActivity = host as CleanActivity
                            if (!cleanActivity.isFinishing) {
                                val builder = CommonDialog.Builder()
                                val params = builder.params
                                params.title = cleanActivity.getString(R.string.d5)
                                params.content = cleanActivity.getString(R.string.ln)
                                val sizeText = FileSizeFormatKt.formatSize(cleanPresenter.totalSize())
                                cleanPresenter.clearDialog = builder.build()
                                params.sizeText = sizeText
                                builder.applyParams()
                                builder.setPositive(cleanActivity.getString(R.string.la), CleanDialogClickListener(cleanPresenter, 0))
                                params.keyListener = CleanDialogKeyListener(cleanPresenter, 0)
                                builder.setNegative(cleanActivity.getString(R.string.l_), CleanDialogClickListener(cleanPresenter, 1))
                                StatisticsHelper.reportFcEventSix(host)
                                // The dialog's tag comes from StringDecoder, not from
                                // VideoClearPage.TAG as in branch 7.
                                cleanPresenter.clearDialog!!.show(cleanActivity.supportFragmentManager, StringDecoder.decode("", ""))
                            }
                        }
                    }
                }
            }
            // The same clicked view is forwarded to the adapter's clickListener; with no listener
            // set, the click does nothing.
            11 -> (target as CheckableAppListAdapter).let { itemAdapter ->
                itemAdapter.clickListener?.onClick(v)
            }
            12 -> (target as PhotoCompressActivity).apply {
                // The stored delete-original flag defaults to true when unset. The click writes
                // its negation to the same key, shows it on the switch and sends it to the
                // compressor. For example, a stored true becomes false, the switch unchecks and
                // mDeleteOriginal is false.
                val deleteOpt: Boolean = PreferenceFiles.getBoolean("", "", true)
                StatsTracker.getInstance().apply {
                    if (!deleteOpt) {
                        // Which of the two v0_2.B calls runs depends on the flag before the flip.
                        v0_2.B("", "", this, StringDecoder.decode("", ""))
                    } else {
                        v0_2.B("", "", this, StringDecoder.decode("", ""))
                    }
                }
                PreferenceFiles.putBoolean("", "", !deleteOpt)
                // 更新UI状态
                (binding as PhotoCompressSettingsBinding).deleteOriginalSwitch.isChecked = !deleteOpt
                // 更新压缩设置状态
                val setting =
                    IPhotoCompressBase.PhotoCompressOption()
                setting.mDeleteOriginal = !deleteOpt
                // photoCompress must be non-null here; the !! throws otherwise.
                photoCompress!!.setOption(setting)
            }
            13 -> (target as PhotoCompressListActivity).apply {
                // 模拟点击
                (binding as PhotoCompressListBinding).let {
                    // Setting isPressed first shows the pressed state. performClick then runs the
                    // button's own click listener, so this click acts as a tap on that button.
                    it.actionButton.isPressed = true
                    it.actionButton.performClick()
                }
            }
            // All the work is done by ScanPagePresenter.handleClick on the given presenter.
            14 -> ScanPagePresenter.handleClick(target as ScanPagePresenter)
            15 -> (target as HomeTabFragment).apply {
                v0_2.B("", "", StatsTracker.getInstance(), StringDecoder.decode("", ""))
                // Starts HomeEntryActivity from the fragment's context. Branch 16 does the same
                // from a view holder, taking the context of the holder's root layout.
                HomeEntryActivity.start(requireContext(), StringDecoder.decode("", ""))
            }
            16 -> (target as BindingViewHolder).let { holder ->
                v0_2.B("", "", StatsTracker.getInstance(), StringDecoder.decode("", ""))
                HomeEntryActivity.start((holder.binding as ItemToolBinding).rootLayout.context, StringDecoder.decode("", ""))
            }
            17 -> (target as CleanScanAnimFragment).apply {
                StatsTracker.getInstance().logEventWithParam(
                    StringDecoder.decode("", ""),
                    String.format(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
                    StringDecoder.decode("", "")
                )
                // ToolItem.create may return null, in which case setActive is skipped. Branch 18
                // and the final else repeat this step for their own fragments.
                val toolKey = StringDecoder.decode("", "")
                ToolItem.create(requireActivity(), toolKey)?.setActive(true)
            }
            18 -> (target as SimilarPhotoCleanAnimFragment).apply {
                StatsTracker.getInstance().logEventWithParam(
                    StringDecoder.decode("", ""),
                    String.format(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
                    StringDecoder.decode("", "")
                )
                val toolKey = StringDecoder.decode("", "")
                ToolItem.create(requireActivity(), toolKey)?.setActive(true)
            }
            else -> (target as VirusScanAnimFragment).apply {
                // Reached for every kind not matched above, so target must be a
                // VirusScanAnimFragment or the cast throws.
                StatsTracker.getInstance().logEventWithParam(
                    StringDecoder.decode("", ""),
                    String.format(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
                    StringDecoder.decode("", "")
                )
                val toolKey = StringDecoder.decode("", "")
                ToolItem.create(requireActivity(), toolKey)?.setActive(true)
            }
        }
    }
}

// Members of the classes these clicks run on, under the names the clicks use
private typealias BindingViewHolder = com.evlavio.clean.app.tool.BindingViewHolder<*>
/**
 * Adapts the names the branches use to the tracker's own methods; the vararg form spreads its
 * values unchanged.
 */
private fun StatsTracker.logEventWithValue(type: String, action: String, value: String?) = logEventWithParam(type, action, value)
private fun StatsTracker.logEventWithValues(type: String, action: String, vararg values: String?) = logEventWithParams(type, action, *values)
private val NotificationGuide.listener get() = mOnPermClickListener
private fun NotificationGuide.OnPermClickListener.onOpenClick() = onPermClick()
private val NotificationGuide.source get() = from
private fun NotificationPermissionHelper.InstanceHolder.requestPermission(activity: Activity) = openNotificationSettings(activity)
/**
 * postValue may be called from any thread. Observers get the value on the main thread, and only
 * the last of several quick posts is delivered.
 */
private fun <T> androidx.lifecycle.MutableLiveData<T>.post(value: T) = postValue(value)
// The empty-folder cleaner's helper, which holds the selected folders; its clear() deletes them
private fun com.evlavio.clean.app.filecleaner.folder.FolderViewModel.selectedFiles() = cleaner
private val FileSelectActivity.checkedPaths get() = selected
private val FileListActivity.source get() = extraValue
private val FileListActivity.path get() = keyword
private val PrefKeys.KEY_FOLDERS get() = key
/**
 * Forwards owner and throwable unchanged to handleThrowable.
 */
private fun CrashGuard.handle(owner: Any, t: Throwable) = handleThrowable(owner, t)
private val PhotoCompressSettingsBinding.deleteOriginalSwitch get() = deleteOriginCheck
private val PhotoCompressListBinding.actionButton get() = x
