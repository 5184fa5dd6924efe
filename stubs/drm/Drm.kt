// Stand-in for the media player's DRM session event listener (the player is not used).
package drm

interface DrmEventListener {
    fun onDrmKeysRemoved()

    fun onSessionReleased()
}
