package com.evlavio.clean.app.feature.uninstallapp

import databinding.UnInstallAppBinding

class ItemBindingProvider(private val host: UninstallAppActivity, private val mode: Int) : Function0<Any?> {

    override fun invoke(): Any {
        when (mode) {
            0 -> {
                return host.binding!! as UnInstallAppBinding
            }

            else -> {
                return NonNull2Adapter(UninstallActionHandler(host, 2))
            }
        }
    }
}
