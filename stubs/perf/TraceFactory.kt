// Stand-in for Firebase Performance's trace factory (Firebase is not used): a new, not started trace on each call.
package perf

import com.google.firebase.perf.metrics.Trace

object TraceFactory {
    /** The last trace handed out, so that a caller can read what was recorded. */
    @JvmStatic
    var lastTrace: Trace? = null
        private set

    @JvmStatic
    fun createTrace(): Trace = Trace("cdn_trace").also { lastTrace = it }
}
