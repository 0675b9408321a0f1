// Stand-in for the in-house ad library's com.advertising.AdPlacement (not served by any registry): the ad formats.
package com.advertising

enum class AdPlacement { Open, Banner, Interstitial, Native }
