package com.evlavio.clean.app

/** What every screen of the app tells about itself. */
interface BaseActivity {
    fun isNotMainActivity(): Boolean
}
