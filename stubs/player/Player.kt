// Stand-in for the media player's Player, formats, state and track snapshots (the player is not used).
package player

import android.os.Bundle
import androidx.constraintlayout.core.state.TrackGroupCreator

class Player {
    interface Listener {
        fun onEvents(events: Events)
    }

    class Events(val flags: util.FlagSet)
}

class Format(val sampleMimeType: String?)

class MediaEntry

class MediaInfo

class PlaybackState(val suppressionReason: Int)

class PlayerEvents {
    interface Listener {
        fun onSuppressionReasonChanged(reason: Int)

        fun onMediaInfoChanged(info: MediaInfo)
    }
}

/** A type that round-trips through a Bundle, and its creator. */
interface BundleCodec {
    interface Creator<T : BundleCodec> {
        fun fromBundle(bundle: Bundle): T
    }
}

class TracksSnapshot(val groups: List<BundleCodec>) : BundleCodec {
    /** A track group: a copy of its Bundle's fields. */
    class Group(bundle: Bundle) : BundleCodec {
        val fields = Bundle(bundle)

        companion object {
            /** The app's creator (an R8 lambda class). */
            @JvmField
            val CREATOR = TrackGroupCreator()
        }
    }
}
