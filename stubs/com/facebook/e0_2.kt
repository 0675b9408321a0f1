// Stand-in for the Facebook SDK's entry object (com.facebook.e0_2), which no registry here serves: the app id is empty.
package com.facebook

object e0_2 {
    @JvmStatic
    fun b(): String = ""
}
