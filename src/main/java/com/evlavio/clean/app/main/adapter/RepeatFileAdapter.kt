/*
 * Renders a tree of duplicate-file selections. getLayoutType sorts each SelectionItem into one of
 * four kinds, getView inflates and caches a holder per row, and bindView fills that holder by
 * kind. Kinds 0 and 1 are group headers showing a name or count, a total size and a three-state
 * check icon. Kinds 2 and 3 are file rows showing path, size, modify time and a rounded Glide
 * thumbnail. Check taps go to SelectClickListener and row taps to listener2, while selection state
 * lives in each file's isSelected flag.
 */
package com.evlavio.clean.app.main.adapter

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.cusview.SelectionView.SelectionItem
import com.evlavio.clean.app.fc.ui.RepeatFileActivity as FileCleanActivity
import com.evlavio.clean.app.main.adapter.ItemBinder.CheckViewHolder
import com.evlavio.clean.app.main.adapter.ItemBinder.ViewHolder
import com.evlavio.clean.lib.utils.DpUtils
import com.evlavio.clean.lib.utils.RoundedCornersTransformation
import com.evlavio.clean.mark.R
import app.format.FileSizeFormatKt.formatSize
import java.io.File
import java.text.SimpleDateFormat

class RepeatFileAdapter(context: FileCleanActivity) : ItemBinder(context) {


    companion object {
        const val DEFAULT_TYPE = 0
    }

    /**
     * The low three bits of flags give the tree level; for example, flags 9 gives level 1. A
     * non-leaf item at level 1 holding an ArrayList is type 1, and any other non-leaf item not at
     * level 2 is type 0. Leaves and level-2 items are type 3 when the parent's data is an
     * ArrayList, otherwise type 2.
     */
    override fun getLayoutType(item: SelectionItem): Int {
        if (!item.isLeaf()) {
            val level = item.flags and 7
            if (level != 2) {
                return if (level == 1 && item.data is ArrayList<*>) {
                    1
                } else {
                    0
                }
            }
        }
        return if (item.parent.data is ArrayList<*>) {
            3
        } else {
            2
        }
    }

    private val imageWidth: Int
    private val imageHeight: Int
    private val dateFormat = SimpleDateFormat(StringDecoder.decode("", ""))
    /**
     * Receives the RepeatFileItem of a tapped file row. While it is null, file-row taps do
     * nothing.
     */
    var listener2: ItemClickListener? = null

    /**
     * Must match the four values getLayoutType returns, 0 to 3.
     */
    override fun getViewTypeCount(): Int {
        return 4
    }

    override fun getLayoutRes(): Int {
        return R.layout.d8
    }

    override fun getAltLayoutRes(): Int {
        return R.layout.cj
    }

    /**
     * For a new view, types 0 and 1 inflate layout ck into a CheckViewHolder with its icon hidden,
     * and types 2 and 3 inflate cj into a RepeatFileHolder. The holder is stored under tag vd, so
     * a recycled view reuses it.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup, item: SelectionItem): View {
        val layoutType = getLayoutType(item)
        val holder: ViewHolder
        var view = convertView
        if (view == null) {
            holder = if (layoutType == 0 || layoutType == 1) {
                view = LayoutInflater.from(context).inflate(R.layout.ck, parent, false)
                val holder = CheckViewHolder(view)
                holder.iconView.visibility = View.GONE
                holder
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.cj, parent, false)
                RepeatFileHolder(view)
            }
            view.setTag(R.id.vd, holder)
            holder.item = item
            // The holder's position field stores the layout type, not the row index. bindView
            // switches on it, so a recycled view is bound as the type it was inflated for.
            holder.position = layoutType
        } else {
            holder = view.getTag(R.id.vd) as ViewHolder
        }
        bindView(holder, item, layoutType)
        return view
    }

    /**
     * Always builds the file-row holder type.
     */
    override fun createHolder(view: View): ViewHolder {
        return RepeatFileHolder(view)
    }

