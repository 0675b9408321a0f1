// Stand-in for the third-party ad network's thirdparty.ThirdPartyPaidAd (not served by any registry): revenue in thousandths.
package thirdparty

import com.advertising.PaidAdInfo

class ThirdPartyPaidAd(val adUnit: String, val revenue: Double, val precision: String) : PaidAdInfo()
