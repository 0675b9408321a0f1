package com.evlavio.clean.app

/** An activity over which the open ad may be shown when the app comes back to the foreground. */
interface OpenAdAware {
    fun isOpenAdEnabled(): Boolean
}
