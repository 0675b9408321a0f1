// Stand-in for the in-house ad library's com.advertising.AdInfo2 (not served by any registry): one waterfall entry.
package com.advertising

class AdInfo2(val source: String, val adUnitId: String)
