/*
 * Builds one lazily requested value per kind, casting source to the type that kind expects and
 * then casting the result to R. Kinds 0 to 15 each pair a fixed source type with what they
 * produce, such as a flag, a binding, a configured scanner helper, a spacing value or a flow; any
 * other kind computes a DeferredValue. A source or kind that does not match throws
 * ClassCastException inside invoke. Because R is erased, a wrong R fails only where the caller
 * uses the result.
 */
package com.evlavio.clean.app

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.support.v4.media.LogLines
import androidx.lifecycle.ViewModelProvider
import callback.ConfirmCallback
import com.qihoo.cleandroid.sdk.MobileSmart
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar
import com.evlavio.clean.app.ads.AdManager
import com.evlavio.clean.app.SplashActivity as OpenAdActivity
import com.evlavio.clean.app.base.BaseFragment
import com.evlavio.clean.app.scan.ui.BaseFunctionActivity
import com.evlavio.clean.app.battery.BatteryInfoActivity as BatteryActivity
import com.evlavio.clean.app.filecleaner.folder.FolderCleanActivity as FolderActivity
import com.evlavio.clean.app.filecleaner.folder.FolderViewModel as FolderScanner
import com.evlavio.clean.app.fc.helper.CategoryClearHelper as ClearHelperFactory
import com.evlavio.clean.app.fc.process.AppProcessActivity as ProcessActivity
import com.evlavio.clean.app.fc.process.mvi.vm.AppProcessViewModel as ProcessViewModel
import com.evlavio.clean.app.fc.tip.ScanProgressTips
import com.evlavio.clean.app.fc.ui.ScanActivity
import com.evlavio.clean.app.cleanup.ui.photo.PhotoCompressActivity as PhotoScanActivity
import com.evlavio.clean.app.cleanup.ui.photo.PhotoSimilarViewModel as PhotoSimilarScanner
import com.evlavio.clean.app.push.PushConfig
import com.evlavio.clean.app.push.PushManager
import com.evlavio.clean.app.push.PushAction as PushTask
import logging.LogManager
import com.evlavio.clean.lib.mvi.MviViewModel
import com.evlavio.clean.lib.utils.ContextHolder
import databinding.ActivityBatteryBinding
import databinding.FolderBinding as ActivityFolderBinding
import divider.ItemDividerDecoration
import grid.GridItemDecoration
import kotlinx.coroutines.flow.asSharedFlow
import com.evlavio.clean.lib.log.Logger

/** Produces a value from [source]; [kind] selects what is produced. */
class LazyFactory<R>(
    val source: Any,
    val kind: Int
) : ConfirmCallback<R> {
    /**
     * The final cast to R is unchecked, so callers must pair each kind with the matching R, for
     * example Boolean for 0 and Int for 6.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): R {
        return when (kind) {
            // This is true only when an open ad can be shown and the intent extra is absent or
            // true. A missing extra defaults to true.
            0 -> (source as OpenAdActivity).run {
                AdManager.canShowOpenAd() && intent.getBooleanExtra(OpenAdActivity.EXTRA_KEY, true)
            }

            1 -> (source as BaseFragment<*>).run { mBinding!! }
            // If the intent has the first extra, a fixed decoded value is returned instead of that
            // extra's content. Otherwise the second string extra is used, or an empty string when
            // it is missing.
            2 -> (source as BaseFunctionActivity<*, *>).run {
                if (intent.hasExtra(StringDecoder.decode("", ""))) StringDecoder.decode("", "")
                else intent.getStringExtra(StringDecoder.decode("", "")) ?: ""
            }
            3 -> (source as BatteryActivity).run { binding as ActivityBatteryBinding }
            // The helper is fetched for the app context and then configured. The scanner's
            // scanCallback and clearCallback must exist at this point, because they are registered
            // immediately.
            4 -> (source as FolderScanner).run {
                ClearHelperFactory.getInstance(
                    ContextHolder.getAppContext(), FolderScanner.TAG
                ).apply {
                    setOption(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    setOption(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    registerCallback(scanCallback, clearCallback, null)
                }
            }

            5 -> (source as FolderActivity).run { binding as ActivityFolderBinding }
            // The multiplication happens before the division. With an Int spacing of 5, the result
            // is 15 / 2 = 7, not 5 / 2 * 3 = 6.
            6 -> (source as GridItemDecoration).run { spacing * 3 / 2 }
            // A null package list becomes an empty list, so callers never receive null.
            7 -> ((source as Lazy<*>).value as PackageManager)
                .getInstalledPackages(PackageManager.GET_PERMISSIONS) ?: emptyList<PackageInfo>()
            8 -> (source as ItemDividerDecoration).run { 2 * space }
            // ViewModelProvider(this) scopes the view model to the activity, so the same instance
            // is returned across configuration changes.
            9 -> (source as ProcessActivity).run { ViewModelProvider(this).get(ProcessViewModel::class.java) }
            10 -> (source as ScanActivity).run { ScanProgressTips(this, getPageType()) }
            11 -> (source as PhotoSimilarScanner).run {
                (MobileSmart.getInstance(ContextHolder.getAppContext())
                    .queryInterface(IPhotoSimilar::class.java) as IPhotoSimilar).apply {
                        val option = IPhotoSimilar.PhotoSimilarOption()
                        types.forEach { type -> option.addScanType(type)
                            Logger.logDebug(
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") + this@run.type + StringDecoder.decode("", "") + type
                            )
                        }
                        // The option is applied only after the loop has finished. Caching is
                        // disabled, and the UI callback is registered last.
                        setOption(option)
                        setUseCache(false)
                        setCacheExpireTime(1000L)
                        setCacheOccurTime(1000L)
                        registerUiCallback(uiCallback)
                    }
            }
            12 -> (source as PhotoScanActivity).run { ScanProgressTips(this, getPageType()) }
            13 -> (source as String).run {
                // The list-membership check and the notification both run only when canShowPush
                // returns false. A string missing from PushConfig's list is logged together with
                // the full list instead of being shown.
                if (!PushManager.canShowPush(this)) {
                    val canShow = PushConfig.getListItems().contains(this)
                    if (!canShow) {
                        val logTree = LogManager
                        logTree.info(
                            LogLines.start(logTree, PushManager.logTag)
                                .append(StringDecoder.decode("", "")).append(this)
                                .append(StringDecoder.decode("", ""))
                                .append(PushConfig.getListItems()).toString()
                        )
                    }
                    if (canShow) {
                        PushManager.showNotification(this, "")
                    }
                }
                // This branch yields Unit, so R must be Unit for kind 13.
                Unit
            }

            14 -> PushManager.runQueue(source as PushTask)
            // asSharedFlow exposes a read-only view of the view model's error flow.
            15 -> (source as MviViewModel).getError().asSharedFlow()
            else -> (source as kotlin.time.DeferredValue).compute()
        } as R
    }
}
