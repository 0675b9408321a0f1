/*
 * Binds a two-level list of cleanup results, where category rows carry a ProfessionalCategory and
 * info rows carry a single ProfessionalInfo file. bindView picks the row kind. Category rows show
 * an icon from a per-category cache, the expanded state, and a selection icon and size summary
 * worked out from the children. Info rows show a rounded thumbnail, the file name and its size.
 * Both kinds attach a CheckClickListener to the arrow view, each with its own last argument.
 * getLayoutType maps an item's flags to the view types 0 and 1 that getViewTypeCount announces.
 */
package app.clean.adapters

import android.content.Context
import android.view.View
import app.professional.ProfessionalCategoryIcon
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalCategory
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalInfo
import com.qihoo.cleandroid.sdk.utils.FormatUtils
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.cusview.SelectionView.SelectionItem
import com.evlavio.clean.app.main.adapter.ItemBinder
import com.evlavio.clean.app.main.adapter.ItemBinder.CheckViewHolder
import com.evlavio.clean.app.main.adapter.ItemBinder.ViewHolder
import com.evlavio.clean.lib.utils.DpUtils
import com.evlavio.clean.lib.utils.RoundedCornersTransformation
import com.evlavio.clean.mark.R
import java.io.File
import java.util.HashMap

class ProfessionalClearAdapter(context: Context?) : ItemBinder(context!!) {

    private val iconCache = HashMap<ProfessionalCategory, ProfessionalCategoryIcon>()

    companion object {
        const val TYPE_CATEGORY = 0
    }

    override fun bindView(holder: ViewHolder, item: SelectionItem, position: Int) {
        // The row kind is read from holder.position, which each bind sets, rather than from the
        // item.
        if (holder.position != TYPE_CATEGORY) {
            bindInfo(holder, item)
            return
        }

        val viewHolder = holder as CheckViewHolder
        val category = item.data as ProfessionalCategory
        viewHolder.position = TYPE_CATEGORY
        val allSelected = category.isSelected

        viewHolder.item = item
        viewHolder.setChecked(item.isExpanded())

        // Icons are built once per category and reused on later binds.
        if (iconCache[category] == null) {
            iconCache[category] = ProfessionalCategoryIcon(category)
        }
        val icon = iconCache[category]
        // A failing resource lookup is only logged, leaving the previous image in place.
        try {
            viewHolder.iconView.setImageResource(icon!!.iconRes)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        holder.itemView.setBackgroundResource(if (item.isExpanded()) R.drawable.gq else R.drawable.jw)

        viewHolder.titleView.text = category.desc

        val view = viewHolder.arrowView
        view.visibility = View.VISIBLE
        var select = 0
        var allSize: Long = 0

        val sizeString: String
        // When the category itself is selected, its full size is shown as both the selected and
        // the total size.
        if (allSelected) {
            // 全选中，因该显示全部大小
            view.setImageResource(R.mipmap.`as`)
            sizeString = String.format(StringDecoder.decode("", ""), FormatUtils.formatTrashSize(category.size), FormatUtils.formatTrashSize(category.size))
        } else {
            val childList = category.professionalInfoList
            // Counts selected children and sums their sizes: with three children, two of them
            // selected at 10 and 20 bytes, select is 2 and allSize is 30, so the partial icon is
            // used. A null or empty child list leaves the arrow image as it was and reports zero
            // selected.
            if (childList != null && childList.isNotEmpty()) {
                for (son in childList) {
                    if (son.isSelected) {
                        select++
                        allSize += son.size
                    }
                }

                if (select == childList.size) {
                    // 全选中，因该显示全部大小
                    view.setImageResource(R.mipmap.`as`)
                } else {
                    view.setImageResource(if (select == 0) R.mipmap.c1 else R.mipmap.bm)
                }
            }
            sizeString = String.format(StringDecoder.decode("", ""), FormatUtils.formatTrashSize(allSize), FormatUtils.formatTrashSize(category.size))
        }

        viewHolder.subtitleView.text = sizeString
        // The arrow's selected state follows only the category's own flag, not the count of
        // selected children.
        viewHolder.arrowView.isSelected = allSelected
        viewHolder.arrowView.setOnClickListener(CheckClickListener(this@ProfessionalClearAdapter, holder, 1))
    }

    fun bindInfo(holder: ViewHolder, item: SelectionItem) {
        val professionalInfo = item.data as ProfessionalInfo
        holder.position = TYPE_CATEGORY + 1
        holder.item = item

        // Thumbnails are decoded at 40dp square, center-cropped, then given rounded corners of 8.
        val option = RequestOptions()
                .override(DpUtils.dpToPx(40F), DpUtils.dpToPx(40F))
                .transform(CenterCrop(), RoundedCornersTransformation(8))
        Glide.with(context)
                .load(professionalInfo.path)
                .placeholder(R.mipmap.b1)
                .apply(option).into(holder.iconView)

        val path = professionalInfo.path
        // Keeps the text after the last separator, so "/a/b/c.jpg" shows "c.jpg"; a path with no
        // separator gives -1 + 1 = 0 and is shown whole.
        val fileShowName = path.substring(path.lastIndexOf(File.separator) + 1)
        holder.titleView.text = fileShowName

        val view = holder.arrowView
        view.visibility = View.VISIBLE
        view.isSelected = professionalInfo.isSelected

        // The last item of a group gets its own background, and every other item gets a plain
        // color.
        holder.itemView.setBackgroundResource(if (item.isLast()) R.drawable.gr else R.color.un)
        view.setOnClickListener(CheckClickListener(this, holder, 0))

        holder.subtitleView.text = FormatUtils.formatTrashSize(professionalInfo.size)
    }

    override fun getLayoutType(item: SelectionItem): Int {
        // Takes the low three bits of flags minus one: low bits equal to 1 give TYPE_CATEGORY (0),
        // and low bits equal to 2 give the info type (1).
        return (item.flags and 7) - 1
    }

    override fun getViewTypeCount(): Int {
        return 2
    }

    override fun getAltLayoutRes(): Int {
        return R.layout.d_
    }

    override fun getLayoutRes(): Int {
        return R.layout.di
    }

    override fun createHolder(view: View): ViewHolder {
        return ViewHolder(view)
    }
}
