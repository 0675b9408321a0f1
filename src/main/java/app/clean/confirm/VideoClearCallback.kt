/*
 * Handles the end of a video clear started by VideoClearPage.clearSelectedVideos. It strips the
 * cleared items from the page's categories and recomputes each category's totals from the videos
 * left. It then plays the cleaning animation and, once the Lottie animation ends, opens the result
 * screen with the page's selectedSize. The page must still have a binding and an activity that is
 * not finishing, because the binding is cast and used throughout.
 */
package app.clean.confirm

import android.animation.Animator
import android.view.animation.AnimationUtils
import com.qihoo.cleandroid.sdk.i.videoclear.ICallbackVideoClear
import com.qihoo.cleandroid.sdk.i.videoclear.VideoInfo
import com.evlavio.clean.app.fc.ui.VideoCleanActivity
import com.evlavio.clean.app.main.adapter.FileUriHelper
import com.evlavio.clean.app.main.adapter.VideoItem
import com.evlavio.clean.mark.R
import databinding.ActivityVideoCleanBinding

internal class VideoClearCallback(
    private val page: VideoClearPage, private val selectedItems: List<VideoItem>
) : ICallbackVideoClear {
    override fun onStart() {}
    override fun onProgress(current: Int, total: Int, info: VideoInfo) {}
    override fun onFinished(status: Int) {
        if (!page.hasBinding()) return
        val holder = page.activity!!
        if (holder.isFinishing) {
            return
        }
        // With nothing selected, the categories are left as they are, but the animation and the
        // result screen still follow.
        if (selectedItems.size != 0) {
            val categories = page.categories
            if (categories.size != 0) {
                for (model in categories) {
                    model.videos.removeAll(selectedItems)
                }
                val manager = FileUriHelper.instance
                if (categories.size != 0) {
                    for (item in categories) {
                        // Counters are zeroed before the loop below rebuilds them, so totalSize
                        // ends as the sum of the remaining videos' sizes; for example, videos of
                        // 40 and 25 give 65.
                        item.categoryId = 0
                        item.totalSize = 0
                        item.allSelected = false
                        item.selectedCount = 0

                        for (i in item.videos) {
                            item.totalSize += i!!.videoInfo.size
                            if (i.videoInfo.isSelected) {
                                item.selectedCount++
                            }
                        }

                        if (item.selectedCount != 0) {
                            item.allSelected = true
                        }
                    }
                }
            }
        }

        val layout = holder.binding as ActivityVideoCleanBinding
        layout.cleaningLayout.animView.startAnimation(
            AnimationUtils.loadAnimation(holder, R.anim.m)
        )
        val layout2 = holder.binding as ActivityVideoCleanBinding
        // A repeat count of 1 makes the Lottie animation play twice before onAnimationEnd fires.
        layout2.cleaningLayout.lottieView.repeatCount = 1

        val layout3 = holder.binding as ActivityVideoCleanBinding
        // The listener is attached before playAnimation so that the end event, which leads to the
        // result screen, is not missed.
        layout3.cleaningLayout.lottieView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                (page.activity as VideoCleanActivity).startResult(page.selectedSize)
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {}
        })
        layout3.cleaningLayout.lottieView.playAnimation()
    }
}
