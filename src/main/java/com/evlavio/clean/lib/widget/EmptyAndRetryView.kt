package com.evlavio.clean.lib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.evlavio.clean.mark.R

/** The empty state of a list: a message, a button to the app's settings page and a retry button. */
class EmptyAndRetryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface WidgetClickListener {
        fun onActionClick(view: View)
        fun onRetryClick(view: View)
    }

    private val actionView = TextView(context).apply { setText(R.string.empty_settings) }
    private val retryView = TextView(context).apply { setText(R.string.empty_retry) }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(TextView(context).apply { setText(R.string.empty_message) })
        addView(actionView)
        addView(retryView)
    }

    fun setWidgetClickListener(listener: WidgetClickListener) {
        actionView.setOnClickListener { listener.onActionClick(it) }
        retryView.setOnClickListener { listener.onRetryClick(it) }
    }

    /** Only a retry: the settings button is hidden. */
    fun setWidgetClickListener(retry: (View) -> Unit) {
        actionView.visibility = GONE
        retryView.setOnClickListener(retry)
    }
}
