// Stand-in for the in-house ad library's com.advertising.item.NativeAdItem (not served by any registry): a loaded ad shown in a container; the stand-in never loads one.
package com.advertising.item

import android.view.ViewGroup
import androidx.lifecycle.LifecycleObserver
import com.advertising.AdInfo

abstract class NativeAdItem : AdItem(), LifecycleObserver {
    abstract fun show(container: ViewGroup, scene: AdInfo)
}
