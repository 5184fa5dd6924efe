// Stand-in for AppLovin's bundled player subtitles (AppLovin is not used): a type rebuilt from a Bundle, output buffers pooled.
package com.applovin.exoplayer2.i

import android.os.Bundle
import com.applovin.exoplayer2.BundleValue
import java.util.ArrayDeque

class a_2(bundle: Bundle) : BundleValue(bundle) {
    companion object {
        @JvmStatic
        fun b(bundle: Bundle) = a_2(bundle)
    }
}

open class k_2 : com.applovin.exoplayer2.c.i_2()

/** A subtitle decoder: released output buffers go back to its free pool. */
class d_2 {
    val free = ArrayDeque<k_2>()

    fun a(buffer: k_2) {
        free.add(buffer)
    }
}
