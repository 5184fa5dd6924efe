// Stand-in for the media player's playback listeners (the player is not used).
package playback

interface PlaybackListener {
    fun onFloatEvent()

    fun onLongEvent()

    /** The time of a playback event. */
    class EventInfo(val realtimeMs: Long)
}

interface SeekListener {
    fun onSeekProcessed()
}
