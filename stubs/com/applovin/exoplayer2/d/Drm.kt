// Stand-in for AppLovin's bundled player DRM session references (AppLovin is not used).
package com.applovin.exoplayer2.d

interface h_2 {
    interface a_2 {
        fun release()
    }
}

object f0_2 {
    /** Releases the empty session reference, which holds nothing. */
    @JvmStatic
    fun a() {}
}
