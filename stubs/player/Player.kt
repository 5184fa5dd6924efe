// Stand-in for the media player's Player and Format (the player is not used).
package player

class Player {
    interface Listener {
        fun onEvents(events: Events)
    }

    class Events(val flags: util.FlagSet)
}

class Format(val sampleMimeType: String?)
