/*
 * Settings page for photo compression, with a single delete-original checkbox. proceed fetches the
 * compression interface and sets the checkbox from a boolean stored in the global preference file,
 * with true passed as the last argument. Clicks go to a shared ClickDispatcher built with tag 12.
 * onDestroy posts the same main-looper message as the preview screen, then runs the superclass
 * teardown before releasing the interface.
 */
package com.evlavio.clean.app.fc.ui.photo

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.qihoo.cleandroid.sdk.MobileSmart
import com.qihoo.cleandroid.sdk.i.IPhotoCompress
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.scan.ui.BaseFunctionActivity
import com.evlavio.clean.mark.R
import databinding.PhotoCompressSettingsBinding
import prefs.PreferenceFiles
import app.clean.confirm.BaseActivityPresenter
import ui.viewmodel.CounterViewModel

class PhotoCompressSettingsActivity : BaseFunctionActivity<PhotoCompressSettingsBinding, CounterViewModel>() {

    companion object {
    }

    /**
     * Null until proceed; released through a safe call in onDestroy.
     */
    var photoCompress: IPhotoCompress? = null
    override fun getPageType(): String {
        return StringDecoder.decode("", "")
    }

    override fun proceed() {
        super.proceed()
        // A null result from queryInterface throws at this non-null cast.
        photoCompress = MobileSmart.getInstance(this).queryInterface(IPhotoCompress::class.java) as IPhotoCompress
        binding!!.deleteOriginCheck.setChecked(PreferenceFiles.getBoolean("key_photo_compress_delete_origin", "__global_config__", true))
        // The dispatcher gets this activity and the number 12, and the click handling lives there.
        binding!!.deleteOriginCheck.setOnClickListener(com.applovin.mediation.nativeAds.ClickDispatcher(this, 12))
    }

    override fun isSpecialPage(): Boolean = true
    override fun createModel(): CounterViewModel? {
        return null
    }

    override fun createHelper(): BaseActivityPresenter<*>? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.ag
    }

    override fun getTitleResId(): Int {
        return R.string.pp
    }

    override fun onDestroy() {
        val message = Message.obtain()
        message.obj = "com.evlavio.clean.app"
        message.what = com.applovin.mediation.adapters.a_2.d(100000)
        Handler(Looper.getMainLooper()).sendMessage(message)

        super.onDestroy()
        // Unlike the preview screen, the interface is destroyed after super.onDestroy has run.
        photoCompress?.destroy(StringDecoder.decode("", ""))
    }
}
