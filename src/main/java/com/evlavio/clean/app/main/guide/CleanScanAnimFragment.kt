/*
 * Runs a storage and memory scan step. A background coroutine reads total and free storage and
 * memory usage, then posts them as one GuideState into the view model's LiveData. The observer
 * registered first in setupViews receives that state and enables the action button, and each
 * resume logs a stats event.
 */
package com.evlavio.clean.app.main.guide

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.base.BaseFragment
import com.evlavio.clean.lib.utils.MemoryUtils
import com.evlavio.clean.lib.utils.StorageUtils
import com.evlavio.clean.mark.R
import databinding.CleanScanAnimBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import statistics.StatsTracker
import com.applovin.mediation.nativeAds.ClickDispatcher
import com.evlavio.clean.app.main.guide.GuideState as SpaceInfo
import com.evlavio.clean.app.main.guide.GuideViewModel as SpaceInfoViewModel

class CleanScanAnimFragment : BaseFragment<CleanScanAnimBinding>() {

    private val spaceInfoViewModel by lazy {
        SpaceInfoViewModel()
    }

    override fun getLayoutId() = R.layout.c7

    override fun setupViews(savedInstanceState: Bundle?) {
        spaceInfoViewModel.items.observe(this) { items ->
            onItemsChanged(items)
        }
        // Sampling runs on Dispatchers.Default, so the result goes out through postValue, which
        // may be called off the main thread; observers then get it on the main thread.
        spaceInfoViewModel.viewModelScope.launch(Dispatchers.Default) {
            val totalStorageSize = StorageUtils.getTotalStorageSize()
            val availableStorageSize = StorageUtils.getAvailableStorageSize()
            val memoryUsagePercent = MemoryUtils.getMemoryUsagePercent()
            // Used storage is total minus available: for example, 64 GB total with 20 GB free
            // posts 44 GB used.
            spaceInfoViewModel.mutableItems.postValue(
                SpaceInfo(
                    memoryUsagePercent = memoryUsagePercent,
                    storageUsageSize = totalStorageSize - availableStorageSize,
                    totalStorageSize = totalStorageSize
                )
            )
        }
        binding.actionButton.setOnClickListener(ClickDispatcher(this, 17))
    }

    /**
     * None of the values are read here, so any delivered state just unlocks the button.
     */
    private fun onItemsChanged(spaceInfo: SpaceInfo) {
        binding.actionButton.isEnabled = true
    }

    override fun onResume() {
        super.onResume()
        StatsTracker.getInstance().logSimpleEvent(
            StringDecoder.decode("", ""),
            String.format(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        )
    }
}
