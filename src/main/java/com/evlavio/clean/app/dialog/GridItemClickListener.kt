/*
 * Turns a tap on a grid cell into an item-select callback on the dialog, passing the AppInfo at
 * the tapped adapter position.
 */
package com.evlavio.clean.app.dialog

import android.view.View
import android.widget.AdapterView
import app.clean.AppInfo

class GridItemClickListener(private val dialog: GridPagerDialog) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val shareTarget = parent!!.adapter.getItem(position) as AppInfo
        dialog.itemSelectListener?.onItemSelect(shareTarget)
    }
}
