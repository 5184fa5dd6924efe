// Stand-in for the media player's listener-set and bundle utilities (the player is not used): events, the flags they carry, one-value consumers, bundle lists.
package util

import android.os.Bundle
import player.BundleCodec

class ListenerSet {
    interface Event<T> {
        fun invoke(o: T)
    }

    interface FinishedEvent<T> {
        fun onFinished(o: T, flags: FlagSet)
    }
}

interface ValueConsumer<T> {
    fun accept(listener: T)
}

/** A set of int flags. */
class FlagSet(vararg flags: Int)

object BundleLists {
    /** Each bundle made into a T by [creator]; [fallback] when there is no list. */
    @JvmStatic
    fun <T : BundleCodec> fromBundleList(creator: BundleCodec.Creator<T>, bundles: List<Bundle>?, fallback: List<T>): List<T> =
        bundles?.map(creator::fromBundle) ?: fallback
}
