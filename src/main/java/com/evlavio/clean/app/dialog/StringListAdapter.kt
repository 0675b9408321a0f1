/*
 * Binds each string to a TextView in a RecyclerView row. Each bind attaches a
 * DispatchClickListener built with code 1, this adapter and the row's holder.
 */
package com.evlavio.clean.app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evlavio.clean.mark.R
import app.clean.ui.DispatchClickListener
import java.util.ArrayList

class StringListAdapter(private val context: Context?, val items: ArrayList<String>?) : RecyclerView.Adapter<StringListAdapter.TextViewHolder>() {
    var listener: OnPositionClickListener? = null

    override fun onBindViewHolder(holder: TextViewHolder, position: Int) {
        // A null items list gives a count of 0, so binding never reaches this dereference.
        val text = items!![holder.bindingAdapterPosition]
        val textView = holder.textView
        textView.text = text
        // A new listener is attached on every bind, replacing the one left from the view's
        // previous item.
        textView.setOnClickListener(DispatchClickListener(1, this, holder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.co, parent, false)!!
        return TextViewHolder(view)
    }

    override fun getItemCount(): Int {
        // A null list is shown as empty.
        return items?.size ?: 0
    }

    inner class TextViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView = view.findViewById<TextView>(R.id.ie)!!
    }

    fun interface OnPositionClickListener {
        fun onPositionClick(position: Int)
    }
}
