/*
 * Shows a vertical list of checkable apps beside a switch that reads and writes the Cooldown
 * on/off flag. On start, it reads a keyword from the launching intent and logs it with
 * StatsTracker. A hint view is visible only while the switch is off, and it is refreshed at
 * startup and after every toggle. Tapping an item logs the package name of the AppLockInfo held in
 * the view's tag and sets the activity result to OK. The companion start method builds the
 * launching intent.
 */
package com.evlavio.clean.app.fc.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.clean.adapters.CheckableAppListAdapter
import ui.BaseActivity
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.tool.StatisticsHelper
import com.evlavio.clean.lib.utils.AppLockInfo
import com.evlavio.clean.lib.utils.ThreadUtils
import com.evlavio.clean.mark.R
import prefs.Cooldown
import databinding.SearchResultBinding
import statistics.StatsTracker

class FcListActivity : BaseActivity<SearchResultBinding>() {
    var adapter: CheckableAppListAdapter? = null
    var keyword: String = ""

    override fun setupViews(savedInstanceState: Bundle?) {
        val start1 = System.currentTimeMillis()
        val start2 = SystemClock.elapsedRealtime()
        val g = start1 - start2
        Log.d(g.toString(), "$start1 $start2 $g")

        // A missing extra yields null, which is replaced by an empty string, so keyword is never
        // null.
        keyword = intent.getStringExtra(StringDecoder.decode("", "")) ?: ""
        StatsTracker.getInstance().logEventWithParams(StringDecoder.decode("", ""), StringDecoder.decode("", ""), extraValue, keyword)

        val items = arrayListOf<String>()
        adapter = CheckableAppListAdapter(applicationContext, items)
        binding!!.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding!!.recyclerView.adapter = adapter

        binding!!.switchView.updateSelection(Cooldown.isSwitchOn(), false)
        // Each tap flips the stored flag and redraws the switch from the new value, so the
        // persisted flag and the view stay in step.
        binding!!.switchView.setSwitcherClickListener {
            if (Cooldown.isSwitchOn()) {
                Cooldown.setSwitchOn(false)
                binding!!.switchView.updateSelection(false, false)
            } else {
                Cooldown.setSwitchOn(true)
                binding!!.switchView.updateSelection(true, false)
            }
            binding!!.hintView.visibility = if (Cooldown.isSwitchOn()) View.GONE else View.VISIBLE
        }
        adapter!!.clickListener = View.OnClickListener {
            // The clicked view's tag must hold an AppLockInfo; any other tag, or no tag, throws on
            // the cast.
            StatsTracker.getInstance().logEventWithParam(StringDecoder.decode("5d5d8b3ff19d5162bedd51c380c4c89d432b0c0ab52c72fe5e574903e7064556","NYTBATNA"), StringDecoder.decode("525f4d879d8038beb50fd31fd38fbad3432b0c0ab52c72fe5e574903e7064556","NYTBATNA"), (it.tag as AppLockInfo).packageName)

            // Only sets the result; the activity stays open.
            setResult(Activity.RESULT_OK)
        }

        ThreadUtils.execute {
        }
        binding!!.hintView.visibility = if (Cooldown.isSwitchOn()) View.GONE else View.VISIBLE

    }

    override fun getLayoutId(): Int {
        return R.layout.ak
    }

    override fun getTitleResId(): Int {
        return R.string.pb
    }


    companion object {
        @JvmStatic
        fun start(context: Context, keyword: String?,  extraValue: String) {
            context.apply {
                val intent = Intent(this, FcListActivity::class.java)
                // Starting an activity from a non-Activity context, such as the application or a
                // service, requires FLAG_ACTIVITY_NEW_TASK.
                if (this !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                // The keyword passes through StatisticsHelper.normalizeValue before it is stored,
                // so setupViews reads the normalized form.
                intent.putExtra(StringDecoder.decode("", ""), StatisticsHelper.normalizeValue(keyword))
                intent.putExtra(StringDecoder.decode("", ""), extraValue)
                startActivity(intent)
            }
        }
    }
}
