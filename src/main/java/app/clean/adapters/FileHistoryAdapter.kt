/*
 * Binds notification history entries to list rows through a data-binding base adapter, which
 * inflates the layout from getLayoutId and calls bindItem once per item. For each row it resolves
 * the posting app's icon from the package name, falling back to a bundled drawable. It then fills
 * the title and sub-text and shows the entry time. That time is either a string resource or a
 * formatted clock value, chosen by the entry's age.
 */
package app.clean.adapters

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import app.clean.ui.BaseBindingAdapter
import app.clean.ui.ItemViewHolder
import app.notification.NotificationEntry
import com.evlavio.clean.lib.utils.AppIconUtils
import com.evlavio.clean.lib.utils.ContextHolder
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.mark.R
import databinding.HistoryItemBinding
import java.text.SimpleDateFormat
import java.util.ArrayList

/**
 * Context is force-unwrapped, so a null context throws at construction. The list is cast without
 * checking its elements, so every element must be a NotificationEntry or bindItem throws
 * ClassCastException.
 */
class FileHistoryAdapter(context: Context?, list: ArrayList<*>?)
    : BaseBindingAdapter<ViewDataBinding, Any?>(context!!, list as ArrayList<Any?>?) {

    override fun getLayoutId(viewType: Int): Int {
        // 获取布局ID
        return R.layout.cl
    }

    override fun bindItem(
        binding: ViewDataBinding,
        item: Any?,
        holder: ItemViewHolder,
        position: Int
    ) {
        val historyBinding = binding as HistoryItemBinding
        // A null item throws NullPointerException here, and a binding that is not a
        // HistoryItemBinding fails on the cast above.
        val notificationEntry = (item as NotificationEntry?)!!

        // 获取包名并设置应用图标
        val packageName = notificationEntry.packageName
        // With a null or empty package name the icon view is not touched at all, so it keeps
        // whatever drawable it already had.
        if (!TextUtils.isEmpty(packageName)) {
            // 获取应用图标
            val appIcon = AppIconUtils.getIconBitmap(packageName)
            // A recycled bitmap can no longer be drawn, so it is treated the same as a missing one
            // and falls through to the default icon.
            var drawable: Drawable? = if (appIcon != null && !appIcon.isRecycled) {
                BitmapDrawable(ContextHolder.appContext.resources, appIcon)
            } else {
                null
            }

            // 如果无法获取应用图标，使用默认图标
            if (drawable == null) {
                drawable = ResourcesCompat.getDrawable(
                    ContextHolder.appContext.resources,
                    R.mipmap.a2,
                    null
                )
            }
            historyBinding.iconImage.setImageDrawable(drawable)
        }

        // 设置标题
        historyBinding.titleText.text = notificationEntry.text

        // 显示通知时间
        val timestamp = notificationEntry.time
        // A timestamp of zero or below skips the time block and leaves timeText unchanged.
        if (timestamp > 0L) {
            var timeString: String

            // 根据时间差决定显示方式
            if (System.currentTimeMillis() - timestamp > 86400000L) {
                // 超过24小时
                timeString = ContextHolder.appContext.getString(R.string.mv, Integer.valueOf(1))
            } else {
                // 当天内显示时间
                val dateFormat =
                    SimpleDateFormat(StringDecoder.decode("", ""))
                timeString = dateFormat.format(timestamp)
            }

            // An empty result leaves the previous text in timeText rather than clearing it.
            if (!TextUtils.isEmpty(timeString)) {
                historyBinding.timeText.text = timeString
            }
        }

        // 显示副标题文本
        historyBinding.contentText.text = notificationEntry.subText
    }

}
