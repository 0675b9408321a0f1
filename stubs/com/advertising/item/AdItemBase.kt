// Stand-in for the in-house ad library's com.advertising.item.AdItemBase (not served by any registry).
package com.advertising.item

abstract class AdItemBase
