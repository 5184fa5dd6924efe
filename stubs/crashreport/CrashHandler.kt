// Stand-in for the Facebook SDK's crash reporter (the Facebook SDK is not used): stores crash reports, then hands on.
package crashreport

class CrashHandler(private val previous: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(t: Thread, e: Throwable) {
        Reports.pending += e.stackTraceToString()
        previous?.uncaughtException(t, e)
    }

    object Reports {
        val pending = mutableListOf<String>()
        val sent = mutableListOf<String>()

        /** Moves the stored reports to [sent]; there is no server to send them to. */
        @JvmStatic
        fun sendPending() {
            sent += pending
            pending.clear()
        }
    }

    companion object {
        @JvmField
        val LOCK = Any()

        @JvmStatic
        var instance: CrashHandler? = null
    }
}
