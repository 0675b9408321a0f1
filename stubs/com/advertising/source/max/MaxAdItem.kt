// Stand-in for the in-house ad library's com.advertising.source.max.MaxAdItem (not served by any registry): never loaded here.
package com.advertising.source.max

import com.advertising.item.AdItem

abstract class MaxAdItem : AdItem()
