/*
 * Binds similar-photo items into RecyclerView cells, each showing the photo loaded through Glide,
 * a checkbox and a selection mask that follow item.isSelected, and a best label. Checkbox changes
 * go through PhotoCheckListener, which reports to `listener` and rebinds the row. Photo taps are
 * handed to a DispatchClickListener along with the item.
 */
package app.clean.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.clean.ui.DispatchClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarItemInfo
import com.evlavio.clean.app.tool.BaseListAdapter
import com.evlavio.clean.app.tool.BindingViewHolder
import com.evlavio.clean.lib.utils.DpUtils
import com.evlavio.clean.mark.R
import databinding.ItemPhotoSimilarBinding

class PhotoSimilarAdapter(listener: PhotoSelectListener) : BaseListAdapter<PhotoSimilarItemInfo>() {

    val listener: PhotoSelectListener = listener

    private val checkboxSize = DpUtils.dpToPx(14f).toFloat()

    private val padding = DpUtils.dpToPx(4f).toFloat()

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemPhotoSimilarBinding>(
            LayoutInflater.from(viewGroup.context), R.layout.d2, viewGroup, false
        )
        return BindingViewHolder<ItemPhotoSimilarBinding>(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Holders always come from onCreateViewHolder, so they always carry this binding type.
        viewHolder as BindingViewHolder<ItemPhotoSimilarBinding>
        val item = items[position]
        val binding = viewHolder.binding

        // The checked state is set before the new listener is attached, so any listener still on a
        // recycled checkbox sees this change; PhotoCheckListener ignores it because the button is
        // not pressed.
        binding.checkBox.isChecked = item.isSelected

        binding.selectedMask.visibility = if (item.isSelected) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The best label shows only for MORE_SHOOTING items marked best; every other case hides it
        // explicitly, since a recycled view may still be showing it.
        if (item.similarType === IPhotoSimilar.EnumPhotoSimilarType.MORE_SHOOTING) {
            binding.bestLabel.visibility = if (item.isBest) View.VISIBLE else View.GONE
        } else {
            binding.bestLabel.visibility = View.GONE
        }

        val rootView = binding.root

        // DiskCacheStrategy.DATA caches the original source data rather than the resized result,
        // and the placeholder shows until the load finishes.
        Glide.with(rootView.context).load(item.imagePath)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(
                    ResourcesCompat.getDrawable(
                        rootView.context.resources, R.mipmap.bo, null
                    )
                ).centerCrop()
                .into(binding.photoView)


        binding.checkBox.setOnCheckedChangeListener(
            PhotoCheckListener(
                this,
                item,
                position
            )
        )
        binding.photoView.setOnClickListener(
            DispatchClickListener(
                8,
                this,
                item
            )
        )
    }
}
