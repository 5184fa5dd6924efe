package androidx.constraintlayout.core.state

import android.os.Bundle
import player.BundleCodec
import player.TracksSnapshot

/**
 * Rebuilds a track group of a [TracksSnapshot] from its Bundle.
 */
class TrackGroupCreator : BundleCodec.Creator<BundleCodec> {
    override fun fromBundle(bundle: Bundle): BundleCodec {
        return TracksSnapshot.Group(bundle)
    }
}
