/*
 * Wraps an AdProviderRegistry, forwards every SceneConfig member to it, and also exposes it as a
 * SceneConfig property.
 */
package com.evlavio.clean.app.ads

import com.advertising.provider.AdLoadResult
import com.advertising.provider.AdProviderRegistry
import com.advertising.provider.SceneConfig

class ProviderWrapper(provider: AdProviderRegistry) :SceneConfig by provider{

    val provider :SceneConfig = provider

    suspend fun load(): AdLoadResult<*> {
        throw NullPointerException()
    }

}
