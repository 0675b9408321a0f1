/*
 * Shows a non-cancelable exit prompt filled from an ExitInfo and requests a native ad. info must
 * be assigned before the view is created. If it is not, initViews skips filling the views and
 * requesting the ad, and onResume logs the problem and dismisses the dialog.
 */
package com.evlavio.clean.app.dialog

import android.content.DialogInterface
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.advertising.provider.AdLoadTask
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.ads.AdManager
import com.evlavio.clean.app.ads.AdPlacements
import com.evlavio.clean.lib.log.Logger
import com.evlavio.clean.mark.R
import databinding.ExitDialogBinding
import kotlinx.coroutines.launch
import app.action.ExitInfo

class ExitDialog : BaseDialog<ExitDialogBinding>() {
    lateinit var info: ExitInfo
    override fun initViews(savedInstanceState: Bundle?) {
        if (!::info.isInitialized) {
            Logger.logError(StringDecoder.decode("", ""),
                StringDecoder.decode("", ""))
            return
        }
        binding?.t?.text = info.getTitle()
        binding?.v?.text = info.getMessage()
        binding?.r?.text = info.getFirstButtonText()
        // Each button's listener gets the dialog and a distinct mode, 0 for r and 1 for q.
        binding?.r?.setOnClickListener(ExitDialogClickListener(this, DEFAULT_MODE))
        binding?.q?.text = info.getSecondButtonText()
        binding?.q?.setOnClickListener(ExitDialogClickListener(this, 1))
        binding?.s?.setImageResource(info.getIconRes())
        requestNativeAd()
    }

    override fun onResume() {
        super.onResume()
        isCancelable = false
        // The refresh coroutine is launched before the info check and is bound to the view
        // lifecycle, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { refreshNativeAd() }
        if (!::info.isInitialized) {
            Logger.logError(StringDecoder.decode("", ""),
                StringDecoder.decode("", ""))
            dismissAllowingStateLoss()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    private fun requestNativeAd() {
        // This is called only from initViews while the fragment is attached, so requireContext
        // does not throw there.
        AdManager.adController.provider.load(AdLoadTask(requireContext(), AdPlacements.nativeSlot13))
    }

    override val layoutId: Int
        get() = R.layout.by

    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
    }

    companion object {
        const val DEFAULT_MODE: Int = 0
    }
}
