// Stand-in for the Facebook SDK's fetched app settings manager (com.facebook.internal.y_2), which no registry here serves: no settings are fetched.
package com.facebook.internal

object y_2 {
    class Settings(@JvmField val o: String?)

    @JvmStatic
    fun k(appId: String, forceRequery: Boolean): Settings? = null
}
