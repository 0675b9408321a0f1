/*
 * Shows the share targets as a bottom-anchored, full-width dialog that pages them four at a time
 * in a ViewPager, with a dot indicator under it. Everything is built once in init. The content
 * view is set first, the pager adapter is attached and the indicator is bound to the pager, then
 * one GridView per page is inflated, and finally the indicator is rebuilt for the final page
 * count. A tap in any grid goes through a single GridItemClickListener to itemSelectListener. Back
 * is routed to onKey, which finishes the host Activity.
 */
package com.evlavio.clean.app.dialog

import adapters.GridPageAdapter
import app.clean.adapters.ImagePagerAdapter
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import android.widget.GridView
import androidx.viewpager.widget.ViewPager
import com.evlavio.clean.app.cusview.DotAnimator
import com.evlavio.clean.app.cusview.ViewPagerIndicator
import com.evlavio.clean.app.tool.ShareTargetManager
import com.evlavio.clean.mark.R
import app.clean.AppInfo

class GridPagerDialog(context: Context) : Dialog(context, R.style.gs), DialogInterface.OnKeyListener {
    /**
     * Kept so onKey can finish the host when the dialog was created with an Activity.
     */
    private val dialogContext = context
    var viewPager: ViewPager? = null
    var selectorView: ViewPagerIndicator? = null
    /**
     * Read only when a cell is tapped, so a caller may assign it after construction.
     */
    var itemSelectListener: ItemSelectListener? = null
    private var adapter: ImagePagerAdapter? = null

    init {
        // requestFeature must run before setContentView, or the window throws.
        window!!.requestFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.bz)
        viewPager = findViewById(R.id.a0h)
        selectorView = findViewById(R.id.kf)
        val params = window!!.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
        window!!.attributes = params
        window!!.setBackgroundDrawableResource(android.R.color.white)
        setCanceledOnTouchOutside(false)
        // Since cancelling is off, back does not dismiss the dialog; the key listener set at the
        // end of init handles it instead.
        setCancelable(false)
        if (adapter == null) {
            adapter = ImagePagerAdapter(this.context)
            // This one listener instance is shared by every grid page below.
            adapter!!.onItemClickListener = GridItemClickListener(this)
        }
        viewPager!!.adapter = adapter
        selectorView!!.apply {
            colorOnSelect = true
            itemViewClass = DotAnimator::class.java
            setViewPager(this@GridPagerDialog.viewPager!!)
        }
        val pagerAdapter = adapter!!
        val targets = ShareTargetManager.getInstance().shareTargets
        val items = pagerAdapter.items
        items.clear()
        // Replaces the list contents with the current share targets; a null targets list throws
        // here.
        items.addAll(targets!!)
        // Four items per grid page, rounded up
        val pageCount = if (items.size % 4 == 0) items.size / 4 else 1 + items.size / 4
        for (page in 0 until pageCount) {
            val gridView = LayoutInflater.from(pagerAdapter.context).inflate(R.layout.cn, null) as GridView
            // A transparent selector hides the grid's press highlight.
            gridView.selector = ColorDrawable(0)
            // Each page adapter gets the whole list plus its page index.
            val gridAdapter = GridPageAdapter(items, page)
            gridView.numColumns = 4
            gridView.onItemClickListener = pagerAdapter.onItemClickListener
            gridView.adapter = gridAdapter
            pagerAdapter.views.add(gridView)
        }
        pagerAdapter.notifyDataSetChanged()
        selectorView!!.apply {
            // Runs after all pages are added, so itemCount equals the page count.
            checkAdapter()
            itemCount = this.viewPager!!.adapter!!.count
            buildIndicator()
        }
        setOnKeyListener(this)
    }

    override fun onKey(dialogInterface: DialogInterface, keyCode: Int, keyEvent: KeyEvent): Boolean {
        // Only an Activity context is finished; otherwise false leaves the key to default
        // handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK && dialogContext is Activity) {
            dialogContext.finish()
            true
        } else false
    }

    interface ItemSelectListener {
        fun onItemSelect(appInfo: AppInfo?)
    }
}
