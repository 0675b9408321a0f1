package com.evlavio.clean.app.ads

import com.advertising.ValueCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.e
import kotlinx.coroutines.flow.i_2

class CollectAdsLambda(private val flow: i_2<ValueCallback>) {
    suspend operator fun invoke(scope: CoroutineScope) = flow.e()
}
