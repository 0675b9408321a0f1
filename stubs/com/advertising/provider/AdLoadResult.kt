// Stand-in for the in-house ad library's com.advertising.provider.AdLoadResult (not served by any registry): a loaded ad or a failure code.
package com.advertising.provider

sealed class AdLoadResult<out T> {
    class Success<out T>(val value: T) : AdLoadResult<T>()

    class Failure<out T>(val code: Int, val message: String = "") : AdLoadResult<T>()
}
