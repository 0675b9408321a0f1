// Stand-in for the in-house ad library's com.advertising.source.admob.AdmobAdSource (not served by any registry); the network SDK is not in this build.
package com.advertising.source.admob

import com.advertising.provider.AdSource

class AdmobAdSource(flag: Boolean) : AdSource()
