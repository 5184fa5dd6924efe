// Stand-in for the media player's track group (the player library is not used).
package exoplayer.source

class p0_2
