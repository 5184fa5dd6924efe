// Stand-in for AppLovin's bundled player listener set (AppLovin is not used): its per-listener event.
package com.applovin.exoplayer2.l

class p_2 {
    interface a_2<T> {
        fun invoke(o: T)
    }
}
