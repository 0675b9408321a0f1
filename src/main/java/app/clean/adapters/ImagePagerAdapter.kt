/*
 * Pages a list of prepared views in a ViewPager, adding each view to the container when its page
 * is instantiated and removing it when the page is destroyed. The view itself is the page key, and
 * the page count comes from `views`, not `items`.
 */
package app.clean.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.viewpager.widget.PagerAdapter
import app.clean.AppInfo

class ImagePagerAdapter(val context: Context) : PagerAdapter() {

    val items: ArrayList<AppInfo> = ArrayList()

    val views: ArrayList<View> = ArrayList()

    var onItemClickListener: AdapterView.OnItemClickListener? = null

    override fun getCount(): Int {
        return views.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean =
        view === `object`

    /**
     * POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged, so
     * changes to `views` show up.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        container.addView(views[position])
        return views[position]
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    companion object
}
