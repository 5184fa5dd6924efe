// Stand-in for the media player's metadata (the player library is not used).
package b4

class a_2
