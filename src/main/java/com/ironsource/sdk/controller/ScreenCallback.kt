package com.ironsource.sdk.controller

import android.animation.ValueAnimator
import androidx.lifecycle.Observer
import app.launch.ClickableItem
import com.evlavio.clean.app.battery.BatteryInfoActivity
import com.evlavio.clean.app.battery.BatteryItem
import com.evlavio.clean.app.battery.ProgressUpdateListener
import com.evlavio.clean.app.fc.ui.result.ResultActivity
import com.evlavio.clean.app2.BaseBatteryFuncActivity

/** The app's outlined callbacks and observers, chosen by kind. */
class ScreenCallback(private val target: Any, private val kind: Int) : Observer<ArrayList<Any>>, (Any?) -> Unit {
    override fun onChanged(value: ArrayList<Any>) {
        when (kind) {
            // The result page keeps the posted cards and redraws its list
            5 -> (target as ResultActivity).apply {
                items = ArrayList(value.filterIsInstance<ClickableItem>())
                adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun invoke(value: Any?) {
        when (kind) {
            // Back pressed on a tool screen: once the insert ad had its turn, the screen closes
            1 -> (target as BaseBatteryFuncActivity<*>).finish()
            // Battery screen: the rows show the read values, the bar runs up to the charge level once
            2 -> (target as BatteryInfoActivity).apply {
                val item = value as BatteryItem
                binding2.firstRow.value.text = "${item.count}\u00b0C"
                binding2.secondRow.value.text = "${item.level} mV"
                binding2.thirdRow.value.text = "${item.extraA} mAh"
                binding2.fourthRow.value.text = item.label
                if (!flag) {
                    flag = true
                    animator2 = ValueAnimator.ofInt(0, item.titleRes)
                    animator2.addUpdateListener(ProgressUpdateListener(this))
                    animator2.start()
                }
            }
        }
    }
}
