// Stand-in for the Facebook SDK's crash shield (the Facebook SDK is not used): marks what threw while it is on.
package shield

object CrashShield {
    @JvmStatic
    var enabled = false

    private val crashing = java.util.Collections.synchronizedSet(mutableSetOf<Any>())

    @JvmStatic
    fun isCrashing(o: Any) = o in crashing

    @JvmStatic
    fun handleThrowable(o: Any, t: Throwable) {
        if (enabled) crashing += o
    }
}
