package com.ironsource.sdk.controller

import androidx.lifecycle.Observer
import com.evlavio.clean.app.fc.ui.result.ResultActivity

/** The app's outlined observers, chosen by kind. */
class a0_2(private val target: Any, private val kind: Int) : Observer<ArrayList<Any>> {
    override fun onChanged(value: ArrayList<Any>) {
        when (kind) {
            // The result page keeps the posted cards and redraws its list
            5 -> (target as ResultActivity).apply {
                itemList = ArrayList(value)
                adapter?.notifyDataSetChanged()
            }
        }
    }
}
