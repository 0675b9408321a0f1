// Stand-in for the third-party ad network's thirdparty.ThirdPartyAdItem (not served by any registry): never loaded here.
package thirdparty

import com.advertising.item.AdItem

abstract class ThirdPartyAdItem : AdItem()
