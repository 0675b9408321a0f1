/*
 * Binds each AppItem to a list row. The row shows the package name, the icon, a time text worked
 * out from codeSize, a cache size text and a checkbox. codeSize is read as epoch milliseconds and
 * shown as relative days or as a formatted date. Ticking the checkbox calls onItemClick and then
 * rebinds the row.
 */
package com.evlavio.clean.app.feature.uninstallapp

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.tool.BaseListAdapter
import com.evlavio.clean.app.tool.BindingViewHolder
import com.evlavio.clean.lib.utils.ContextHolder
import com.evlavio.clean.mark.R
import databinding.ItemUninstallAppBinding
import app.format.FileSizeFormatKt.formatSize
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class UninstallAppAdapter(  val onItemClick: ( AppItem ) -> Unit ) : BaseListAdapter<AppItem>() {

    override fun onBindViewHolder( holder: RecyclerView.ViewHolder, position: Int, ) { val viewHolder = holder as BindingViewHolder<ItemUninstallAppBinding>

        val app = items[position]

        viewHolder.binding.apply {

            tvPackageName.text = app.packageName
            ivIcon.setImageDrawable( app.icon )

            // -1 shows R.string.qp; any other value goes through the timestamp checks below.
            when ( app.codeSize ) {
                -1L -> {
                    tvInstalledTime.text = ContextHolder.getAppContext().getString(R.string.qp)
                }
                else -> {
                    // Values of 0 or less, or below 10,000,000,000, show R.string.r1. For example,
                    // 9,999,999,999 / 10,000,000,000 is 0 in Long division.
                    if ( app.codeSize <= 0 || ( app.codeSize /10_000_000_000 ) == 0L ) {
                        tvInstalledTime.text = ContextHolder.getAppContext().getString(R.string.r1)
                    } else {
                        // Calendar fields 14, 13, 12 and 11 are MILLISECOND, SECOND, MINUTE and
                        // HOUR_OF_DAY, so this gives today's midnight in milliseconds.
                        val todayCal = Calendar.getInstance().apply {
                            set( 14, 0 ); set( 13, 0 ); set( 12, 0 ); set( 11, 0 )
                        }.time.time

                        // The same truncation is applied to codeSize, so the subtraction below
                        // counts whole days.
                        val codeSizeCal = Calendar.getInstance().apply { time = Date( app.codeSize )
                            set( 14, 0 ); set( 13, 0 ); set( 12, 0 ); set( 11, 0 )
                        }

                        // The day gap is (todayMidnight - dateMidnight) / 86,400,000. A gap of 0
                        // or less, or exactly 1, gives qz. A gap of 2 to 30 gives qw with the
                        // count, so 3 days gives qw with 3. Older dates use the decoded pattern.
                        val dateText = when {
                            ( ( ( todayCal - codeSizeCal.time.time ) /86400000 ) <=0 ) || ( ( ( todayCal - codeSizeCal.time.time ) /86400000 ) == 1L ) -> ContextHolder.getAppContext().getString(R.string.qz)
                            ( ( todayCal - codeSizeCal.time.time ) /86400000 ) in 1..30 -> ContextHolder.getAppContext().getString(R.string.qw,  ( todayCal - codeSizeCal.time.time ) /86400000 )
                            else -> SimpleDateFormat( StringDecoder.decode( "", "" ), Locale.CHINA ).format(app.codeSize)
                        }
                        // Every branch's text is wrapped in R.string.qy.
                        tvInstalledTime.text = ContextHolder.getAppContext().getString(R.string.qy, dateText )
                    }
                }
            }

            // A negative size gives qp, 0 gives r1, and positive sizes are formatted.
            tvCacheSize.text = when {
                app.cacheSize < 0 -> ContextHolder.getAppContext().getString(R.string.qp )
                app.cacheSize == 0L -> ContextHolder.getAppContext().getString(R.string.r1)
                else -> formatSize(app.cacheSize)
            }

            cbSelect.isChecked = app.selected
            // onItemClick runs first, then notifyItemChanged rebinds the row so that cbSelect
            // shows app.selected as the callback left it.
            cbSelect.setOnClickListener{
                onItemClick( app )
                notifyItemChanged( position )
            }
        }
    }

    /**
     * The row is inflated with attachToParent false, because RecyclerView attaches views itself.
     */
    override fun onCreateViewHolder( ary: ViewGroup, view: Int ) =
        BindingViewHolder<ItemUninstallAppBinding>(
            ItemUninstallAppBinding.inflate( LayoutInflater.from(ary.context), ary, false )
        )
}
