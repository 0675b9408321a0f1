/*
 * Binds an expandable video list. Header nodes show a group's icon, name, expand state, a
 * selection icon and a selected-of-total size, and item nodes show a rounded thumbnail, title,
 * size, duration and modification time. Each node's position field picks the view type, the view
 * type picks the layout, and bindItem branches on the binding class that the layout produced.
 * Checkbox taps on either kind of row flip the view's selected look and hand the node to
 * clickListener; the adapter never changes the stored selection itself.
 */
package app.clean.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.qihoo.cleandroid.sdk.utils.FormatUtils
import com.evlavio.clean.app.StringDecoder
import app.clean.ui.BaseBindingAdapter
import app.clean.ui.ItemViewHolder
import com.evlavio.clean.lib.utils.DpUtils
import com.evlavio.clean.lib.utils.RoundedCornersTransformation
import com.evlavio.clean.mark.R
import ui.viewmodel.TreeNode
import databinding.ItemCleanGroupBinding
import databinding.ItemVideoChildBinding
import java.util.ArrayList

class VideoAdapter(
    context: Context?,
    items: ArrayList<Any>?
) : BaseBindingAdapter<ViewDataBinding, Any>(context!!, items) {

    interface VideoClickListener {
        /**
         * Called with the tapped node from both header and item checkboxes.
         */
        fun onItemClick(node: TreeNode?)
    }

    @JvmField
    var clickListener: VideoClickListener? = null

    override fun bindItem(
        binding: ViewDataBinding,
        model: Any,
        holder: ItemViewHolder,
        pos: Int
    ) {
        // A null model returns before anything is set, so a recycled row keeps its old content.
        val node = model as TreeNode? ?: return

        if (binding is ItemCleanGroupBinding) {
            // node.expanded drives both the background and the arrow icon.
            val bgRes = if (node.expanded) R.drawable.gq else R.drawable.go
            val logoView = binding.ivIcon
            binding.root.setBackgroundResource(bgRes)

            val item = node.adapter
            val checkIcon = if (node.expanded) R.mipmap.ag else R.mipmap.af
            binding.ivArrow.setImageResource(checkIcon)

            // A null icon, or any exception while setting it, falls back to the same default
            // image.
            try {
                item.icon?.let { icon ->
                    logoView.setImageDrawable(icon)
                } ?: logoView.setImageResource(R.mipmap.c3)
            } catch (e: Exception) {
                logoView.setImageResource(R.mipmap.c3)
            }

            val title = item.name
            val titleView = binding.tvTitle
            titleView.setText(title)

            val more = binding.ivCheck
            more.setVisibility(View.VISIBLE)

            // When the group is not fully selected, the selected videos are summed. For example,
            // videos of 100, 200 and 300 MB with only the second selected give selCount 1 and
            // selectSize 200 MB, which shows the partial icon and 200 MB against item.totalSize.
            val isAllSelected = item.allSelected
            val sizeText: String = if (isAllSelected) {
                more.setImageResource(R.mipmap.`as`)
                String.format(
                    StringDecoder.decode("", ""),
                    FormatUtils.formatTrashSize(item.totalSize),
                    FormatUtils.formatTrashSize(item.totalSize)
                )
            } else {
                val videoList = item.videos
                if (videoList != null && videoList.size > 0) {
                    var selectSize = 0L
                    var selCount = 0
                    for (videoItem in videoList) {
                        val info = videoItem.videoInfo
                        val sel = info.isSelected
                        if (sel) {
                            selectSize += info.size
                            selCount++
                        }
                    }
                    if (selCount == videoList.size) {
                        more.setImageResource(R.mipmap.`as`)
                    } else if (selCount == 0) {
                        more.setImageResource(R.mipmap.c1)
                    } else {
                        more.setImageResource(R.mipmap.bm)
                    }
                    String.format(
                        StringDecoder.decode("", ""),
                        FormatUtils.formatTrashSize(selectSize),
                        FormatUtils.formatTrashSize(item.totalSize)
                    )
                } else {
                    // With no video list, or an empty one, the line shows the total twice.
                    String.format(
                        StringDecoder.decode("", ""),
                        FormatUtils.formatTrashSize(item.totalSize),
                        FormatUtils.formatTrashSize(item.totalSize)
                    )
                }
            }
            binding.tvSize.setText(sizeText)
            more.setSelected(item.allSelected)
            // The tap only flips the view's look and reports the node; item.allSelected is read
            // fresh on each tap, and the next bind resets the view from it.
            more.setOnClickListener {
                val currentSelected = item.allSelected
                more.isSelected = !currentSelected
                clickListener?.onItemClick(node)
            }
        } else if (binding is ItemVideoChildBinding) {
            val item = node.viewHolder
            val parent = node.parent
            val size = parent?.children?.size ?: 0
            // Only the parent's last child, matched by identity, gets the alternate background.
            val isLast = parent != null && size != 0 && node === parent.children[size - 1]
            val bgRes = if (isLast) R.drawable.gr else R.drawable.gm
            binding.root.setBackgroundResource(bgRes)

            // Hidden until the thumbnail has loaded
            binding.overlay.setVisibility(View.GONE)

            val iconPath = item.videoInfo.iconPath
            // The thumbnail is decoded at 64 by 48 dp converted to pixels, center-cropped and then
            // given rounded corners of 8.
            val builder = Glide.with(context)
                .load(iconPath)
                .apply(
                    RequestOptions()
                        .placeholder(R.mipmap.c3)
                        .override(
                            DpUtils.dp2px(context, 64f),
                            DpUtils.dp2px(context, 48f)
                        )
                        .transform(
                            com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                            RoundedCornersTransformation(8)
                        )
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                )
            // A new listener is attached on every bind and holds this row's binding, so the
            // overlay it reveals belongs to the row being bound.
            val listener = ImageLoadListener(binding)
            builder.listener(listener)
            builder.into(binding.ivThumb)

            val info = item.videoInfo
            binding.tvTitle.setText(info.title)

            val more = binding.ivCheck
            more.setVisibility(View.VISIBLE)
            more.setSelected(info.isSelected)
            more.setOnClickListener {
                // The new look is the opposite of the stored selection, not of the view's current
                // state. The stored state is left for the listener to change.
                more.isSelected = !info.isSelected
                clickListener?.onItemClick(node)
            }

            binding.tvSize.setText(FormatUtils.formatTrashSize(info.size))

            // Builds the duration text from milliseconds, two digits per part
            val durationSec = info.duration / 1000
            // Example: 3725000 ms is 3725 s, so second is the padding digit plus 5, pminute is 62
            // giving the padding digit plus 2, and phour is 1 giving the padding digit plus 1. A
            // duration of zero or less keeps all three parts at their decoded defaults.
            var hour = StringDecoder.decode("", "")
            var minute = StringDecoder.decode("", "")
            var second = StringDecoder.decode("", "")
            val digit = StringDecoder.decode("", "")
            val colon = StringDecoder.decode("", "")

            if (durationSec > 0L) {
                val psec = durationSec % 60
                second =
                    (if (psec >= 10) "" else digit) + psec

                val pminute = durationSec / 60
                if (pminute > 0L) {
                    val psecMin = pminute % 60
                    minute =
                        (if (psecMin >= 10) "" else digit) + psecMin

                    val phour = pminute / 60
                    if (phour > 0L) {
                        val psecHour = phour % 60
                        hour = (if (psecHour >= 10) "" else digit) + psecHour
                    }
                }
            }
            // The hour part is always joined in, using its default when the video is shorter than
            // an hour.
            val durationText = hour + colon + minute + colon + second
            binding.tvDuration.setText(durationText)

            val modifiedDate = item.lastModified
            // lastModified is read as epoch milliseconds and formatted with date, year and time
            // for the context's locale.
            val timeText = android.text.format.DateUtils.formatDateTime(
                context,
                modifiedDate,
                android.text.format.DateUtils.FORMAT_SHOW_DATE or
                        android.text.format.DateUtils.FORMAT_SHOW_YEAR or
                        android.text.format.DateUtils.FORMAT_SHOW_TIME
            )
            binding.tvDate.setText(timeText)
        }
    }

    /**
     * Only the item type gets its own layout; headers and any other type use the shared layout.
     */
    override fun getLayoutId(type: Int): Int {
        return when (type) {
            VIEW_TYPE_ITEM -> {
                R.layout.dd
            }

            else -> {
                R.layout.d8
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The type comes from the node's position field, not from its depth. Values other than 0
        // and 1 fall back to the base adapter, and any item that is not a TreeNode throws on the
        // cast.
        val node = items[position] as TreeNode
        return when (node.position) {
            VIEW_TYPE_HEADER -> {
                VIEW_TYPE_HEADER
            }

            VIEW_TYPE_ITEM -> {
                VIEW_TYPE_ITEM
            }

            else -> {
                super.getItemViewType(position)
            }
        }
    }

    companion object {
        private const val VIEW_TYPE_HEADER = 0

        private const val VIEW_TYPE_ITEM = 1
    }
}
