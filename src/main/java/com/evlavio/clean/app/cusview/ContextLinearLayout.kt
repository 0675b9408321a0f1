/*
 * A LinearLayout that keeps the context it was built with in the public, mutable field mContext,
 * so callers can read it or replace it.
 */
package com.evlavio.clean.app.cusview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class ContextLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs, 0) {

    var mContext: Context = context

}
