// Stand-in for one of AppLovin's bundled player container extractors (AppLovin is not used).
package com.applovin.exoplayer2.e.a

import com.applovin.exoplayer2.e.h_2

class a_2 : h_2 {
    companion object {
        /** A fresh set holding this container's extractor. */
        @JvmStatic
        fun e(): Array<h_2> = arrayOf(a_2())
    }
}
