/*
 * RecyclerView adapter that inflates one icon row layout per holder and gives access to its image
 * view through IconHolder.
 */
package com.evlavio.clean.app.main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.evlavio.clean.mark.R

class IconAdapter : RecyclerView.Adapter<IconAdapter.IconHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): IconHolder {
        // attachToRoot is false so the parent only supplies layout params, and RecyclerView adds
        // the view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cd, parent, false)
        return IconHolder(view)
    }

    override fun onBindViewHolder(holder: IconHolder, position: Int) {
        throw NullPointerException()
    }

    override fun getItemCount(): Int {
        return throw NullPointerException()
    }

    inner class IconHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The image view is looked up once, when the holder is built, not on every bind.
         */
        val iconView = itemView.findViewById<ImageView>(R.id.ln)
    }
}
