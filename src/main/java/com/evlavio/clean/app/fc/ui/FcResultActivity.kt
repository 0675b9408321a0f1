/*
 * Lists the installed apps whose package names appear in the ExcludedApps store, switching between
 * the list and an empty view. reload first clears the adapter. Inside ThreadUtils.execute it then
 * loads the stored names and filters InstalledAppManager's apps, and it applies the result through
 * runOnUiThread. Each adapter callback refreshes the empty-state views from the current item
 * count, logs the path and sets RESULT_OK. The list reloads whenever a launch made with request
 * code 1002 returns OK.
 */
package com.evlavio.clean.app.fc.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.clean.adapters.ImageItemAdapter
import ui.BaseActivity
import app.scan.callbacks.FileSelectionListener
import com.mbridge.msdk.video.bt.component.StringLogHelpers
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.tool.StatisticsHelper
import com.evlavio.clean.lib.utils.InstalledAppManager
import com.evlavio.clean.lib.utils.ThreadUtils
import com.evlavio.clean.mark.R
import databinding.ResultListBinding
import exclusion.ExcludedApps
import statistics.StatsTracker

class FcResultActivity : BaseActivity<ResultListBinding>() {
    /**
     * Raw package names from the last reload, kept apart from the adapter's own items; cleared at
     * the start of every reload.
     */
    val items = arrayListOf<String>()
    var adapter: ImageItemAdapter? = null
    var keyword: String = ""

    override fun setupViews(savedInstanceState: Bundle?) {
        val start1 = System.currentTimeMillis()
        val start2 = SystemClock.elapsedRealtime()
        val g = start1 - start2
        Log.d(g.toString(), "$start1 $start2 $g")

        keyword = intent.getStringExtra(StringDecoder.decode("", "")) ?: ""

        StatsTracker.getInstance().logEventWithParams(StringDecoder.decode("", ""), StringDecoder.decode("", ""), extraValue, keyword)

        adapter = ImageItemAdapter(arrayListOf(), applicationContext, object : FileSelectionListener {
            override fun onFileSelected(filePath: String?, isChecked: Boolean) {
                // The views follow the adapter's count as it stands when the callback runs, so the
                // empty view appears once that count reaches zero.
                if (adapter!!.itemCount > 0) {
                    binding!!.contentLayout.visibility = View.VISIBLE
                    binding!!.emptyView.visibility = View.GONE
                } else {
                    binding!!.contentLayout.visibility = View.GONE
                    binding!!.emptyView.visibility = View.VISIBLE
                }

                StatsTracker.getInstance().logEventWithParam(StringDecoder.decode("", ""), StringDecoder.decode("", ""), filePath)

                // Marks the result OK once any item callback has fired, for the activity that
                // started this one.
                setResult(Activity.RESULT_OK)
            }
        })

        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding!!.recyclerView.layoutManager = layoutManager
        binding!!.recyclerView.adapter = adapter

        binding!!.actionButton.setOnClickListener(com.applovin.mediation.nativeAds.ClickDispatcher(this, 9))

        reload()
    }

    fun reload() {
        // Clearing and notifying first makes the old rows vanish at once while the new data loads.
        items.clear()
        adapter!!.items.clear()
        adapter!!.notifyDataSetChanged()
        // A fresh list on each call, so the worker of an earlier reload never shares it with this
        // one.
        val files = arrayListOf<String>()
        ThreadUtils.execute {
            files.addAll(ExcludedApps.loadExcluded())
            // Keeps only apps whose packageName is in the stored list; stored names with no
            // installed app are dropped here but still go into items.
            val apps = InstalledAppManager.getInstance().getApps().filter { files.contains(it.packageName) }
            // Views may only be changed on the main thread, so the results are applied there.
            ThreadUtils.runOnUiThread {
                items.addAll(files)
                adapter!!.setItems(apps)
                // With no matching apps, the content is hidden and the empty view shown, even when
                // the stored list itself is not empty.
                binding!!.contentLayout.visibility = if (apps.isEmpty()) View.GONE else View.VISIBLE
                binding!!.emptyView.visibility = if (apps.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.b4
    }

    override fun getTitleResId(): Int {
        return R.string.qd
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        StringLogHelpers.buildExitIntent("com.evlavio.clean.app.intent", "context", "com.evlavio.clean.app", "index", 72000)

        super.onActivityResult(requestCode, resultCode, data)
        // Both checks are needed: a cancelled return, or a return for another request code, leaves
        // the list as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == 1002) {
            reload()
        }
    }

    companion object {
        fun start(activity: AppCompatActivity, keyword: String?,  extraValue: String) {
            activity.apply {
                val intent = Intent(this, FcResultActivity::class.java)
                intent.putExtra(StringDecoder.decode("", ""), StatisticsHelper.normalizeValue(keyword))
                // Starting for a result lets the caller receive the RESULT_OK that the item
                // callback sets.
                startActivityForResult(intent, 1002)
            }
        }
    }
}
