/*
 * Shows a non-cancelable dialog that lists four labels from string resources in a vertical
 * RecyclerView, with back-key dismissal handled by DialogKeyListener type 1.
 */
package com.evlavio.clean.app.dialog

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.evlavio.clean.mark.R
import databinding.DialogFileTypeBinding

class FileTypeDialog : BaseDialog<DialogFileTypeBinding>() {
    var adapter: StringListAdapter? = null
    @JvmField
    var selectionListener: StringListAdapter.OnPositionClickListener? = null
    private val items = ArrayList<String>()

    override fun initViews(savedInstanceState: Bundle?) {
        // With the dialog non-cancelable, the key listener set next is what lets the back key
        // close it.
        isCancelable = false
        dialog!!.setOnKeyListener(DialogKeyListener(this, 1))

        items.add(getString(R.string.lq))
        items.add(getString(R.string.lp))
        items.add(getString(R.string.lt))
        items.add(getString(R.string.ls))

        val context = this.context
        adapter = StringListAdapter(context, items)
        adapter!!.listener = selectionListener
        binding!!.recyclerView.layoutManager = LinearLayoutManager(context)
        binding!!.recyclerView.adapter = adapter
    }

    override val layoutId: Int get() = R.layout.dn

    companion object {
        private val initialIndex = 0
    }
}
