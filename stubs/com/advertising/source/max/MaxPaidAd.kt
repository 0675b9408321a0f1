// Stand-in for the in-house ad library's com.advertising.source.max.MaxPaidAd (not served by any registry).
package com.advertising.source.max

import com.advertising.PaidAdInfo

class MaxPaidAd(val adUnit: String, val revenue: Double, val network: String, val placement: String) : PaidAdInfo()
