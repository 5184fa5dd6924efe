// Stand-in for the media player's DRM parts (the player is not used): the session event listeners and the manager lookup.
package drm

import player.MediaEntry

interface DrmEventListener {
    fun onDrmKeysRemoved()

    fun onSessionReleased()
}

class DrmEvents {
    interface Listener {
        fun onSessionError(error: Exception)

        fun onKeysRemoved()
    }
}

interface DrmManager

interface DrmManagerProvider {
    fun getManager(entry: MediaEntry): DrmManager?
}
