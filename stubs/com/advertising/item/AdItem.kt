// Stand-in for the in-house ad library's com.advertising.item.AdItem (not served by any registry): a loaded full-screen ad; the stand-in never loads one.
package com.advertising.item

import android.app.Activity
import com.advertising.AdInfo
import com.advertising.AdPlacement

abstract class AdItem : AdItemBase() {
    abstract val type: AdPlacement
    abstract val network: String
    abstract val adUnit: String

    abstract fun show(activity: Activity, scene: AdInfo, callback: (Boolean) -> Unit)
}
