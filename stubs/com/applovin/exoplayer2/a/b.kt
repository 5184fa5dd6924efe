// Stand-in for AppLovin's bundled player analytics listener (AppLovin is not used): takes each event with its time.
package com.applovin.exoplayer2.a

interface b {
    fun onEvent(eventTime: a_2, payload: Any?)

    /** The time of an analytics event. */
    class a_2(val realtimeMs: Long)
}
