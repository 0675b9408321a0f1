// Stand-in for the Facebook SDK's sign-in tooltip (com.facebook.login.widget.h_2), a sign-in service not rebuilt: nothing is shown, so closing it does nothing.
package com.facebook.login.widget

open class h_2 {
    fun a() {
    }
}
