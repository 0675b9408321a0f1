/*
 * Shows a three-column grid of checkable entries that edits a list of selected strings, seeded
 * from SelectionStore.loadExcluded(). The adapter's FileSelectionListener keeps that list in step
 * with each check or uncheck, and the confirm button is enabled only while the list is non-empty.
 * After the grid is set up, the adapter is emptied and FcListLoader is run through ThreadUtils
 * with an empty AppLockInfo list and this activity.
 */
package com.evlavio.clean.app.fc.ui

import android.graphics.Rect
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.clean.adapters.CheckableItemAdapter
import ui.BaseActivity
import app.scan.callbacks.FileSelectionListener
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.scan.ui.FcListLoader
import com.evlavio.clean.lib.utils.AppLockInfo
import com.evlavio.clean.lib.utils.DpUtils
import com.evlavio.clean.lib.utils.ThreadUtils
import com.evlavio.clean.mark.R
import databinding.GridPickerBinding
import exclusion.ExcludedApps as SelectionStore

class FcGridActivity : BaseActivity<GridPickerBinding>() {

    /**
     * Must be set before any listener callback, which dereferences it with !!. It holds no
     * duplicates because every addition is checked with contains first.
     */
    var selected: ArrayList<String>? = null
    var adapter: CheckableItemAdapter? = null
    override fun setupViews(savedInstanceState: Bundle?) {
        val start1 = System.currentTimeMillis()
        val start2 = SystemClock.elapsedRealtime()
        // Wall-clock time minus time since boot: with 1,700,000 ms and 200,000 ms, g is 1,500,000,
        // and that number becomes the log tag.
        val g = start1 - start2
        Log.d(g.toString(), "$start1 $start2 $g")

        intent.getStringExtra(StringDecoder.decode("", ""))

        selected = ArrayList(SelectionStore.loadExcluded())

        adapter = CheckableItemAdapter(arrayListOf(), applicationContext, object : FileSelectionListener {
            override fun onFileSelected(filePath: String?, isChecked: Boolean) {
                if (isChecked) {
                    // A null filePath passes contains and then throws at the !! on the add.
                    // Unchecking a path that is not in the list leaves it unchanged.
                    if (!selected!!.contains(filePath)) {
                        selected!!.add(filePath!!)
                    }
                } else {
                    selected!!.remove(filePath)
                }
                binding!!.confirmButton.isEnabled = selected!!.size > 0
            }
        })
        val rvAdapter = adapter

        val layoutManager = GridLayoutManager(this, 3)
        binding!!.recyclerView.layoutManager = layoutManager
        // With no item animator, the clear-and-notify cycle below redraws without change
        // animations.
        binding!!.recyclerView.itemAnimator = null
        binding!!.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Each cell gets 10 dp on the left, right and bottom and none on top, so
                // neighbouring cells in a row sit 20 dp apart.
                outRect.left = DpUtils.dp2px(this@FcGridActivity, 10f)
                outRect.top = DpUtils.dp2px(this@FcGridActivity, 0f)
                outRect.right = DpUtils.dp2px(this@FcGridActivity, 10f)
                outRect.bottom = DpUtils.dp2px(this@FcGridActivity, 10f)
            }

        })
        binding!!.recyclerView.adapter = rvAdapter

        binding!!.confirmButton.setOnClickListener(com.applovin.mediation.nativeAds.ClickDispatcher(this, 8))
        // Sets the initial state from the loaded selection, because the listener only runs after
        // the first toggle.
        binding!!.confirmButton.isEnabled = selected!!.size > 0

        adapter!!.items.clear()
        adapter!!.notifyDataSetChanged()
        val files = arrayListOf<AppLockInfo>()
        ThreadUtils.execute(FcListLoader(files, this))

    }

    override fun getLayoutId(): Int {
        return R.layout.b1
    }

    override fun getTitleResId(): Int {
        return R.string.qd
    }

    companion object
}
