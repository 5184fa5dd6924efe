// Stand-in for AppLovin's bundled player listener set (AppLovin is not used): its per-listener events and the flags they carry.
package com.applovin.exoplayer2.l

class p_2 {
    interface a_2<T> {
        fun invoke(o: T)
    }

    /** The event sent to each listener once an iteration of events is finished. */
    interface b<T> {
        fun invoke(listener: T, flags: m_2)
    }
}

/** A set of int flags. */
class m_2(vararg val flags: Int)
