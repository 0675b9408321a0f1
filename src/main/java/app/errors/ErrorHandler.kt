/*
 * A function object taking a Throwable, usable wherever a (Throwable) -> Unit is expected.
 */
package app.errors

class ErrorHandler : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        throw NullPointerException()
    }
}
