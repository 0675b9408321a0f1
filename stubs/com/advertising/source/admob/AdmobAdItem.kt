// Stand-in for the in-house ad library's com.advertising.source.admob.AdmobAdItem (not served by any registry): never loaded here.
package com.advertising.source.admob

import com.advertising.item.AdItem

abstract class AdmobAdItem : AdItem()
