// Stand-in for the in-house ad library's com.advertising.provider.AdLoadTask (not served by any registry): a request for one slot.
package com.advertising.provider

import android.content.Context
import com.advertising.AdInfo

class AdLoadTask(val activity: Context, val info: AdInfo)
