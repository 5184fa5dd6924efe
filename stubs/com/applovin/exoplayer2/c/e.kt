// Stand-in for AppLovin's bundled player decoder counters (AppLovin is not used).
package com.applovin.exoplayer2.c

class e {
    var renderedOutputBufferCount = 0
}
