// Stand-in for AppLovin's bundled player decoder parts (AppLovin is not used): counters and output buffers.
package com.applovin.exoplayer2.c

class e {
    var renderedOutputBufferCount = 0
}

/** A decoder output buffer; its owner takes it back once released. */
open class i_2 {
    interface a_2<S : i_2> {
        fun releaseOutputBuffer(buffer: S)
    }
}