    override fun bindView(holder: ViewHolder, item: SelectionItem, type: Int) {
        val data = item.data
        when (holder.position) {
            0 -> {
                data as RepeatFileGroupModel
                holder as CheckViewHolder
                if (item.isExpanded()) {
                    holder.itemView.setBackgroundResource(R.drawable.gq)
                } else {
                    holder.itemView.setBackgroundResource(R.drawable.jw)
                }
                val list = data.items
                // The title comes from the first file, so a group needs at least one entry in
                // items.
                val filename = list[0]?.fileInfo?.filename
                holder.titleView.text = filename
                val totalSize = formatSize(data.totalSize)
                holder.subtitleView.text = totalSize
                // Counts selected files and compares the count with totalCount. All selected shows
                // the checked icon, none shows c1, and anything else shows bm; for example, 2 of 3
                // selected gives bm with isSelected false.
                var dupCount = 0
                for (file in list) {
                    if (file?.fileInfo?.isSelected == true) dupCount++
                }
                val groupNum = data.totalCount
                holder.checkView.let { ck ->
                    if (dupCount == groupNum) {
                        ck.setImageResource(R.mipmap.`as`)
                        ck.isSelected = true
                    } else {
                        val resId = if (dupCount == 0) {
                            R.mipmap.c1
                        } else {
                            R.mipmap.bm // 部分选中
                        }
                        ck.setImageResource(resId)
                        ck.isSelected = false
                    }
                    ck.tag = data
                    ck.setOnClickListener(SelectClickListener(this, 1))
                }
                holder.setChecked(item.isExpanded())
            }

            1 -> {
                holder as CheckViewHolder
                if (item.isExpanded()) {
                    holder.itemView.setBackgroundResource(R.drawable.gq)
                } else {
                    holder.itemView.setBackgroundResource(R.drawable.jw)
                }
                // Type 1 data is a list of RepeatFileItem, and its count and size are summed here.
                // For example, files of 100 and 250 bytes give count 2 and 350 bytes.
                data as ArrayList<*>
                var count = 0
                var totalSize = 0L
                var selected = 0
                for (m in data) {
                    val group = m as RepeatFileItem
                    count++
                    totalSize += group.fileInfo.size
                    if (group.fileInfo.isSelected) selected++
                }
                holder.checkView.let { ck ->
                    ck.tag = data
                    ck.setOnClickListener(SelectClickListener(this, 0))
                }
                holder.titleView.text = String.format(context.getString(R.string.lj) + StringDecoder.decode("", ""), count)
                holder.subtitleView.text = formatSize(totalSize)
                // Same three-state rule as type 0. An empty list gives selected == count == 0, so
                // it shows as fully selected.
                if (selected == count) {
                    holder.checkView.setImageResource(R.mipmap.`as`)
                    holder.checkView.isSelected = true
                } else if (selected == 0) {
                    holder.checkView.setImageResource(R.mipmap.c1)
                    holder.checkView.isSelected = false
                } else {
                    holder.checkView.setImageResource(R.mipmap.bm)
                    holder.checkView.isSelected = false
                }
                holder.setChecked(item.isExpanded())
            }

            2, 3 -> {
                data as RepeatFileItem
                holder as RepeatFileHolder
                // The listener is set again on every bind, so a reused row reports the item it now
                // shows. listener2 is read at click time.
                holder.itemView.setOnClickListener { listener2?.onItemClick(data) }
                // Only the last child of a group gets drawable gr; the others use color un.
                holder.itemView.setBackgroundResource(if (item.isLast()) R.drawable.gr else R.color.un)
                // The full path serves both as the title and as the Glide source.
                val filePath = data.fileInfo.path + File.separator + data.fileInfo.filename
                holder.titleView.text = filePath
                val arrowView = holder.checkView
                // The check view's state follows the file's own isSelected flag; no icon is set on
                // it here.
                arrowView.isSelected = data.fileInfo.isSelected
                arrowView.tag = data
                holder.subtitleView.text = formatSize(data.fileInfo.size)
                // modifyTime is passed as epoch milliseconds, as DateUtils.formatDateTime expects,
                // and shown with date, year and time.
                holder.dateText.text = DateUtils.formatDateTime(context, data.fileInfo.modifyTime, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_TIME)
                arrowView.setOnClickListener(SelectClickListener(this, 2))
                // Visibility follows data.selected, a field separate from fileInfo.isSelected.
                holder.thumbnail.visibility = if (data.selected) View.VISIBLE else View.GONE
                // Loads at imageWidth × imageHeight, which is 60 × 73 dp in pixels, center-cropped
                // then rounded, with b1 shown while loading.
                Glide.with(context).load(filePath).override(imageWidth, imageHeight).placeholder(R.mipmap.b1)
                    .apply(
                        RequestOptions().transform(
                            com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                            RoundedCornersTransformation(4)
                        )
                    )
                    .into(holder.iconView)
            }
        }
    }

    /**
     * Adds the thumbnail and date views to CheckViewHolder. The !! makes a layout lacking ids lx
     * or xa fail as soon as the holder is built.
     */
    class RepeatFileHolder(view: View) : CheckViewHolder(view) {
        val thumbnail = view.findViewById<ImageView>(R.id.lx)!!
        val dateText = view.findViewById<TextView>(R.id.xa)!!
    }

    /**
     * Assigned to listener2 to handle taps on file rows.
     */
    interface ItemClickListener {

        fun onItemClick(item: RepeatFileItem)
    }

    /**
     * Initializers run top to bottom, so this block sets context before the dp conversions here
     * and the spacing property below use it.
     */
    init {
        this.context = context
        imageWidth = DpUtils.dp2px(context, 60f)
        imageHeight = DpUtils.dp2px(this.context, 73f)
    }

    private val spacing = DpUtils.dp2px(this.context, 10f)

}
