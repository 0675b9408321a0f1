/*
 * Works as a lazy factory for a PhotoBaseActivity: the index given at construction picks which
 * object invoke creates, from the view-model factory and bindings to a finish receiver and scan
 * tips.
 */
package com.evlavio.clean.app.cleanup.ui.photo

import androidx.databinding.DataBindingUtil

import com.evlavio.clean.app.fc.tip.ScanProgressTips

import java.lang.ref.WeakReference
import com.evlavio.clean.app.fc.ui.photo.PhotoSimilarActivity as PhotoDetailActivity

import databinding.ActivityPhotoBinding
import databinding.LayoutPhotoEmptyBinding
import databinding.LayoutPhotoResultBinding

class PhotoCompressProvider(
    private val activity: PhotoBaseActivity, private val index: Int
) : () -> Any {

    /**
     * Indexes 2 and 3 inflate view stubs and bind the result, so each needs a stub not yet
     * inflated, and any index other than 0 to 4 yields ScanProgressTips.
     */
    override fun invoke(): Any {
        when (index) {
            0 -> return PhotoSimilarViewModel.ViewModelFactory(activity.getPageType())
            1 -> return activity.binding!! as ActivityPhotoBinding
            2 -> return DataBindingUtil.bind<LayoutPhotoResultBinding>(activity.resultBinding.z.viewStub!!.inflate())!!
            3 -> return DataBindingUtil.bind<LayoutPhotoEmptyBinding>(activity.resultBinding.y.viewStub!!.inflate())!!
            4 -> return PhotoDetailActivity.FinishReceiver(WeakReference(activity))
            else -> return ScanProgressTips(activity, activity.getPageType())
        }
    }
}
