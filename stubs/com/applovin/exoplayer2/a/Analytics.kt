// Stand-in for AppLovin's bundled player analytics (AppLovin is not used): the collector hands each event and its payload, or a finished dispatch's flags, to the listener.
package com.applovin.exoplayer2.a

object a_2 {
    @JvmStatic
    fun h(eventTime: b.a_2, listener: b) = listener.onEvent(eventTime, null)

    @JvmStatic
    fun g0(eventTime: b.a_2, parameters: com.applovin.exoplayer2.ak, listener: b) = listener.onEvent(eventTime, parameters)

    @JvmStatic
    fun o(eventTime: b.a_2, error: Exception, listener: b) = listener.onEvent(eventTime, error)

    @JvmStatic
    fun d0(eventTime: b.a_2, metadata: com.applovin.exoplayer2.g.a_2, listener: b) = listener.onEvent(eventTime, metadata)

    @JvmStatic
    fun s(eventTime: b.a_2, counters: com.applovin.exoplayer2.c.e, listener: b) = listener.onEvent(eventTime, counters)

    @JvmStatic
    fun i0(listener: b, flags: com.applovin.exoplayer2.l.m_2) = listener.onEvents(flags)
}

interface b {
    fun onEvent(eventTime: a_2, payload: Any?)

    fun onEvents(flags: com.applovin.exoplayer2.l.m_2)

    /** The time of an analytics event. */
    class a_2(val realtimeMs: Long)
}
