/*
 * A Glide request listener for one video child row. When the thumbnail drawable arrives, it makes
 * the row's overlay visible; on failure the overlay stays as it was. Both callbacks return false,
 * so Glide still updates the target itself.
 */
package app.clean.adapters

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import databinding.ItemVideoChildBinding

/**
 * Shows the overlay of a video row once its thumbnail is ready.
 */
class ImageLoadListener(@JvmField val binding: ItemVideoChildBinding) :
    RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        binding.overlay.setVisibility(View.VISIBLE)
        return false
    }
}
