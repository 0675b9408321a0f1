// Stand-in for the ad layer's com.advertising.AdInfo (not served by any registry): an ad slot named by its id, of one placement.
package com.advertising

open class AdInfo(val id: String, val placement: AdPlacement)
