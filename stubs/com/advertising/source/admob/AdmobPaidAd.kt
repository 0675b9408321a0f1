// Stand-in for the in-house ad library's com.advertising.source.admob.AdmobPaidAd (not served by any registry): revenue in micros.
package com.advertising.source.admob

import com.advertising.PaidAdInfo

class AdmobPaidAd(val adUnit: String, val revenue: Long, val precision: String, val network: String) : PaidAdInfo()
