// Stand-in for the Facebook SDK's crash shield (repackaged as lang.beta.CrashGuard), which no registry here serves: nothing is switched off and handled throwables are dropped.
package lang.beta

object CrashGuard {
    @JvmStatic
    fun isDisabled(owner: Any): Boolean = false

    @JvmStatic
    fun isCrashing(owner: Any): Boolean = false

    @JvmStatic
    fun handleThrowable(owner: Any, t: Throwable) {
    }
}
