/*
 * Shows one image before compression and asks the compression interface for a compressed preview
 * of it. proceed reads the ImageInfo from the launching intent, gets IPhotoCompress from the
 * MobileSmart instance, and fills the title, description and size text. It then loads the image
 * into the preview view with Glide and starts showCompressedPreview. The Glide listener hides the
 * loading views once the image is ready. imageInfo and photoCompress stay null until proceed runs,
 * and onDestroy posts a message to the main looper and releases the compression interface before
 * the superclass teardown.
 */
package com.evlavio.clean.app.fc.ui.photo

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.qihoo.cleandroid.sdk.MobileSmart
import com.qihoo.cleandroid.sdk.i.IPhotoCompress
import com.qihoo.cleandroid.sdk.i.IPhotoCompressBase
import com.qihoo.cleandroid.sdk.mobilesmart.entry.ImageInfo
import com.qihoo.cleandroid.sdk.utils.FormatUtils
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.scan.ui.BaseFunctionActivity
import com.evlavio.clean.lib.log.Logger
import com.evlavio.clean.lib.utils.ThreadUtils
import com.evlavio.clean.mark.R
import databinding.PhotoCompressPreviewBinding
import app.clean.confirm.BaseActivityPresenter
import ui.viewmodel.CounterViewModel
import java.util.ArrayList

class PhotoCompressPreviewActivity : BaseFunctionActivity<PhotoCompressPreviewBinding, CounterViewModel>() {

    companion object Navigator {
        @JvmField
        val imageInfoKey = StringDecoder.decode("", "")

        @JvmStatic
        fun start(context: Context, target: ImageInfo?) {
            val intent = Intent(context, PhotoCompressPreviewActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), target)

            // Android needs FLAG_ACTIVITY_NEW_TASK when starting an activity from a context that
            // is not an activity. Here every context that is not an AppCompatActivity gets the
            // flag, including a plain Activity.
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(StringDecoder.decode("", ""), "")
            context.startActivity(intent)
        }
    }

    /**
     * Null until proceed reads the intent; proceed dereferences it with !!, so a launch without
     * the extra ends in a NullPointerException at the size text.
     */
    var imageInfo: ImageInfo? = null
    /**
     * Obtained in proceed; onDestroy uses a safe call, so teardown still works when proceed never
     * ran.
     */
    var photoCompress: IPhotoCompress? = null
    override fun getPageType(): String {
        return StringDecoder.decode("", "")
    }

    override fun createModel(): CounterViewModel? {
        return null
    }

    override fun createHelper(): BaseActivityPresenter<*>? {
        return null
    }

    override fun isSpecialPage(): Boolean = true

    override fun getLayoutId(): Int {
        return R.layout.af
    }

    override fun getTitleResId(): Int {
        return R.string.nt
    }

    override fun proceed() {
        super.proceed()

        // getParcelableExtra returns null when the extra is missing.
        imageInfo = intent.getParcelableExtra(imageInfoKey)
        // The cast is to a non-null type, so a null result from queryInterface throws here rather
        // than later.
        photoCompress = MobileSmart.getInstance(this).queryInterface(IPhotoCompress::class.java) as IPhotoCompress
        binding!!.titleText.setText(getString(R.string.nr, StringDecoder.decode("", "")))
        binding!!.descText.setText(StringDecoder.decode("", ""))
        binding!!.sizeText.setText(getString(R.string.ns, FormatUtils.formatTrashSize(imageInfo!!.mSize)))
        // DiskCacheStrategy.ALL keeps both the source data and the transformed result in the disk
        // cache. centerCrop fills the view and crops the overflow.
        val requestBuilder = Glide.with(this).load(imageInfo!!.mPath).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop()
        val listener = object : RequestListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // The spinner and hint are hidden only on success. Returning false lets Glide go
                // on and set the drawable into the target itself.
                binding!!.loadingProgress.setVisibility(View.GONE)
                binding!!.loadingHint.setVisibility(View.GONE)
                return false
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                // Returning false leaves the failure to Glide's normal handling, and the loading
                // views stay visible.
                return false
            }
        }
        // Replace any listeners already set with this one
        requestBuilder.listener(listener)
        // into starts the load and replaces any earlier request on the same view.
        requestBuilder.into(binding!!.previewImage)

        // Both the onComplete and onError handlers post empty work to the UI thread, and
        // onProgress does nothing. Only onError leaves a trace, a debug log with the error code
        // appended.
        photoCompress!!.showCompressedPreview(object : IPhotoCompressBase.CompressCallback<ImageInfo> {
            @SuppressLint("")
            override fun onComplete(completeResultInfo: IPhotoCompressBase.CompleteResultInfo<ImageInfo>) {
                ThreadUtils.runOnUiThread({
                })
            }

            override fun onProgress(progress: Int, progressInfo: IPhotoCompressBase.ProgressResultInfo) {
            }

            override fun onError(e: Exception, errorCode: Int) {
                Logger.logDebug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + errorCode)
                ThreadUtils.runOnUiThread({
                })
            }
        }, imageInfo, 0)
    }

    override fun onDestroy() {
        // Message.obtain takes a message from the global pool. The same obj and what values are
        // posted by the other photo screens when they close or navigate back.
        val message = Message.obtain()
        message.obj = "com.evlavio.clean.app"
        message.what = com.applovin.mediation.adapters.a_2.d(100000)
        Handler(Looper.getMainLooper()).sendMessage(message)
        // The compression interface is released before super.onDestroy. The settings screen does
        // this in the opposite order.
        photoCompress?.destroy(StringDecoder.decode("", ""))
        super.onDestroy()
    }
}
