package com.applovin.impl

import android.view.View
import app.clean.adapters.PhotoCompressGroupAdapter
import com.qihoo.cleandroid.sdk.photocompress.entry.PhotoCompressImageGroupInfo

/** The app's click listener shared by several screens; [kind] selects the action, [a], [b], [c] are its objects. */
class v9_2(private val kind: Int, private val a: Any?, private val b: Any?, private val c: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // select-all of one group on the photo compress page
            1 -> (a as PhotoCompressGroupAdapter).selectionListener?.onSelectedChanged(b as PhotoCompressImageGroupInfo)
        }
    }
}
