package model

import android.graphics.drawable.Drawable

/** One row of the running-apps screen; canKill while the app is not in the stopped state. */
class AppProcessItem(val name: String?, val icon: Drawable?, val packageName: String) {
    var canKill = false
}
