/*
 * Binds a two-level trash list to rows. Group nodes show a title, an expand arrow, a selection
 * icon and a selected-of-total size line, while child nodes show an image, a title and a size.
 * getItemViewType maps each node's depth to a view type, getLayoutId maps that type to a layout,
 * and bindItem branches on the binding class that the layout produced. Checkbox taps go to
 * TrashCheckListener and group row taps go to ActionClickListener; each listener is created on
 * every bind with the node it acts on.
 */
package app.clean.adapters

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo
import com.qihoo.cleandroid.sdk.utils.FormatUtils
import com.qihoo.cleandroid.sdk.utils.SystemUtils
import com.evlavio.clean.app.StringDecoder
import app.clean.ui.BaseBindingAdapter
import app.clean.ui.ItemViewHolder
import com.evlavio.clean.mark.R
import ui.viewmodel.TrashNode
import databinding.ItemCleanGroupBinding
import databinding.ItemTrashChildBinding
import java.util.ArrayList

class TrashAdapter(
    context: Context?,
    items: ArrayList<Any>?
) : BaseBindingAdapter<ViewDataBinding, Any>(context!!, items) {

    interface TrashClickListener {
        fun onCheckChanged(node: TrashNode?, isChecked: Boolean)
    }

    @JvmField
    var clickListener: TrashClickListener? = null

    override fun bindItem(
        binding: ViewDataBinding,
        model: Any,
        holder: ItemViewHolder,
        pos: Int
    ) {
        // A null model returns before anything is set, so a recycled row keeps whatever it showed
        // before.
        val node = model as TrashNode? ?: return
        if (binding is ItemCleanGroupBinding) {
            // node.checked drives both the arrow icon and the row background, so the two always
            // change together.
            val checkIcon = if (node.checked) R.mipmap.ag else R.mipmap.af
            binding.ivArrow.setImageResource(checkIcon)

            // The selection state is captured before anything below reads or changes it, and is
            // handed to the checkbox listener.
            val originSelected = node.info.isSelected
            val bgRes = if (node.checked) R.drawable.gq else R.drawable.go
            val container = binding.root
            container.setBackgroundResource(bgRes)

            // A missing description is looked up from the package name and written back into the
            // info, so later binds of the same node skip the lookup.
            if (TextUtils.isEmpty(node.info.desc)) {
                node.info.desc = SystemUtils.getAppName(
                    node.info.packageName,
                    context.packageManager
                )
            }

            // When the description equals the decoded string, the row shows a fixed title and icon
            // instead of the description.
            val isUnknownApp = StringDecoder.decode("", "") == node.info.desc
            val titleView = binding.tvTitle
            val logo = binding.ivIcon
            if (isUnknownApp) {
                titleView.setText(R.string.mb)
                logo.setImageResource(R.mipmap.bl)
            } else {
                logo.setImageResource(R.mipmap.bf)
                titleView.setText(node.info.desc)
            }

            // The total comes from the group's own size field and is not summed from its children.
            val totalSize = node.info.size
            val allChecked = node.info.isSelected
            val more = binding.ivCheck
            val sizeText: String = if (allChecked) {
                more.setImageResource(R.mipmap.`as`)
                String.format(
                    StringDecoder.decode("", ""),
                    FormatUtils.formatTrashSize(totalSize),
                    FormatUtils.formatTrashSize(totalSize)
                )
            } else {
                // Example: with children of 10, 20 and 30 MB where the first and third are
                // selected, selCount is 2 and selSize is 40 MB. That gives the partial icon and a
                // line formatting 40 MB against the total.
                val children =
                    node.info.bundle.getParcelableArrayList<TrashInfo>(StringDecoder.decode("", ""))
                if (children != null && children.size > 0) {
                    var selCount = 0
                    var selSize = 0L
                    for (child in children) {
                        if (child.isSelected) {
                            selCount++
                            selSize += child.size
                        }
                    }
                    if (selCount == children.size) {
                        more.setImageResource(R.mipmap.`as`)
                    } else if (selCount == 0) {
                        more.setImageResource(R.mipmap.c1)
                    } else {
                        more.setImageResource(R.mipmap.bm)
                    }
                    String.format(
                        StringDecoder.decode("", ""),
                        FormatUtils.formatTrashSize(selSize),
                        FormatUtils.formatTrashSize(totalSize)
                    )
                } else {
                    // With no child list, or an empty one, the line shows the total twice.
                    String.format(
                        StringDecoder.decode("", ""),
                        FormatUtils.formatTrashSize(totalSize),
                        FormatUtils.formatTrashSize(totalSize)
                    )
                }
            }
            binding.tvSize.setText(sizeText)
            more.setSelected(node.info.isSelected)
            more.setOnClickListener(
                TrashCheckListener(
                    this,
                    node,
                    originSelected,
                    UNSET
                )
            )
            // Tapping the whole group row hands the node and its adapter position to
            // ActionClickListener.
            container.setOnClickListener(ActionClickListener(node, this, pos, 2))
        } else if (binding is ItemTrashChildBinding) {
            val info = node.info
            val originSelected = info.isSelected
            if (TextUtils.isEmpty(info.desc)) {
                info.desc = SystemUtils.getAppName(
                    info.packageName,
                    context.packageManager
                )
            }

            val parent = node.parent
            val size = parent?.children?.size ?: 0
            // The match is by identity against the parent's last child, so only the final child of
            // a group gets the alternate background.
            val isLast = parent != null && size != 0 && node === parent.children[size - 1]
            val bgRes = if (isLast) R.drawable.gr else R.drawable.gm
            binding.root.setBackgroundResource(bgRes)

            // Loads the image at info.path center-cropped, shows a placeholder until it arrives,
            // and shows a 0.2-scale thumbnail first.
            Glide.with(context)
                .load(info.path)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.b1)
                .centerCrop()
                .thumbnail(0.2f)
                .into(binding.ivIcon)

            binding.tvTitle.setText(info.desc)

            val more = binding.ivCheck
            more.setVisibility(View.VISIBLE)
            more.setSelected(info.isSelected)
            // Child checkboxes pass UNSET + 1, while group checkboxes pass UNSET, so the listener
            // can tell the two kinds of row apart.
            more.setOnClickListener(TrashCheckListener(this, node, originSelected, UNSET + 1))

            binding.tvSize.setText(FormatUtils.formatTrashSize(info.size))
        }
    }

    companion object {
        const val UNSET = 0

    }

    /**
     * Type 2 uses its own layout; type 1 and every other type share the same layout.
     */
    override fun getLayoutId(type: Int): Int {
        return when (type) {
            UNSET + 1 -> {
                R.layout.d8
            }

            UNSET + 2 -> {
                R.layout.d9
            }

            else -> {
                R.layout.d8
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The cast assumes every item is a TrashNode; any other item type throws here. Depths
        // other than 1 and 2 fall back to the base adapter's type.
        val node = items[position] as TrashNode
        return when (node.depth) {
            UNSET + 1 -> {
                UNSET + 1
            }

            UNSET + 2 -> {
                UNSET + 2
            }

            else -> {
                super.getItemViewType(position)
            }
        }
    }
}
