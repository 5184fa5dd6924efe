// Stand-in for Firebase Performance's AppStartTrace (Firebase is not used): the first-draw time, the session and the metrics it logs.
package com.google.firebase.perf.metrics

import perfdata.MetricRecord
import perfdata.ProcessState
import timing.Timestamp

class AppStartTrace(@JvmField val m: Timestamp, session: Any?) {
    /** The current perf session. */
    class Sessions(private val session: Any?) {
        fun c(): Any? = session
    }

    /** Logs metrics with their process state; keeps the logged pairs. */
    class MetricLog {
        val logged = mutableListOf<Pair<MetricRecord, ProcessState>>()

        fun c(metric: MetricRecord, state: ProcessState) {
            logged += metric to state
        }
    }

    @JvmField
    val n = Sessions(session)

    @JvmField
    val d = MetricLog()

    companion object {
        @JvmField
        val q = Any()
    }
}
