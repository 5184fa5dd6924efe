// Stand-in for the media player's bundle helpers (the player library is not used).
package h5

import android.os.Bundle

object c_2 {
    /** Rebuilds each of [bundles] with [creator]; [default] when there is no list. */
    @JvmStatic
    fun <T : j3.h_2> b(creator: j3.h_2.a_2<T>, bundles: List<Bundle>?, default: List<T>): List<T> =
        bundles?.map { creator.fromBundle(it) } ?: default
}
