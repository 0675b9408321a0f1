/*
 * Acts as one two-argument function whose behaviour is fixed by type at construction. Type 0
 * orders two VideoCategoryModel objects by categoryId, type 1 appends a context element to a
 * comma-separated string, and any other type merges an element into an accumulated
 * CoroutineContext. Arguments are cast without checks, so a wrong argument type throws
 * ClassCastException.
 */
package app.clean.confirm

import com.evlavio.clean.app.main.adapter.VideoCategoryModel
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.d_2

// Several two-argument functions in one class, chosen by type
class CombinedFunction(val type: Int)  :
    Function2<Any, Any, Any> {
    override fun invoke(acc: Any, element: Any): Any {
        when(type) {
            0 -> {
                var a = acc as VideoCategoryModel
                var b = element as VideoCategoryModel
                // Example: ids 3 and 5 give -1, ids 5 and 3 give 1, and equal ids give 0.
                return if (a.categoryId < b.categoryId) {
                    -1
                } else if (a.categoryId != b.categoryId) {
                    1
                } else {
                    0
                }
            }
            1 -> {
                val acc = acc as String
                val element = element as Element;
                // An empty accumulator starts the text with the element alone. Example: "" and X
                // give "X", then "X" and Y give "X, Y".
                return if (acc.isEmpty()) {
                    element.toString()
                } else {
                    acc + ", " + element
                }
            }
            else -> {
                val acc = acc as CoroutineContext
                val element = element as Element;
                // Removing element.key first lets an element replace an existing one with the same
                // key instead of appearing twice; if nothing else remains, the element alone is
                // returned.
                val minusResult = acc.minusKey(element.key)
                if (minusResult === EmptyCoroutineContext) return element
                // If an interceptor is present, it is removed from the rest and passed first to
                // the outer d_2, with the element and the remainder nested inside. Example: acc
                // {A, I} and element B give d_2(I, d_2(B, A)).
                var interceptor = minusResult[ContinuationInterceptor]
                return if (interceptor === null) d_2(
                    element,
                    minusResult
                ) else {
                    val left = minusResult.minusKey(ContinuationInterceptor)
                    if (left === EmptyCoroutineContext) d_2(
                        interceptor,
                        element
                    ) else d_2(
                        interceptor,
                        d_2(
                            element,
                            left
                        )
                    )
                }
            }
        }
    }
}
