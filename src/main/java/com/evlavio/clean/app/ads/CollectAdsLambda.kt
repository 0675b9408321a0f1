/*
 * Wraps a flow of ValueCallback so that invoking the wrapper drains the flow.
 */
package com.evlavio.clean.app.ads

import com.advertising.ValueCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

class CollectAdsLambda(private val flow: Flow<ValueCallback>) {
    /**
     * Suspends until the flow completes and discards each emitted value.
     */
    suspend operator fun invoke(scope: CoroutineScope) = flow.collect()
}
