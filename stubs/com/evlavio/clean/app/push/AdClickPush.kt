// Stand-in for the app's push/AdClickPush.kt, which stays out of the build until the push issue: no push follows an ad click.
package com.evlavio.clean.app.push

object AdClickPush {
    fun onAdClick(adSource: String) {}
}
