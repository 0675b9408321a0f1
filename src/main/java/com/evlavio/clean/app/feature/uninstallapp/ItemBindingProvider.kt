/*
 * Supplies one of two values by mode. Mode 0 returns the host's binding, which must be non-null.
 * Any other mode builds a new adapter whose item clicks go to UninstallActionHandler mode 2.
 */
package com.evlavio.clean.app.feature.uninstallapp

import com.evlavio.clean.app.fc.uninstallapp.UnInstallAppActivity as UninstallAppActivity
import databinding.UnInstallAppBinding

class ItemBindingProvider(private val host: UninstallAppActivity, private val mode: Int) : Function0<Any?> {

    override fun invoke(): Any {
        when (mode) {
            0 -> {
                return host.binding!! as UnInstallAppBinding
            }

            else -> {
                return UninstallAppAdapter { UninstallActionHandler(host, 2)(it) }
            }
        }
    }
}
