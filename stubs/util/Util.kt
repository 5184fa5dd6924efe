// Stand-in for the media player's listener-set utilities (the player is not used): the events and the flags they carry.
package util

class ListenerSet {
    interface Event<T> {
        fun invoke(o: T)
    }

    interface FinishedEvent<T> {
        fun onFinished(o: T, flags: FlagSet)
    }
}

/** A set of int flags. */
class FlagSet(vararg flags: Int) {
    private val flags = flags.toSet()

    fun contains(flag: Int) = flag in flags
}
