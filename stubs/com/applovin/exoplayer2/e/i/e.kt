// Stand-in for one of AppLovin's bundled player container extractors (AppLovin is not used).
package com.applovin.exoplayer2.e.i

import com.applovin.exoplayer2.e.h_2

class e : h_2 {
    companion object {
        /** A fresh set holding this container's extractor. */
        @JvmStatic
        fun b(): Array<h_2> = arrayOf(e())
    }
}
