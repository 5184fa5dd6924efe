// Stand-in for the media player's track-group array (the player library is not used).
package exoplayer.source

class o0_2(vararg val groups: j3.g0_2) : j3.h_2
