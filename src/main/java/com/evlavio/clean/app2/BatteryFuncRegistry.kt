/*
 * Maps a feature key to an ActionConfig that bundles string, drawable and mipmap resource ids with
 * an ActivityLauncher. There are six keys. The first two fill all resource slots, while the other
 * four pass 0 for the last six. One key also adds a Long-to-String formatter, and an unknown key
 * throws.
 */
package com.evlavio.clean.app2

import com.evlavio.clean.app.ResultCallback
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.fc.flavor.ActivityLauncher
import com.evlavio.clean.app.fc.flavor.DefaultFlavor
import com.evlavio.clean.mark.R

object BatteryFuncRegistry {

    fun forKey(key: String): ActionConfig {
        DefaultFlavor()
        // Branches are compared in order, so the first key that matches wins.
        return when (key) {
            StringDecoder.decode("", "") -> ActionConfig(
                R.string.f5, R.string.f4, R.drawable.iz, R.string.f7, R.string.f6, R.mipmap.v,
                R.string.ph, R.string.kw, R.string.kd, ActivityLauncher(3)
            )
            StringDecoder.decode("", "") -> ActionConfig(
                R.string.ez, R.string.ey, R.drawable.ix, R.string.f1, R.string.f0, R.mipmap.u,
                R.string.pm, R.string.l1, R.string.ki, ActivityLauncher(2)
            )
            // Passes 0 for the six trailing resource ids that only the first two configs set.
            StringDecoder.decode("", "") -> ActionConfig(
                R.string.f9, R.string.f8, R.drawable.j1, 0, 0, 0, 0, 0, 0,
                ActivityLauncher(1)
            )
            StringDecoder.decode("", "") -> ActionConfig(
                R.string.fc, R.string.fb, R.drawable.jc, 0, 0, 0, 0, 0, 0,
                ActivityLauncher(0)
            )
            // Only this config adds the extra Long-to-String callback argument.
            StringDecoder.decode("", "") -> ActionConfig(
                R.string.fa, R.string.f_, R.drawable.j2, 0, 0, 0, 0, 0, 0,
                ActivityLauncher(5), ResultCallback(5) as (Long) -> String
            )
            StringDecoder.decode("", "") -> ActionConfig(
                R.string.f3, R.string.f2, R.drawable.iy, 0, 0, 0, 0, 0, 0,
                ActivityLauncher(4)
            )
            else -> throw IllegalArgumentException(StringDecoder.decode("", "") + key)
        }
    }
}
