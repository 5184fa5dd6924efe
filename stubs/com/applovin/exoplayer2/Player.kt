// Stand-in for AppLovin's bundled player (AppLovin is not used): playback parameters and the types rebuilt from a Bundle.
package com.applovin.exoplayer2

import android.os.Bundle

class ak(val speed: Float)

/** A type that round-trips through a Bundle, and its creator. */
interface g_2 {
    interface a_2<T : g_2> {
        fun fromBundle_2(bundle: Bundle): T
    }
}

/** A value rebuilt from a Bundle: a copy of its fields. */
open class BundleValue(bundle: Bundle) : g_2 {
    val fields = Bundle(bundle)
}

class ac_2(bundle: Bundle) : BundleValue(bundle) {
    companion object {
        @JvmStatic
        fun b(bundle: Bundle) = ac_2(bundle)
    }
}

class am(bundle: Bundle) : BundleValue(bundle) {
    companion object {
        @JvmStatic
        fun b(bundle: Bundle) = am(bundle)
    }
}

class ba_2 {
    class a_2(bundle: Bundle) : BundleValue(bundle) {
        companion object {
            @JvmStatic
            fun b(bundle: Bundle) = a_2(bundle)
        }
    }
}

class p_2(bundle: Bundle) : BundleValue(bundle) {
    companion object {
        @JvmStatic
        fun b(bundle: Bundle) = p_2(bundle)
    }
}
