// Stand-in for the Facebook SDK's device sign-in dialog (a sign-in service, not rebuilt): its cancel button closes it.
package com.facebook.login

import androidx.fragment.app.DialogFragment

open class DeviceAuthDialog : DialogFragment() {
    fun f() {
        dismissAllowingStateLoss()
    }
}
