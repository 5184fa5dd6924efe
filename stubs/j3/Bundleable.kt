// Stand-in for the media player's bundle round-trip types (the player library is not used).
package j3

import android.os.Bundle

/** A value that can be rebuilt from a Bundle. */
interface h_2 {
    /** Rebuilds a [T] from a Bundle. */
    interface a_2<T : h_2> {
        fun fromBundle(bundle: Bundle): T
    }
}

/** A track group, kept as the bundle it was rebuilt from. */
class g0_2(val bundle: Bundle) : h_2 {
    companion object {
        @JvmField
        val J: h_2.a_2<g0_2> = object : h_2.a_2<g0_2> {
            override fun fromBundle(bundle: Bundle): g0_2 = g0_2(bundle)
        }
    }
}
