package com.ironsource.sdk.controller

import androidx.lifecycle.Observer
import com.evlavio.clean.app.fc.ui.result.ResultActivity
import com.evlavio.clean.app2.BaseBatteryFuncActivity

/** The app's outlined callbacks and observers, chosen by kind. */
class a0_2(private val target: Any, private val kind: Int) : Observer<ArrayList<Any>>, (Boolean) -> Unit {
    override fun onChanged(value: ArrayList<Any>) {
        when (kind) {
            // The result page keeps the posted cards and redraws its list
            5 -> (target as ResultActivity).apply {
                itemList = ArrayList(value)
                adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun invoke(shown: Boolean) {
        when (kind) {
            // Back pressed on a tool screen: once the insert ad had its turn, the screen closes
            1 -> (target as BaseBatteryFuncActivity<*>).finish()
        }
    }
}
