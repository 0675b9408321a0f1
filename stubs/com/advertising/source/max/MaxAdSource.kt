// Stand-in for the in-house ad library's com.advertising.source.max.MaxAdSource (not served by any registry); the network SDK is not in this build.
package com.advertising.source.max

import com.advertising.provider.AdSource

class MaxAdSource(flag: Boolean) : AdSource()
